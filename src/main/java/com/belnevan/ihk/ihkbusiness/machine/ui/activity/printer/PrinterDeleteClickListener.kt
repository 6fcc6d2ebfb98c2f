/*
 * Asks the activity to delete its current printerDevice, dropping clicks within duration
 * milliseconds of the last accepted one.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.printer

import android.view.View
import com.belnevan.mercer.core.extension.lastClickTime

class PrinterDeleteClickListener(
    private val targetView: View,
    private val duration: Long ,
    private val activity: NewPrinterActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        if (now - targetView.lastClickTime <= duration) return
        targetView.lastClickTime = now
        //点击之后要执行的代码
        activity.printerDevice?.let {
           activity.deleteDevice(it)
        }
    }
}
