/*
 * A cancel callback that first dismisses the given dialog and then tells the fragment to finish
 * the order.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.afollestad.materialdialogs.MaterialDialog

class OnlyUnSubmittedCancelAction(
    private val dialog: MaterialDialog,
    private val fragment: TakeOutShoppingCartFragment,
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        fragment.orderFinish()
    }
}
