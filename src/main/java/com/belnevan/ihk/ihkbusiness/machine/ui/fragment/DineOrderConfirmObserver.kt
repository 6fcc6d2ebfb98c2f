/*
 * Adapts StoreFrontFragment.dineOrderConfirm into a one-argument function object, passing each
 * OrderResult to the fragment unchanged.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.belnevan.ihk.common.model.router.OrderResult

class DineOrderConfirmObserver(private val fragment: StoreFrontFragment) : Function1<OrderResult, Unit> {
    override fun invoke(it: OrderResult) {
        fragment.dineOrderConfirm(it)
    }
}
