/*
 * Supplies a StoreApis instance from Peach, looked up with the url when it is non-empty and by
 * class alone otherwise.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.ihk.common.api.app.StoreApis
import com.belnevan.mercer.core.Peach

class StoreApisProvider(private val url: String?) : () -> StoreApis {
    override fun invoke(): StoreApis = if (url.isNullOrEmpty()) {
        Peach[StoreApis::class.java]
    } else {
        Peach.get(StoreApis::class.java, url)
    }

}
