/*
 * Takes only orderType from each OrderResult and passes it to StoreFrontFragment.pushRefresh; the
 * rest of the result is dropped.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.belnevan.ihk.common.model.router.OrderResult

class PushRefreshObserver(private val fragment: StoreFrontFragment) : Function1<OrderResult, Unit> {
    override fun invoke(orderResult: OrderResult) {
        fragment.pushRefresh(orderResult.orderType)
    }
}
