/*
 * Click listener that throttles by time. A click counts only if more than duration ms have passed
 * since the lastClickTime stored on singleClickView, not on the clicked v. It then calls gone() on
 * the binding's advertiseLayout.
 */
package com.belnevan.ihk.ihkbusiness.machine.support.impl

import android.view.View
import com.belnevan.ihk.common.util.ext.gone
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityLightPlaceOrderBinding
import com.belnevan.mercer.core.extension.lastClickTime

internal class AdvertiseHideClickListener(
    private val singleClickView: View,
    private val duration: Long,
    private val binding: ActivityLightPlaceOrderBinding,
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        if (now - singleClickView.lastClickTime > duration) {
            // The time is stamped before the layout is hidden, so further clicks within duration
            // of this one do nothing.
            singleClickView.lastClickTime = now
            binding.advertiseLayout.gone()
        }
    }
}
