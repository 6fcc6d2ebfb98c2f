/*
 * Handles the order returned after a successful payment. If isPrint is null, it only calls
 * paymentSuccess(true). Otherwise it prints, resets queryCount to 0, jumps with the order and
 * posts "dismiss_loading", in that order.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity

import com.belnevan.ihk.common.ext.postUnit
import com.belnevan.ihk.common.model.order.OrderDetail

class BillPaymentSuccessOrderCallback(private val activity: BillActivity) :
    (OrderDetail) -> Unit {
    override fun invoke(orderDetail: OrderDetail) {
        if (orderDetail.isPrint == null) {
            activity.paymentSuccess(true)
        } else {
            activity.paymentSuccessPrint(orderDetail)
            activity.queryCount.set(0)
            activity.jump(orderDetail)
            "dismiss_loading".postUnit()
        }
    }
}
