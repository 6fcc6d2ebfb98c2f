/*
 * Supplies an OrderCheckApi from Peach on each invoke. A null or empty url uses the class-only
 * lookup; otherwise Peach.get also receives the url.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.mercer.core.Peach
import com.belnevan.mercer.core.net.OrderCheckApi

internal class OrderCheckApiProvider(private val url: String?) : () -> OrderCheckApi {
    override operator fun invoke(): OrderCheckApi =
        if (url.isNullOrEmpty()) Peach[OrderCheckApi::class.java] else Peach.get(OrderCheckApi::class.java, url)
}
