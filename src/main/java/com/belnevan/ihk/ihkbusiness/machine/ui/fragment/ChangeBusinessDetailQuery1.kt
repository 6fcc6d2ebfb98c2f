/*
 * Callback that asks the take-away fragment's PlaceOrderVM to query the captured order's details
 * again, passing the order id as a string.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.belnevan.ihk.common.model.order.OrderDetail
import com.belnevan.ihk.ihkbusiness.machine.vm.PlaceOrderVM

internal class ChangeBusinessDetailQuery1(
    private val fragment: TakeAwayShoppingCartFragment,
    private val orderDetail: OrderDetail,
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel<PlaceOrderVM>().queryOrderDetail(orderDetail.id.toString())
    }

}
