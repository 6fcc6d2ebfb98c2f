/*
 * Dialog callback that only dismisses the dialog it is given.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.light

import com.afollestad.materialdialogs.MaterialDialog

internal object UpgradeDismissAction : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        it.dismiss()
    }
}
