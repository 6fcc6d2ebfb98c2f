/*
 * Receives a freshly queried order detail, prints its sticker and then has
 * TakeOutPrintStatusAfterQueryLambda update the print status.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.belnevan.ihk.common.model.order.OrderDetail
import com.belnevan.ihk.ihkbusiness.print.printerStickerOrder

internal class TakeOutPrinterAfterQueryLambda(
    private val fragment: TakeAwayShoppingCartFragment,
) : (OrderDetail) -> Unit {
    override fun invoke(orderDetail: OrderDetail) {
        // A merchant delivery type of 0 skips printing, so the print status is not updated either.
        if (orderDetail.merchantDeliveryType() == 0) return
        printerStickerOrder(orderDetail, TakeOutPrintStatusAfterQueryLambda(fragment, orderDetail))
    }
}
