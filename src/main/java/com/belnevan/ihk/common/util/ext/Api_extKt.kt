/*
 * Lazily gets a T from Peach, passing url only when it is non-empty.
 */
package com.belnevan.ihk.common.util.ext

import com.belnevan.mercer.core.Peach

inline fun <reified T> createApis(
    url: String? = null,
): Lazy<T> = lazy {
    if (url.isNullOrEmpty()) {
        Peach.get(T::class.java)
    } else {
        Peach.get(T::class.java, url)
    }
}
