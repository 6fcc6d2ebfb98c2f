package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import android.view.View

import com.belnevan.mercer.core.extension.lastClickTime

class CancelClickListener(
    private val singleClickView: View,
    private val duration: Long,
    private val fragment: TakeOutShoppingCartFragment
) : View.OnClickListener {
    /**
     * Drops clicks that come within duration ms of the last accepted click. For example, with
     * duration 500, a click 300 ms later is dropped and one 501 ms later runs.
     */
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - singleClickView.lastClickTime > duration) {
            // The timestamp is stored on singleClickView, so listeners on one view share a window.
            // It is set before the action runs, so the click still counts even if the action
            // throws.
            singleClickView.lastClickTime = currentTime
            fragment.cancelClick()
        }
    }
}
