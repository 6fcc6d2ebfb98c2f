/*
 * A three-argument callback that passes the status, the isSet flag and a possibly null TableSeat
 * to StoreFrontFragment.storeStatus unchanged.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.belnevan.ihk.common.model.storefront.TableSeat

class StoreStatusCallback(private val fragment: StoreFrontFragment) : Function3<Int, Boolean, TableSeat?, Unit> {
    override fun invoke(
        storeStatus: Int,
        isSet: Boolean,
        tableSeat: TableSeat?
    ) {
        fragment.storeStatus(storeStatus, isSet, tableSeat)
    }
}
