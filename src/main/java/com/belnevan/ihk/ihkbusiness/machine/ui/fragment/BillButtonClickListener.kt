/*
 * Click listener that drops repeated taps and calls the take-away fragment's billBtnClick only
 * when more than duration milliseconds have passed since the last accepted click.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import android.view.View
import com.belnevan.mercer.core.extension.lastClickTime

internal class BillButtonClickListener(
    private val target: View,
    private val duration: Long,
    private val fragment: TakeAwayShoppingCartFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentClickTime = System.currentTimeMillis()
        // The time is read from target, not from the clicked view, so several listeners sharing
        // one target also share one throttle.
        val lastClickTime = target.lastClickTime
        if (currentClickTime - lastClickTime > duration) {
            target.lastClickTime = currentClickTime
            fragment.billBtnClick()
        }
    }

}
