package com.belnevan.jpush.support.impl

import com.belnevan.ihk.common.model.order.OrderDetail
import com.belnevan.ihk.ihkbusiness.print.printerStickerOrder
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Prints the order sticker; a printed sticker marks the order printed (status 1), a failed one
 * resets its print status (0). Returns when both status updates have finished.
 */
internal suspend fun printStickerPaper(owner: PushMessageSupportImpl, orderDetail: OrderDetail) = coroutineScope {
    printerStickerOrder(
        orderDetail,
        success = { launch(block = StickerPaperCoroutine(owner, orderDetail)) },
        error = StickerPaperStatusAction(this, owner)
    )
}
