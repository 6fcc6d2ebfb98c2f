/*
 * When invoked, asks the fragment's view model to query store status with argument 0.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

class QueryStoreStatusAction(private val fragment: StoreFrontFragment) :
    Function0<Unit> {
    /**
     * The reply lambda works like StoreStatusCallback, passing status, flag and seat to the
     * fragment unchanged.
     */
    override fun invoke() {
        // The second argument keeps its default value
        fragment.viewModel().queryStoreStatus(0) { storeStatus, isSet, tableSeat ->
            fragment.storeStatus(storeStatus, isSet, tableSeat)
        }
    }
}
