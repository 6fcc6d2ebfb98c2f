/*
 * Re-queries an order's detail by its id as a string and hands the result to the queried-order
 * sticker printer.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.belnevan.ihk.common.model.order.OrderDetail

internal class TakeOutQueryAction(
    private val fragment: TakeOutShoppingCartFragment,
    private val orderDetail: OrderDetail
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel()
            .queryOrderDetail(orderDetail.id.toString(), TakeOutQueriedStickerPrinter(fragment))
    }
}
