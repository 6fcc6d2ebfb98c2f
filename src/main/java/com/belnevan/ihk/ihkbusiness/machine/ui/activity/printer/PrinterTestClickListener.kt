/*
 * Debounced click that runs a printer test for the current printerDevice, with PrinterTestDone as
 * callback.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.printer

import android.view.View
import com.belnevan.mercer.core.extension.lastClickTime

class PrinterTestClickListener(
    private val targetView: View,
    private val duration: Long ,
    private val activity: NewPrinterActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        if (now - targetView.lastClickTime <= duration) return
        targetView.lastClickTime = now
        //点击之后要执行的代码
        activity.printerDevice?.let {
            // A device with a null id throws here.
            activity.viewModel().printerTest(it.id!!,PrinterTestDone )
        }
    }
}
