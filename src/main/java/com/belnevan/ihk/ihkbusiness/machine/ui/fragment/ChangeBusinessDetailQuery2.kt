/*
 * Callback with the same behaviour as ChangeBusinessDetailQuery1: it reloads the captured order's
 * details through the fragment's PlaceOrderVM, using the id as a string.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.belnevan.ihk.common.model.order.OrderDetail
import com.belnevan.ihk.ihkbusiness.machine.vm.PlaceOrderVM

internal class ChangeBusinessDetailQuery2(
    private val fragment: TakeAwayShoppingCartFragment,
    private val orderDetail: OrderDetail,
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel<PlaceOrderVM>().queryOrderDetail(orderDetail.id.toString())
    }

}
