/*
 * Finishes the activity on click, dropping any click within duration milliseconds of the last
 * accepted one.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.printer

import android.view.View
import com.belnevan.mercer.core.extension.lastClickTime

class PrinterBackClickListener(
    private val targetView: View,
    private val duration: Long ,
    private val activity: NewPrinterActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // The debounce time is read from and written to targetView, not v.
        if (now - targetView.lastClickTime <= duration) return
        targetView.lastClickTime = now
        //点击之后要执行的代码
        activity.finish()
    }
}
