/*
 * Debounced click handler that sends the layout binding and the cart adapter to
 * LightPlaceOrderSupportImpl.placeOrder.
 */
package com.belnevan.ihk.ihkbusiness.machine.support.impl

import android.view.View
import com.belnevan.ihk.ihkbusiness.machine.adapter.ShoppingCartAdapter
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityLightPlaceOrderBinding
import com.belnevan.mercer.core.extension.getLastClickTime
import com.belnevan.mercer.core.extension.setLastClickTime

class PlaceOrderClickListener(val targetView: View, private val duration: Long, private val impl: LightPlaceOrderSupportImpl,  private val binding: ActivityLightPlaceOrderBinding, private val cartAdapter: ShoppingCartAdapter): View.OnClickListener {
    override fun onClick(view : View) {
        val currentClickTime = System.currentTimeMillis()
        // Requires strictly more than duration milliseconds since the last accepted click on
        // targetView. Repeated taps inside that window produce no extra placeOrder calls.
        if (currentClickTime - targetView.getLastClickTime() > duration) {
            // Stored before placeOrder runs, and only on accepted clicks, so rejected taps leave
            // the window unchanged.
            targetView.setLastClickTime(currentClickTime)
            impl.placeOrder(binding, cartAdapter)
        }
    }
}
