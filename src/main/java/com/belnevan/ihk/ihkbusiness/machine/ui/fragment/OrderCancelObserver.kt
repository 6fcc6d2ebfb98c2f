/*
 * Relays every OrderResult it receives to StoreFrontFragment.orderCancel, as a one-argument
 * function object that holds the fragment.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.belnevan.ihk.common.model.router.OrderResult

class OrderCancelObserver(private val fragment: StoreFrontFragment) : Function1<OrderResult, Unit> {
    override fun invoke(orderResult: OrderResult) {
        fragment.orderCancel(orderResult)
    }
}
