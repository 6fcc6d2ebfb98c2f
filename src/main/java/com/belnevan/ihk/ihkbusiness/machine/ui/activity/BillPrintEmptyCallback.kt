/*
 * A no-argument callback that does nothing when invoked.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity

object BillPrintEmptyCallback : () -> Unit {
    override fun invoke() {}
}
