/*
 * Supplies a BillApi from Peach on each call. A null or empty url uses the class-only lookup; any
 * other url is passed to Peach.get.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.mercer.core.Peach
import com.belnevan.mercer.core.net.BillApi

internal class BillApiProvider(private val url: String?) : () -> BillApi {
    override operator fun invoke(): BillApi =
        if (url.isNullOrEmpty()) Peach[BillApi::class.java] else Peach.get(BillApi::class.java, url)
}
