/*
 * Stateless singleton that only dismisses the MaterialDialog it receives.
 */
package com.belnevan.ihk.ihkbusiness.machine.help

import com.afollestad.materialdialogs.MaterialDialog

internal object DismissDialogCallback : (MaterialDialog) -> Unit {

    override fun invoke(it: MaterialDialog) {
        it.dismiss()
    }
}
