/*
 * Throttled click handler that calls the fragment's confirmClick. Clicks arriving within duration
 * milliseconds of the last accepted click on targetView are discarded.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import android.view.View
import com.belnevan.mercer.core.extension.lastClickTime

class ConfirmClickListener(
    private val targetView: View,
    private val duration: Long,
    private val fragment: DineShoppingCartFragment,
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - targetView.lastClickTime > duration) {
            targetView.lastClickTime = currentTime
            fragment.confirmClick()
        }
    }
}
