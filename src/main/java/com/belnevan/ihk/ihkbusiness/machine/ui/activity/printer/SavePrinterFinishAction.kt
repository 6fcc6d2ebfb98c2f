/*
 * Finishes the given activity when called as a no-argument callback.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.printer

internal class SavePrinterFinishAction(private val activity: NewPrinterActivity) : () -> Unit {

    override fun invoke() {
        activity.finish()
    }
}
