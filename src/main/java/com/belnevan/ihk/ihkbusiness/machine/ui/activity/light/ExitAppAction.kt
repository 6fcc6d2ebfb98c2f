/*
 * Dialog callback that ignores the dialog and ends the whole process with status 0.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.light

import com.afollestad.materialdialogs.MaterialDialog
import kotlin.system.exitProcess

internal object ExitAppAction : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        exitProcess(0)
    }
}
