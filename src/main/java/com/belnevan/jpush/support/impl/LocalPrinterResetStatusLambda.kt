/*
 * A callback taking an order id and sending print status 0 for it through impl.pushApi.
 */
package com.belnevan.jpush.support.impl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LocalPrinterResetStatusLambda(
    private val scope: CoroutineScope,
    private val impl: PushMessageSupportImpl
) : (Long) -> Unit {
    override fun invoke(orderId: Long) {
        // Runs asynchronously in the supplied scope.
        scope.launch {
            impl.pushApi.updatePrintStatus(orderId, 0)
        }
    }
}
