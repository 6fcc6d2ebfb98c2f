/*
 * Receives the queried order detail, prints its sticker and then has TakeOutPrintStatusLambda
 * update the print status.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.belnevan.ihk.common.model.order.OrderDetail
import com.belnevan.ihk.ihkbusiness.print.printerStickerOrder

internal class TakeOutPrinterLambda(
    private val fragment: TakeAwayShoppingCartFragment,
    private val delivery: Int,
) : (OrderDetail) -> Unit {
    override fun invoke(orderDetail: OrderDetail) {
        // The delivery chosen at confirmation decides this, not the queried detail; 0 prints
        // nothing.
        if (delivery == 0) return
        printerStickerOrder(orderDetail, TakeOutPrintStatusLambda(fragment, orderDetail))
    }
}
