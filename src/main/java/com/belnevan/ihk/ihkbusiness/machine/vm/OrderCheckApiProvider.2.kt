package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.mercer.core.Peach
import com.belnevan.mercer.core.net.OrderCheckApi

class OrderCheckApiProvider(private val url: String?) : () -> OrderCheckApi {
    /**
     * A url of only spaces is not empty, so it is still passed to Peach.get.
     */
    override fun invoke(): OrderCheckApi = if (url.isNullOrEmpty()) {
        Peach.get(OrderCheckApi::class.java)
    } else {
        Peach.get(OrderCheckApi::class.java, url)
    }
}
