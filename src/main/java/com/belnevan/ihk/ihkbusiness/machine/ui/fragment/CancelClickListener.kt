package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import android.view.View
import com.belnevan.mercer.core.extension.lastClickTime

internal class CancelClickListener(
    private val target: View,
    private val duration: Long,
    private val fragment: TakeAwayShoppingCartFragment,
) : View.OnClickListener {

    /**
     * Throttles clicks: fires only when more than duration ms have passed since the last accepted
     * click on target.
     */
    override fun onClick(view: View) {
        val currentClickTime = System.currentTimeMillis()
        val lastClickTime = target.lastClickTime
        // With duration 500 and the last accepted click at 1000, a click at 1500 is dropped and
        // one at 1501 fires.
        if (currentClickTime - lastClickTime > duration) {
            target.lastClickTime = currentClickTime
            fragment.cancelClick()
        }
    }

}
