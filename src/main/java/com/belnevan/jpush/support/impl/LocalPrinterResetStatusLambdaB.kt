/*
 * Takes an order id and launches, in the supplied scope, a call sending print status 0 for it
 * through impl.pushApi.
 */
package com.belnevan.jpush.support.impl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LocalPrinterResetStatusLambdaB(
    private val scope: CoroutineScope,
    private val impl: PushMessageSupportImpl,
) : (Long) -> Unit {
    override fun invoke(orderId: Long) {
        scope.launch { impl.pushApi.updatePrintStatus(orderId, 0) }
    }
}
