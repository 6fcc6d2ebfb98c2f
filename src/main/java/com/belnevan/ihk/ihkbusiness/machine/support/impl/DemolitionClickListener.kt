/*
 * Debounced click handler that forwards the layout binding and the hosting activity to
 * LightPlaceOrderSupportImpl.demolitionClick.
 */
package com.belnevan.ihk.ihkbusiness.machine.support.impl

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityLightPlaceOrderBinding
import com.belnevan.mercer.core.extension.getLastClickTime
import com.belnevan.mercer.core.extension.setLastClickTime

class DemolitionClickListener(val targetView: View, private val duration: Long, private val impl: LightPlaceOrderSupportImpl, private val binding: ActivityLightPlaceOrderBinding, private val activity: AppCompatActivity): View.OnClickListener {
    override fun onClick(view : View) {
        val currentClickTime = System.currentTimeMillis()
        // The comparison is strict. With duration 500, a gap of exactly 500 ms since the last
        // accepted click on targetView is rejected, and 501 ms is accepted.
        if (currentClickTime - targetView.getLastClickTime() > duration) {
            targetView.setLastClickTime(currentClickTime)
            // The view argument of onClick plays no part in the timing or the call.
            impl.demolitionClick(binding,  activity)
        }
    }
}
