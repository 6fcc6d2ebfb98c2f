/*
 * A completion callback that closes the given dialog and then calls the fragment's orderFinish, in
 * that order.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.afollestad.materialdialogs.MaterialDialog

class OnlyUnSubmittedCancelDone(
    private val dialog: MaterialDialog,
    private val fragment: DineShoppingCartFragment
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        fragment.orderFinish()
    }

}
