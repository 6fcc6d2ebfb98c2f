/*
 * Singleton function object that returns a new OrderTImeLineAdapter on each call.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity

import com.belnevan.ihk.ihkbusiness.machine.adapter.order.history.OrderTImeLineAdapter

internal object TimeLineAdapterFactory : () -> OrderTImeLineAdapter{
    override fun invoke() = OrderTImeLineAdapter()
}
