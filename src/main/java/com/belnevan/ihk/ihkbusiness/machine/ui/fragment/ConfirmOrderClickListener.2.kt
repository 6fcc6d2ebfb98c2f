package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import android.view.View

import com.belnevan.mercer.core.extension.lastClickTime

class ConfirmOrderClickListener(
    private val singleClickView: View,
    private val duration: Long,
    private val fragment: TakeOutShoppingCartFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // Throttled the same way: a gap of exactly duration ms is still dropped because the test
        // is strictly greater.
        if (currentTime - singleClickView.lastClickTime > duration) {
            singleClickView.lastClickTime = currentTime
            fragment.confirmOrder()
        }
    }
}
