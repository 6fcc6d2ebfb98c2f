package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.belnevan.ihk.common.model.order.OrderDetail

//触发钱箱的返回的回调
class RefundOpenCashBoxAction(
    private val fragment: TakeOutShoppingCartFragment,
    private val orderDetail: OrderDetail,
) : () -> Unit {
    /**
     * The second argument is always null here.
     */
    override fun invoke() {
        fragment.viewModel().openCashBox(
            orderDetail.businessId, null
        )
    }
}
