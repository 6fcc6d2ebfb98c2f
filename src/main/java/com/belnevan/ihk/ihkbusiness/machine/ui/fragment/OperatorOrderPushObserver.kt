/*
 * Passes each OrderResult it is invoked with straight to StoreFrontFragment.operatorOrderPush,
 * without filtering or changing it.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.belnevan.ihk.common.model.router.OrderResult

class OperatorOrderPushObserver(private val fragment: StoreFrontFragment) :
    Function1<OrderResult, Unit> {
    override fun invoke(orderResult: OrderResult) {
        fragment.operatorOrderPush(orderResult)
    }
}
