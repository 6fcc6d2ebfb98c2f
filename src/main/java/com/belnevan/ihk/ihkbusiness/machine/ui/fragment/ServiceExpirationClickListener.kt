/*
 * Debounces clicks. A click goes through only when more than duration milliseconds have passed
 * since the time stored on clickedView. It then hands the view model an action that hides
 * serviceLayout.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import android.view.View
import com.belnevan.ihk.ihkbusiness.machine.databinding.AppFragmentStoreFrontBinding
import com.belnevan.mercer.core.extension.getLastClickTime
import com.belnevan.mercer.core.extension.setLastClickTime

class ServiceExpirationClickListener(
    private val clickedView: View,
    private val duration: Long,
    private val fragment: StoreFrontFragment,
    private val binding: AppFragmentStoreFrontBinding
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        // The check is strictly greater than: with duration 500 and a last click at 1000, a click
        // at 1500 is ignored and a click at 1501 passes.
        if (currentTimeMillis - clickedView.getLastClickTime() > duration) {
            // The time is stored on clickedView, not on the v argument, so the debounce window
            // belongs to the view passed to the constructor.
            clickedView.setLastClickTime(currentTimeMillis)
            fragment.viewModel().clickServiceExpiration(HideServiceLayoutAction(binding))
        }
    }

}
