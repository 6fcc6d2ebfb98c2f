/*
 * Callback run with the detail of a confirmed take-away order: it posts a "recommend" signal, then
 * opens the bill for the captured order's id.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.belnevan.ihk.common.ext.postUnit
import com.belnevan.ihk.common.model.order.Order
import com.belnevan.ihk.common.model.order.OrderDetail
import com.belnevan.ihk.common.user.UserDataManager

internal class TakeAwayConfirmOrderLambda(
    private val fragment: TakeAwayShoppingCartFragment,
    private val order: Order,
) : (OrderDetail) -> Unit {
    override fun invoke(detail: OrderDetail) {
        postUnit("recommend")
        fragment.launcherBill(order.orderId)
        // In lite mode the take-away order list is reloaded right away
        if (UserDataManager.isLiteMode) {
            // In lite mode this asks for page 1 with isRefresh set, and the result goes to
            // TakeAwayLiteOrderResultLambda.
            fragment.viewModel().getLiteTakeAwayOrder(
                1,
                isRefresh = true,
                onResult = TakeAwayLiteOrderResultLambda()
            )
        }
    }
}
