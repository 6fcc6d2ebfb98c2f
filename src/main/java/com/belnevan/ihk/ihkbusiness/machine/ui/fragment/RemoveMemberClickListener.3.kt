package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import android.view.View

import com.belnevan.mercer.core.extension.lastClickTime

class RemoveMemberClickListener(
    private val singleClickView: View,
    private val duration: Long,
    private val fragment: TakeOutShoppingCartFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // The remove action is throttled the same way.
        if (currentTime - singleClickView.lastClickTime > duration) {
            singleClickView.lastClickTime = currentTime
            fragment.removeMember()
        }
    }
}
