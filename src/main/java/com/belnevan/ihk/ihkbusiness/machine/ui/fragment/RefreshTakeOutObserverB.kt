/*
 * Same as RefreshTakeOutObserver: the OrderResult is ignored, and each call just triggers
 * StoreFrontFragment.refreshTakeOut.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.belnevan.ihk.common.model.router.OrderResult

class RefreshTakeOutObserverB(private val fragment: StoreFrontFragment) : Function1<OrderResult, Unit> {
    override fun invoke(it: OrderResult) {
        fragment.refreshTakeOut()
    }
}
