/*
 * Throttles clicks: a click opens the user-info popup anchored to the top bar's user name only
 * when more than duration milliseconds have passed since the last accepted click, wiring in
 * version-check and option-selection callbacks.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.light

import android.view.View
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityLightPlaceOrderBinding
import com.belnevan.ihk.ihkbusiness.machine.ui.dialog.popup.UserInfoOptionPopupWindow
import com.belnevan.mercer.core.extension.lastClickTime

private class SingleClickListener(
    private val singleClickView: View,
    private val duration: Long,
    private val activity: LightPlaceOrderActivity,
    private val binding: ActivityLightPlaceOrderBinding,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentClickTime = System.currentTimeMillis()
        // The time is kept on singleClickView, not the clicked view; with duration 500 and last
        // 1000, a click at 1400 is ignored.
        if (currentClickTime - singleClickView.lastClickTime > duration) {
            singleClickView.lastClickTime = currentClickTime
            val checkProvider =
                CheckNewVersionAction(activity.viewModel())
            val onMenuClick = HandleUserInfoOptionAction(activity)
            UserInfoOptionPopupWindow(activity).show(
                targetView = binding.commonTopBar.userNameTv,
                onCheckNewVersion = checkProvider,
                onOptionSelected = onMenuClick
            )
        }
    }
}
