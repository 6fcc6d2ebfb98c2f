/*
 * Order-detail callback that does nothing, used as the default block parameter of
 * printOrderResult.
 */
package com.belnevan.jpush.support.impl

import com.belnevan.ihk.common.model.order.OrderDetail
import kotlinx.coroutines.CoroutineScope

internal object EmptyBlock : (CoroutineScope, OrderDetail, String?) -> Unit {
    override fun invoke(scope: CoroutineScope, detail: OrderDetail, invoicePrintFlag: String?) = Unit
}
