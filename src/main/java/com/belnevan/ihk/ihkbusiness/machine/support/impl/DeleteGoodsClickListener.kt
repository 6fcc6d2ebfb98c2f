/*
 * Debounced click handler that asks LightPlaceOrderSupportImpl to delete goods through the given
 * ShoppingCartAdapter.
 */
package com.belnevan.ihk.ihkbusiness.machine.support.impl

import android.view.View
import com.belnevan.ihk.ihkbusiness.machine.adapter.ShoppingCartAdapter
import com.belnevan.mercer.core.extension.getLastClickTime
import com.belnevan.mercer.core.extension.setLastClickTime

class DeleteGoodsClickListener(val targetView: View, private val duration: Long, private val impl: LightPlaceOrderSupportImpl, private val adapter: ShoppingCartAdapter): View.OnClickListener {
    override fun onClick(view : View) {
        val currentClickTime = System.currentTimeMillis()
        // Timing comes from targetView, not the clicked view. With duration 500, after a click
        // accepted at 1000 ms, a click at 1400 ms is ignored and one at 1600 ms runs.
        if (currentClickTime - targetView.getLastClickTime() > duration) {
            // Only accepted clicks update the stored time, so ignored clicks never extend the
            // window.
            targetView.setLastClickTime(currentClickTime)
            impl.deleteGoods(adapter)
        }
    }
}
