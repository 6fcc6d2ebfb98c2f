/*
 * Callback that passes the captured order detail to the fragment, which updates that order's print
 * status after the sticker print.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.belnevan.ihk.common.model.order.OrderDetail

internal class TakeOutPrintStatusLambda(
    private val fragment: TakeAwayShoppingCartFragment,
    private val orderDetail: OrderDetail,
) : () -> Unit {
    override fun invoke() {
        fragment.updatePrintStatus(orderDetail)
    }
}
