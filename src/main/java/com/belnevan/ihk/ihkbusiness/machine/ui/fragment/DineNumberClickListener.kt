/*
 * Throttled click handler that opens the diner-count dialog with the fragment's current
 * dineNumbers.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import android.view.View
import com.belnevan.mercer.core.extension.lastClickTime

class DineNumberClickListener(
    private val targetView: View,
    private val duration: Long,
    private val fragment: DineShoppingCartFragment,
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - targetView.lastClickTime > duration) {
            targetView.lastClickTime = currentTime
            // The showMap entry for the current diner cache key is set to false before the dialog
            // opens. This keys the flag to the cart cached for that diner.
            fragment.showMap[fragment.viewModel().dinerCacheKey()] = false
            fragment.dineNumberDialog(fragment.dineNumbers)
        }
    }
}
