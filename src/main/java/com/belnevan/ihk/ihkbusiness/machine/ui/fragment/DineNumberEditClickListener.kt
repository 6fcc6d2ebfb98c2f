/*
 * Throttled click handler that reopens the diner-count dialog for editing.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import android.view.View
import com.belnevan.mercer.core.extension.lastClickTime

class DineNumberEditClickListener(
    private val targetView: View,
    private val duration: Long,
    private val fragment: DineShoppingCartFragment,
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - targetView.lastClickTime > duration) {
            targetView.lastClickTime = currentTime
            // Unlike DineNumberClickListener, this passes true as the extra dialog argument and
            // leaves showMap unchanged.
            fragment.dineNumberDialog(fragment.dineNumbers, true)
        }
    }
}
