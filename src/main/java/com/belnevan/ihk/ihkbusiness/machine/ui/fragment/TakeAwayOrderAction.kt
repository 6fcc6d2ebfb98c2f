/*
 * A no-argument action that calls getTakeAwayOrder on the fragment's view model each time it is
 * invoked.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

class TakeAwayOrderAction(private val fragment: StoreFrontFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.viewModel().getTakeAwayOrder()
    }
}
