/*
 * Callback that first dismisses the given dialog and then runs the fragment's cancelOrderFinish,
 * in that order.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.afollestad.materialdialogs.MaterialDialog
import kotlin.jvm.functions.Function0

internal class DismissAndCancelFinishAction(private val dialog: MaterialDialog, private val fragment: DineShoppingCartFragment) :
    Function0<Unit> {
    override fun invoke() {
        dialog.dismiss()
        fragment.cancelOrderFinish()
    }

}
