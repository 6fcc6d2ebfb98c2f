/*
 * Each invoke launches a coroutine in the given scope that calls the owner's
 * pushApi.updatePrintStatus with the id and status 0, without waiting.
 */
package com.belnevan.jpush.support.impl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class StickerPaperStatusAction(
    private val scope: CoroutineScope,
    private val owner: PushMessageSupportImpl
) : (Long) -> Unit {
    override fun invoke(id: Long) {
        scope.launch {
            owner.pushApi.updatePrintStatus(id, 0)
        }
    }
}
