/*
 * On takeaway confirmation, posts a "recommend" event and launches the bill screen for the
 * constructor's order. In lite mode it also fetches the lite takeaway order and publishes it
 * through TakeawayRefreshAction.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.belnevan.ihk.common.ext.postUnit
import com.belnevan.ihk.common.model.order.Order
import com.belnevan.ihk.common.model.order.OrderDetail
import com.belnevan.ihk.common.user.UserDataManager

class TakeawayConfirmAction(
    private val fragment: TakeOutShoppingCartFragment,
    private val order: Order
) : (OrderDetail) -> Unit {

    override fun invoke(orderDetail: OrderDetail) {
        postUnit("recommend")
        fragment.launcherBill(order.orderId)
        // Outside lite mode, only the event and the bill screen launch take place.
        if (UserDataManager.isLiteMode) {
            fragment.viewModel()
                .getLiteTakeAwayOrder(1, "", order.orderId.toString(),false, TakeawayRefreshAction)
        }
    }
}
