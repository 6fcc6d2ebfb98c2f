/*
 * Creates a PaymentAdapter over a new empty mutable list. PaymentCallback is attached as the diff
 * callback, so later list updates are compared item by item.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity

import com.belnevan.ihk.ihkbusiness.machine.adapter.bill.PaymentAdapter
import com.belnevan.ihk.ihkbusiness.machine.adapter.callback.PaymentCallback

object BillPaymentAdapterFactory : () -> PaymentAdapter {
    override fun invoke(): PaymentAdapter {
        return PaymentAdapter(mutableListOf()).apply {
            setDiffCallback(PaymentCallback())
        }
    }
}
