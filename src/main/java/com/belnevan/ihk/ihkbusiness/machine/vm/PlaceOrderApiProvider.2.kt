package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.mercer.core.Peach
import com.belnevan.mercer.core.net.PlaceOrderApi

class PlaceOrderApiProvider(private val url: String?) : () -> PlaceOrderApi {
    /**
     * A null or empty url uses Peach.get without a url argument.
     */
    override fun invoke(): PlaceOrderApi = if (url.isNullOrEmpty()) {
        Peach.get(PlaceOrderApi::class.java)
    } else {
        Peach.get(PlaceOrderApi::class.java, url)
    }
}
