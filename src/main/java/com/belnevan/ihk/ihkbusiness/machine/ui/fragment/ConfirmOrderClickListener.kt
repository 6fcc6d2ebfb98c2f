/*
 * Throttled click listeners that call confirmOrder on a cart fragment. The take-away version is
 * internal and the take-out version is public, but both use the same check.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import android.view.View
import com.belnevan.mercer.core.extension.lastClickTime

internal class ConfirmOrderClickListener(
    private val target: View,
    private val duration: Long,
    private val fragment: TakeAwayShoppingCartFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentClickTime = System.currentTimeMillis()
        val lastClickTime = target.lastClickTime
        // A click is accepted only when it comes strictly more than duration milliseconds after
        // the time stored on target, which is then updated. For example, with a duration of 1000,
        // clicks at 0, 800 and 1500 give two confirms.
        if (currentClickTime - lastClickTime > duration) {
            target.lastClickTime = currentClickTime
            fragment.confirmOrder()
        }
    }

}


/**
 * Take-out counterpart, keyed on singleClickView's stored click time.
 */
class TakeOutConfirmOrderClickListener(
    private val singleClickView: View,
    private val duration: Long,
    private val fragment: TakeOutShoppingCartFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - singleClickView.lastClickTime > duration) {
            singleClickView.lastClickTime = currentTime
            fragment.confirmOrder()
        }
    }
}
