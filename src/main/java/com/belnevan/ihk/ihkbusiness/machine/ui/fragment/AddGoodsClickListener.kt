/*
 * Throttled click handler that asks the shopping cart fragment to add goods, accepting at most one
 * click per duration window.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import android.view.View
import com.belnevan.mercer.core.extension.lastClickTime

class AddGoodsClickListener(
    private val targetView: View,
    private val duration: Long,
    private val fragment: DineShoppingCartFragment,
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        // The timestamp lives on targetView, not on the clicked view v. With duration 500 and the
        // last accepted click at 10000, a click at 10400 is dropped and one at 10501 goes through.
        if (currentTime - targetView.lastClickTime > duration) {
            targetView.lastClickTime = currentTime
            fragment.addGoods()
        }

    }
}
