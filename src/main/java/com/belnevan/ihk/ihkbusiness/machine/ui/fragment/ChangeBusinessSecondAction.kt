/*
 * When invoked, requests the given order's detail again through the fragment's view model, using
 * the order id as a string.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.belnevan.ihk.common.model.order.OrderDetail

class ChangeBusinessSecondAction(
    private val fragment: TakeOutShoppingCartFragment,
    private val orderDetail: OrderDetail,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel().queryOrderDetail(orderDetail.id.toString())
    }
}
