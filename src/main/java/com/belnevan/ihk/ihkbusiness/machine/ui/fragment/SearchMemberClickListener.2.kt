package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import android.view.View
import com.belnevan.mercer.core.extension.lastClickTime

internal class SearchMemberClickListener(
    private val target: View,
    private val duration: Long,
    private val fragment: TakeAwayShoppingCartFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentClickTime = System.currentTimeMillis()
        val lastClickTime = target.lastClickTime
        // Strict greater-than: a click exactly duration ms after the last accepted one is ignored.
        if (currentClickTime - lastClickTime > duration) {
            target.lastClickTime = currentClickTime
            fragment.showSearchMemberDialog()
        }
    }

}
