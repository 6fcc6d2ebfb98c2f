/*
 * Builds a new TakeAwayAdapter on each invoke, starting from an empty mutable list with
 * TakeAwayOrderCallback set as its diff callback for later list updates.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity

import com.belnevan.ihk.ihkbusiness.machine.adapter.TakeAwayAdapter
import com.belnevan.ihk.ihkbusiness.machine.adapter.callback.TakeAwayOrderCallback

internal object TakeAwayAdapterFactory : () -> TakeAwayAdapter {
    override fun invoke(): TakeAwayAdapter {
        val adapter = TakeAwayAdapter(ArrayList())
        adapter.setDiffCallback(TakeAwayOrderCallback())
        return adapter
    }
}
