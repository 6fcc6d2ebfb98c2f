/*
 * Supplies a PlaceOrderApi from Peach on each invoke. A null or empty url uses the class-only
 * lookup; otherwise Peach.get also receives the url.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.mercer.core.Peach
import com.belnevan.mercer.core.net.PlaceOrderApi

internal class PlaceOrderApiProvider(private val url: String?) : () -> PlaceOrderApi {
    override operator fun invoke(): PlaceOrderApi =
        if (url.isNullOrEmpty()) Peach[PlaceOrderApi::class.java] else Peach.get(PlaceOrderApi::class.java, url)
}
