/*
 * Returns a StoreFrontApi from Peach, bound to the given url when it is non-empty and found by
 * class alone otherwise.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.mercer.core.Peach
import com.belnevan.mercer.core.net.StoreFrontApi

class StoreFrontApiProvider(private val url: String?) : () -> StoreFrontApi {

    override fun invoke(): StoreFrontApi = if (url.isNullOrEmpty()) {
        Peach[StoreFrontApi::class.java]
    } else {
        Peach.get(StoreFrontApi::class.java, url)
    }

}
