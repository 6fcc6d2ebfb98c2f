/*
 * Callback that picks the next step after an order based on UserDataManager.isLiteMode.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.belnevan.ihk.common.model.order.OrderDetail
import com.belnevan.ihk.common.user.UserDataManager
import kotlin.jvm.functions.Function0

internal class OrderDetailOrFinishAction(private val fragment: DineShoppingCartFragment, private val orderDetail: OrderDetail) :
    Function0<Unit> {
    override fun invoke() {
        // In lite mode the fragment finishes the order locally. Otherwise the order detail is
        // queried by the order id, converted to a string.
        if (UserDataManager.isLiteMode) {
            fragment.orderFinish()
        } else {
            fragment.viewModel().queryOrderDetail(orderDetail.id.toString())
        }
    }

}
