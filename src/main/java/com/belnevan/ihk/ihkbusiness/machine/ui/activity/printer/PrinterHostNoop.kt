/*
 * Stateless empty callback for places that need a () -> Unit.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.printer

object PrinterHostNoop : () -> Unit {
    override fun invoke() {
    }
}
