/*
 * Behaves exactly like PushRefreshObserver: only orderType from each OrderResult reaches
 * StoreFrontFragment.pushRefresh, and the other fields are ignored.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.belnevan.ihk.common.model.router.OrderResult

class PushRefreshObserverB(private val fragment: StoreFrontFragment) : Function1<OrderResult, Unit> {
    override fun invoke(orderResult: OrderResult) {
        fragment.pushRefresh(orderResult.orderType)
    }
}
