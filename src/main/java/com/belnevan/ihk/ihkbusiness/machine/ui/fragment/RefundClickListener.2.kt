package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import android.view.View

import com.belnevan.mercer.core.extension.lastClickTime

class RefundClickListener(
    private val singleClickView: View,
    private val duration: Long,
    private val fragment: TakeOutShoppingCartFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // Throttling keeps a quick double tap from calling refund twice.
        if (currentTime - singleClickView.lastClickTime > duration) {
            singleClickView.lastClickTime = currentTime
            fragment.refund()
        }
    }
}
