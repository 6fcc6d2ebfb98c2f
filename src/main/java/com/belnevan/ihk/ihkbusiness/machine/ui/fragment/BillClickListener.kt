/*
 * Debounces taps so that the fragment's bill action runs at most once per duration window.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import android.view.View

import com.belnevan.mercer.core.extension.lastClickTime

class BillClickListener(
    private val singleClickView: View,
    private val duration: Long,
    private val fragment: TakeOutShoppingCartFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // The timestamp is stored on singleClickView. With a duration of 500, a tap that comes 300
        // ms after the last accepted tap is dropped.
        if (currentTime - singleClickView.lastClickTime > duration) {
            singleClickView.lastClickTime = currentTime
            fragment.billBtnClick()
        }
    }
}
