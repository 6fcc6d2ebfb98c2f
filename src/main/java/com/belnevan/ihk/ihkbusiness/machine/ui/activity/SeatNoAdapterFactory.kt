/*
 * Builds a new SeatNoAdapter on each invoke, starting from an empty mutable list with
 * SeatNoVOCallback set as its diff callback for later list updates.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity

import com.belnevan.ihk.ihkbusiness.machine.adapter.callback.SeatNoVOCallback
import com.belnevan.ihk.ihkbusiness.machine.adapter.order.SeatNoAdapter

internal object SeatNoAdapterFactory : () -> SeatNoAdapter {
    override fun invoke(): SeatNoAdapter {
        val adapter =
            SeatNoAdapter(ArrayList())
        adapter.setDiffCallback(SeatNoVOCallback())
        return adapter
    }
}
