/*
 * A singleton callback taking a scope, an order detail and a nullable reason; whatever it
 * receives, calling it has no effect.
 */
package com.belnevan.jpush.support.impl

internal object PrinterPaperSkipLambda : (kotlinx.coroutines.CoroutineScope, com.belnevan.ihk.common.model.order.OrderDetail, String?) -> Unit {
    override fun invoke(
        scope: kotlinx.coroutines.CoroutineScope,
        showOrderDetail: com.belnevan.ihk.common.model.order.OrderDetail,
        reason: String?
    ) {
        // noop
    }
}
