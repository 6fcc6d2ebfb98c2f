/*
 * Two callbacks that ask the fragment's view model to open the cash box for the captured order's
 * businessId, passing null as the second argument. One is for the take-away fragment and one for
 * the take-out fragment.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.belnevan.ihk.common.model.order.OrderDetail
import com.belnevan.ihk.ihkbusiness.machine.vm.PlaceOrderVM

internal class RefundOpenCashBoxAction(
    private val fragment: TakeAwayShoppingCartFragment,
    private val orderDetail: OrderDetail,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel<PlaceOrderVM>().openCashBox(orderDetail.businessId, null)
    }
}


//触发钱箱的返回的回调
class TakeOutRefundOpenCashBoxAction(
    private val fragment: TakeOutShoppingCartFragment,
    private val orderDetail: OrderDetail,
) : () -> Unit {
    override fun invoke() {
        // Unlike the take-away version, this calls viewModel() without a type argument.
        fragment.viewModel().openCashBox(
            orderDetail.businessId, null
        )
    }
}
