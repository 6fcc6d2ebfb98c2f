/*
 * Dialog callback that starts CreatePrinterHostActivity from the printer activity each time it is
 * invoked.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.printer

import android.content.Intent
import com.afollestad.materialdialogs.MaterialDialog

class PrinterHostDialogAction(private val activity: NewPrinterActivity) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        activity.startActivity(Intent(activity, CreatePrinterHostActivity::class.java))
    }
}
