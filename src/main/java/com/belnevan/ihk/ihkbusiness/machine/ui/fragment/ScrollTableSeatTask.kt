/*
 * A Runnable that calls StoreFrontFragment.scrollTableSeat on whichever thread runs it.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

class ScrollTableSeatTask(private val fragment: StoreFrontFragment) : Runnable {
    override fun run() {
        fragment.scrollTableSeat()
    }
}
