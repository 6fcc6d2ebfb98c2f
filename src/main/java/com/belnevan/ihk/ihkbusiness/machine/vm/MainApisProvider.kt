/*
 * Supplies a MainApis instance from Peach, looked up with the url when it is non-empty and by
 * class alone otherwise.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.mercer.core.Peach
import com.belnevan.mercer.core.net.MainApis

class MainApisProvider(private val url: String?) : () -> MainApis {

    override fun invoke(): MainApis = if (url.isNullOrEmpty()) {
        Peach[MainApis::class.java]
    } else {
        Peach.get(MainApis::class.java, url)
    }
}
