/*
 * Forwards a radio change to the activity's checkListener, but only for dataType 9.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.printer

/**
 * dataType 为 9 的条目被点击时回调
 */
internal class PrinterMessageCheckListener(private val activity: NewPrinterActivity) :
    (Int) -> Unit {

    override fun invoke(input: Int) {
        if (input == 9) {
            activity.checkListener()
        }
    }
}
