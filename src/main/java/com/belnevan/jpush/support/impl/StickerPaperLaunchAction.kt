/*
 * Each invoke launches a coroutine in the given scope that prints the order's sticker paper via
 * printStickerPaper, and returns without waiting for it.
 */
package com.belnevan.jpush.support.impl

import com.belnevan.ihk.common.model.order.OrderDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class StickerPaperLaunchAction(
    private val scope: CoroutineScope,
    private val owner: PushMessageSupportImpl,
    private val orderDetail: OrderDetail,
) : () -> Unit {
    override fun invoke() {
        scope.launch { printStickerPaper(owner, orderDetail) }
    }

}
