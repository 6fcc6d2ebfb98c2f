/*
 * Debounced click handler that passes the layout binding to
 * LightPlaceOrderSupportImpl.expandClick.
 */
package com.belnevan.ihk.ihkbusiness.machine.support.impl

import android.view.View
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityLightPlaceOrderBinding
import com.belnevan.mercer.core.extension.getLastClickTime
import com.belnevan.mercer.core.extension.setLastClickTime

class ExpandClickListener (private val targetView: View, private val duration: Long, private val impl: LightPlaceOrderSupportImpl, private val binding: ActivityLightPlaceOrderBinding): View.OnClickListener {
    override fun onClick(view: View) {
        val currentClickTime = System.currentTimeMillis()
        // With duration 300, a click accepted at 2000 ms blocks further clicks until after 2300
        // ms. The stored time is updated only on acceptance.
        if (currentClickTime - targetView.getLastClickTime() > duration) {
            targetView.setLastClickTime(currentClickTime)
            impl.expandClick(binding)
        }
    }
}
