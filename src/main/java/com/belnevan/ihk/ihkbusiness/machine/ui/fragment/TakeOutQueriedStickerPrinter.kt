/*
 * Prints a sticker for a queried order detail unless its merchant delivery type is 0.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.belnevan.ihk.common.model.order.OrderDetail
import com.belnevan.ihk.ihkbusiness.print.printerStickerOrder

internal class TakeOutQueriedStickerPrinter(
    private val fragment: TakeOutShoppingCartFragment
) : (OrderDetail) -> Unit {
    override fun invoke(orderDetail: OrderDetail) {
        // Type 0 orders get no sticker and no print status update.
        if (orderDetail.merchantDeliveryType() == 0) return
        printerStickerOrder(orderDetail, TakeOutPrintStatusAfterQuery(fragment, orderDetail))
    }
}
