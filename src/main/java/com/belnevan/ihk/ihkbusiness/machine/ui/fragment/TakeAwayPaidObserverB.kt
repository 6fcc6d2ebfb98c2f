/*
 * Same as TakeAwayPaidObserver: it forwards each OrderResult unchanged to
 * StoreFrontFragment.takeAwayPaid, without filtering it.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.belnevan.ihk.common.model.router.OrderResult

class TakeAwayPaidObserverB(private val fragment: StoreFrontFragment) : Function1<OrderResult, Unit> {
    override fun invoke(orderResult: OrderResult) {
        fragment.takeAwayPaid(orderResult)
    }
}
