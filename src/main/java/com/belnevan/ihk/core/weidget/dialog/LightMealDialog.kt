/*
 * Lets the user pick between two meal modes, reporting 0 for the heavy option and 1 for the light
 * one. The current mode is read from `UserDataManager` once, when the view is built. It decides
 * whether a tap fires the callback and which "currently using" label shows. Opened from
 * registration, every choice is reported and the labels are left as the layout defines them.
 */
package com.belnevan.ihk.core.weidget.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ScreenUtils
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.mercer.core.databinding.CoreDialogLightMealBinding
import com.belnevan.mercer.core.extension.singleClick
import com.belnevan.mercer.core.ui.ViewBindingDialogFragment

/**
 * 轻简模式选择弹窗
 */
class LightMealDialog(
    private val fromRegister: Boolean = false,
    private val onLightMealModelSelected: (Int) -> Unit = {}
) : ViewBindingDialogFragment<CoreDialogLightMealBinding>() {

    override suspend fun CoreDialogLightMealBinding.initializeView() {
        // This value is captured once, so a mode change while the dialog is open isn't seen by the
        // click handlers.
        val liteMode = UserDataManager.isLiteMode()

        ivClose.singleClick {
            dismissAllowingStateLoss()
        }

        clHeavyMeal.singleClick {
            dismissAllowingStateLoss()
            // Outside registration, the callback fires only when the choice differs from the
            // current mode. For example, with lite mode on, tapping heavy reports 0, while tapping
            // light just closes the dialog.
            if (fromRegister || liteMode) {
                onLightMealModelSelected.invoke(0)
            }
        }

        clLightMeal.singleClick {
            dismissAllowingStateLoss()
            if (fromRegister || !liteMode) {
                onLightMealModelSelected.invoke(1)
            }
        }

        // These labels mark the mode in use, so they are only set for an existing user.
        if (!fromRegister) {
            tvHeavyMealCurrentUsing.visibility =
                if (liteMode) View.GONE else View.VISIBLE
            tvLightMealCurrentUsing.visibility =
                if (liteMode) View.VISIBLE else View.GONE
        }
    }

    override suspend fun CoreDialogLightMealBinding.initializeEvent() {
        // Do nothing
    }

    override fun initializeData() {
        // Do nothing
    }

    override fun onStart() {
        super.onStart()

        val mWindow = dialog?.window

        if (mWindow != null) {
            val params = mWindow.attributes
            // The width is 45% of the screen width, for example 486 px on a 1080 px screen, and
            // the dialog is centred.
            params.width = (ScreenUtils.getScreenWidth() * 0.45).toInt()
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.CENTER
            mWindow.attributes = params
            // Clearing the decor view padding keeps the window's default insets from shrinking the
            // content inside that width.
            mWindow.decorView.setPadding(0, 0, 0, 0)
        }
    }
}
