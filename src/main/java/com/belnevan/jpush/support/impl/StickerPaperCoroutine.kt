/*
 * A suspending callback sending print status 1 for its captured order through impl.pushApi.
 */
package com.belnevan.jpush.support.impl

import com.belnevan.ihk.common.model.order.OrderDetail
import kotlinx.coroutines.CoroutineScope

internal class StickerPaperCoroutine(
    private val impl: PushMessageSupportImpl,
    private val orderDetail: OrderDetail
) : suspend (CoroutineScope) -> Unit {
    /**
     * The caller suspends until the update returns.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        impl.pushApi.updatePrintStatus(orderDetail.id, 1)
    }
}
