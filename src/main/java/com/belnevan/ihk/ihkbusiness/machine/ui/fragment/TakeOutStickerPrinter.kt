/*
 * Prints a sticker for the order fetched after a confirm, then updates print status.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.belnevan.ihk.common.model.order.OrderDetail
import com.belnevan.ihk.ihkbusiness.print.printerStickerOrder

internal class TakeOutStickerPrinter(
    private val delivery: Int,
    private val fragment: TakeOutShoppingCartFragment
) : (OrderDetail) -> Unit {
    override fun invoke(orderDetail: OrderDetail) {
        // Gates on the dialog's delivery value, not the order's merchant delivery type.
        if (delivery == 0) return
        printerStickerOrder(orderDetail, TakeOutPrintStatusAfterSticker(fragment, orderDetail))
    }
}
