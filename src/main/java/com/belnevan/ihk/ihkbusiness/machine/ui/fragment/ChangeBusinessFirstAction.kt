/*
 * When invoked, asks the fragment's view model to query the given order's detail again, passing
 * the order id as a string.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.belnevan.ihk.common.model.order.OrderDetail

class ChangeBusinessFirstAction(
    private val fragment: TakeOutShoppingCartFragment,
    private val orderDetail: OrderDetail,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel().queryOrderDetail(orderDetail.id.toString())
    }
}
