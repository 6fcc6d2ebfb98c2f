package com.belnevan.jpush.support.impl

import com.belnevan.ihk.common.model.order.OrderDetail
import kotlinx.coroutines.CoroutineScope

/**
 * Shared no-op default, so callers may omit the order detail callback.
 */
internal object EmptyBlock : (CoroutineScope, OrderDetail, String?) -> Unit {
    override fun invoke(p1: CoroutineScope, p2: OrderDetail, p3: String?) = Unit
}
