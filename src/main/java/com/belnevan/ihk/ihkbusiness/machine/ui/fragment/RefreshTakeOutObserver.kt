/*
 * Ignores the contents of the OrderResult and only triggers StoreFrontFragment.refreshTakeOut, so
 * every delivered result causes the same refresh.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.belnevan.ihk.common.model.router.OrderResult

class RefreshTakeOutObserver(private val fragment: StoreFrontFragment) : Function1<OrderResult, Unit> {
    override fun invoke(it: OrderResult) {
        fragment.refreshTakeOut()
    }
}
