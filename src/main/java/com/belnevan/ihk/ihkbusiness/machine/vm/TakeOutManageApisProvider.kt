/*
 * Provides TakeOutManageApis from Peach, passing the url as a second lookup argument only when it
 * is non-empty.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.ihk.common.api.app.TakeOutManageApis
import com.belnevan.mercer.core.Peach

class TakeOutManageApisProvider(private val url: String?) : () -> TakeOutManageApis {
    override fun invoke(): TakeOutManageApis = if (url.isNullOrEmpty()) {
        Peach[TakeOutManageApis::class.java]
    } else {
        Peach.get(TakeOutManageApis::class.java, url)
    }
}
