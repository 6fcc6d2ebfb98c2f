/*
 * A second empty callback, also for places that need a () -> Unit.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

object PrintSeatOrderNoOpSecond : () -> Unit {
    override fun invoke() {}
}
