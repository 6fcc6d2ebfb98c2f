/*
 * Callback that dismisses the given dialog first and only then calls the fragment's orderFinish.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.afollestad.materialdialogs.MaterialDialog

internal class DismissAndFinishAction(
    private val dialog: MaterialDialog,
    private val fragment: TakeAwayShoppingCartFragment,
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        fragment.orderFinish()
    }
}
