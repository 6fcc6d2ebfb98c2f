/*
 * Dismisses the single dialog captured at construction each time it is invoked.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.light

import com.afollestad.materialdialogs.MaterialDialog

private class DismissDialogAction(private val dialog: MaterialDialog) : Function0<Unit> {
    override fun invoke() {
        dialog.dismiss()
    }
}
