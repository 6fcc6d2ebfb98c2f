/*
 * Zero-argument callback that runs the shopping cart fragment's cancelOrderFinish when invoked.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import kotlin.jvm.functions.Function0

internal class CancelOrderFinishAction(private val fragment: DineShoppingCartFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.cancelOrderFinish()
    }

}
