/*
 * Calls savePrinter on click, ignoring clicks within duration milliseconds of the last accepted
 * one.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.printer

import android.view.View
import com.belnevan.mercer.core.extension.lastClickTime

class PrinterSaveClickListener(
    private val targetView: View,
    private val duration: Long ,
    private val activity: NewPrinterActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // Example: duration 500, last 1000; a click at 1500 is dropped, one at 1501 passes.
        if (now - targetView.lastClickTime <= duration) return
        targetView.lastClickTime = now
        //点击之后要执行的代码
    activity.savePrinter()
    }
}
