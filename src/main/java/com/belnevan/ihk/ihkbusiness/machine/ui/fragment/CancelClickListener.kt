/*
 * Two throttled click listeners that call cancelClick on a cart fragment: one for
 * TakeAwayShoppingCartFragment and one for TakeOutShoppingCartFragment.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import android.view.View
import com.belnevan.mercer.core.extension.lastClickTime

internal class CancelClickListener(
    private val target: View,
    private val duration: Long,
    private val fragment: TakeAwayShoppingCartFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentClickTime = System.currentTimeMillis()
        val lastClickTime = target.lastClickTime
        // With duration 500 and a last accepted click at 600, a click at 1000 is ignored because
        // 400 is not above 500, and the stored time stays 600. A gap of exactly 500 is ignored
        // too.
        if (currentClickTime - lastClickTime > duration) {
            target.lastClickTime = currentClickTime
            fragment.cancelClick()
        }
    }

}


/**
 * Same throttle for the take-out fragment, keyed on singleClickView's stored time.
 */
class TakeOutCancelClickListener(
    private val singleClickView: View,
    private val duration: Long,
    private val fragment: TakeOutShoppingCartFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - singleClickView.lastClickTime > duration) {
            singleClickView.lastClickTime = currentTime
            fragment.cancelClick()
        }
    }
}
