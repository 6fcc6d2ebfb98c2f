/*
 * Throttled click handler for a cancel button that passes the cart binding to the fragment's
 * cancelBtnClick. Clicks within duration milliseconds of the last accepted one are ignored.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import android.view.View
import com.belnevan.ihk.ihkbusiness.machine.databinding.FragmentShoppingCartBinding
import com.belnevan.mercer.core.extension.lastClickTime

class CancelBtnClickListener(
    private val targetView: View,
    private val duration: Long,
    private val fragment: DineShoppingCartFragment,
    private val binding: FragmentShoppingCartBinding,
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        // The comparison is strict, so a click exactly duration milliseconds later is still
        // dropped. Only accepted clicks move the stored time forward.
        if (currentTime - targetView.lastClickTime > duration) {
            targetView.lastClickTime = currentTime
            fragment.cancelBtnClick(binding)
        }
    }
}
