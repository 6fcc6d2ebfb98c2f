/*
 * Calls getTakeOutOrder on the fragment's view model each time it is invoked.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

class TakeOutOrderAction(private val fragment: StoreFrontFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.viewModel().getTakeOutOrder()
    }
}
