package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.mercer.core.Peach
import com.belnevan.mercer.core.net.BillApi

class BillApiProvider(private val url: String?) : () -> BillApi {
    /**
     * Only a non-empty url is passed on to Peach.get.
     */
    override fun invoke(): BillApi = if (url.isNullOrEmpty()) {
        Peach.get(BillApi::class.java)
    } else {
        Peach.get(BillApi::class.java, url)
    }
}
