/*
 * Action that, when invoked, launches a coroutine in the given scope to set this order's print
 * status to 1 through the push API, without waiting for it.
 */
package com.belnevan.jpush.support.impl

import com.belnevan.ihk.common.model.order.OrderDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LocalPrintStatusAction(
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
