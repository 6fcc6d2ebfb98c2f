/*
 * Debounced click handler that asks LightPlaceOrderSupportImpl to add goods through the given
 * ShoppingCartAdapter.
 */
package com.belnevan.ihk.ihkbusiness.machine.support.impl

import android.view.View
import com.belnevan.ihk.ihkbusiness.machine.adapter.ShoppingCartAdapter
import com.belnevan.mercer.core.extension.getLastClickTime
import com.belnevan.mercer.core.extension.setLastClickTime

class PlusGoodsClickListener(val targetView: View, private val duration: Long, private val impl: LightPlaceOrderSupportImpl, private val adapter: ShoppingCartAdapter): View.OnClickListener {
    override fun onClick(view : View) {
        val currentClickTime = System.currentTimeMillis()
        // Timing comes from targetView, not the clicked view. With duration 500, after an accepted
        // click at 2000 ms, a click at 2400 ms is ignored and one at 2600 ms runs.
        if (currentClickTime - targetView.getLastClickTime() > duration) {
            // Only accepted clicks are recorded, so ignored taps never extend the window.
            targetView.setLastClickTime(currentClickTime)
            impl.plusGoods(adapter)
        }
    }
}
