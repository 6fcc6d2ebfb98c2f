/*
 * A callback that does nothing, for callers that need a () -> Unit.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

object PrintSeatOrderNoOpFirst : () -> Unit {
    override fun invoke() {}
}
