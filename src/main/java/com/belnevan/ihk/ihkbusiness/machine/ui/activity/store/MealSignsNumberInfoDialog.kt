/*
 * A dialog for entering or editing a meal sign number, prefilled with content and with the cursor
 * placed at the end. Cancel dismisses it. Confirm rejects blank input with a toast and otherwise
 * hands the text to onConfirm. onStart sizes the window after the dialog exists.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.store

import android.view.Gravity
import android.view.WindowManager
import com.blankj.utilcode.util.ScreenUtils
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.ihkbusiness.machine.databinding.DialogMealSignsNumberBinding
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.core.extension.setSelectionLast
import com.belnevan.mercer.core.extension.singleClick
import com.belnevan.mercer.core.ui.ViewBindingDialogFragment

class MealSignsNumberInfoDialog(
    private val content: String? = null,
    private val onConfirm: (String) -> Unit = {}
) : ViewBindingDialogFragment<DialogMealSignsNumberBinding>() {

    override fun initializeData() {

    }

    override suspend fun DialogMealSignsNumberBinding.initializeView() {
        // A null content leaves the field empty.
        etMealSignsNumber.setText(content)

        etMealSignsNumber.setSelectionLast()

        tvCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }

        tvConfirm.singleClick {
            val payContent = etMealSignsNumber.text?.toString()
            // Whitespace-only input counts as blank and is rejected.
            if (payContent.isNullOrBlank()) {
                showToast(R.string.please_enter_the_menu_number)
                return@singleClick
            }
            // The text is passed untrimmed, and the dialog stays open, so onConfirm must dismiss
            // it if needed.
            onConfirm.invoke(payContent)
        }
    }

    override suspend fun DialogMealSignsNumberBinding.initializeEvent() {

    }


    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // Returns early when no dialog window exists yet.
        window ?: return
        val layoutParams = window.attributes
        // Width scales with the screen width; for example, 1920 px × 0.41667 = 800.006, which
        // truncates to 800 px.
        layoutParams.width = ((ScreenUtils.getScreenWidth()) * 0.41667).toInt()
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.CENTER
        window.attributes = layoutParams
        //去除dialog内边距
        window.decorView.setPadding(0, 0, 0, 0)
    }
}
