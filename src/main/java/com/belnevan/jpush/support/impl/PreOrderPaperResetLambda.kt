/*
 * Takes an order id at call time and launches, in scope, an update sending print status 0 for it.
 */
package com.belnevan.jpush.support.impl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PreOrderPaperResetLambda(
    private val scope: CoroutineScope,
    private val impl: PushMessageSupportImpl
) : (Long) -> Unit {
    override fun invoke(orderId: Long) {
        scope.launch {
            impl.pushApi.updatePrintStatus(orderId, 0)
        }
    }
}
