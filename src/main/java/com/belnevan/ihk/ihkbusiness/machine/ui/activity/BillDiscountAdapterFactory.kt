/*
 * Builds a new DiscountAdapter on each call, filled with the list that discountList() returns.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity

import com.belnevan.ihk.common.model.bill.discountList
import com.belnevan.ihk.ihkbusiness.machine.adapter.bill.DiscountAdapter

object BillDiscountAdapterFactory : () -> DiscountAdapter {
    override fun invoke(): DiscountAdapter {
        return DiscountAdapter(discountList())
    }
}
