/*
 * Shows a toast explaining who receives the returned delivery fee, chosen by the order's
 * takeOutType.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity

import com.belnevan.ihk.common.model.order.OrderDetail
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.resource.R

class DeliveryFeeReturnTipAction(
    private val detail: OrderDetail,
) : () -> Unit {

    override fun invoke() {
        // A takeOutType of -1 picks the merchant text; any other value picks the rider text.
        val resId = when (detail.takeOutType) {
            -1 -> R.string.tips_delivery_fee_return_merchant
            else -> R.string.tips_delivery_fee_return_rider
        }

        showToast(resId)
    }
}
