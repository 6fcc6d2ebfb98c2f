/*
 * A no-argument callback bound to one order; each call launches a separate update sending print
 * status 1 for that order's id.
 */
package com.belnevan.jpush.support.impl

import com.belnevan.ihk.common.model.order.OrderDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PreOrderPaperLambda(
    private val scope: CoroutineScope,
    private val impl: PushMessageSupportImpl,
    private val orderDetail: OrderDetail
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            impl.pushApi.updatePrintStatus(orderDetail.id, 1)
        }
    }
}
