/*
 * A singleton factory: every call returns a new TakeAwayAdapter over a new empty list, so adapters
 * share no state.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.belnevan.ihk.ihkbusiness.machine.adapter.TakeAwayAdapter

object TakeAwayAdapterFactory : () -> TakeAwayAdapter {
    override fun invoke(): TakeAwayAdapter {
        return TakeAwayAdapter(arrayListOf())
    }
}
