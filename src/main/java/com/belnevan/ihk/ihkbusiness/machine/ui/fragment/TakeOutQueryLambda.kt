/*
 * Callback that queries the captured order's detail again by its id, as a string, and hands the
 * result to TakeOutPrinterAfterQueryLambda for sticker printing.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.belnevan.ihk.common.model.order.OrderDetail

internal class TakeOutQueryLambda(
    private val fragment: TakeAwayShoppingCartFragment,
    private val orderDetail: OrderDetail,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel()
            .queryOrderDetail(orderDetail.id.toString(), TakeOutPrinterAfterQueryLambda(fragment))
    }
}
