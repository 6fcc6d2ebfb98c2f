/*
 * Callback that asks the fragment to update the print status of the captured order detail once the
 * sticker print hands control back.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.belnevan.ihk.common.model.order.OrderDetail

internal class TakeOutPrintStatusAfterQueryLambda(
    private val fragment: TakeAwayShoppingCartFragment,
    private val orderDetail: OrderDetail,
) : () -> Unit {
    override fun invoke() {
        fragment.updatePrintStatus(orderDetail)
    }
}
