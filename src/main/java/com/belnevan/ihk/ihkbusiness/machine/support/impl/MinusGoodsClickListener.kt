/*
 * Debounced click handler that asks LightPlaceOrderSupportImpl to reduce goods through the given
 * ShoppingCartAdapter.
 */
package com.belnevan.ihk.ihkbusiness.machine.support.impl

import android.view.View
import com.belnevan.ihk.ihkbusiness.machine.adapter.ShoppingCartAdapter
import com.belnevan.mercer.core.extension.getLastClickTime
import com.belnevan.mercer.core.extension.setLastClickTime

class MinusGoodsClickListener(val targetView: View, private val duration: Long, private val impl: LightPlaceOrderSupportImpl, private val adapter: ShoppingCartAdapter): View.OnClickListener {
    override fun onClick(view : View) {
        val currentClickTime = System.currentTimeMillis()
        // Timing comes from targetView. With duration 500, after an accepted click at 1000 ms, a
        // click at 1500 ms is ignored and one at 1501 ms runs.
        if (currentClickTime - targetView.getLastClickTime() > duration) {
            // Updated only when a click is accepted, so ignored taps do not lengthen the wait.
            targetView.setLastClickTime(currentClickTime)
            impl.minusGoods(adapter)
        }
    }
}
