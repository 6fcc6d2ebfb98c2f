/*
 * Debounced click handler that passes the layout binding to
 * LightPlaceOrderSupportImpl.expandParentClick.
 */
package com.belnevan.ihk.ihkbusiness.machine.support.impl

import android.view.View
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityLightPlaceOrderBinding
import com.belnevan.mercer.core.extension.getLastClickTime
import com.belnevan.mercer.core.extension.setLastClickTime

class ExpandParentClickListener(private val targetView: View, private val duration: Long, private val impl: LightPlaceOrderSupportImpl, private val  binding: ActivityLightPlaceOrderBinding): View.OnClickListener {
    override fun onClick(view: View) {
        val currentClickTime = System.currentTimeMillis()
        // Accepts a click only when more than duration milliseconds have passed since the last
        // accepted click recorded on targetView.
        if (currentClickTime - targetView.getLastClickTime() > duration) {
            // Recorded only for accepted clicks, so rejected taps do not push the window forward.
            targetView.setLastClickTime(currentClickTime)
            impl.expandParentClick(binding)
        }
    }
}
