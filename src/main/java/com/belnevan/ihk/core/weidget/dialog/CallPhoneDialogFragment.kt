/*
 * Shows a dialog with a phone number, a cancel button that only closes it, and a confirm button
 * that closes it and then runs the caller's callback. The number and callback are held in
 * constructor fields, not in arguments, and the companion invoke is the only way for outside code
 * to supply them. onStart resizes the window each time the dialog starts.
 */
package com.belnevan.ihk.core.weidget.dialog

import android.util.Log
import android.view.Gravity
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ScreenUtils
import com.belnevan.mercer.core.databinding.CoreDialogCallPhoneBinding
import com.belnevan.mercer.core.ui.ViewBindingDialogFragment

/**
 * Created through the companion invoke; the number and callback are held in fields.
 */
open class CallPhoneDialogFragment private constructor(
    private val phoneNumber: String,
    private val onClick: (() -> Unit)?
) : ViewBindingDialogFragment<CoreDialogCallPhoneBinding>() {
    // For the system, which rebuilds the dialog with its activity.
    constructor() : this("", null)

    /**
     * invoke lets callers write CallPhoneDialogFragment(number, onClick) even though the
     * two-argument constructor is private.
     */
    companion object {
        /**
         * 创建呼叫窗口
         * @param phoneNumber 电话号码
         * @param onClick 点击确定执行事件
         */
        operator fun invoke(
            phoneNumber: String,
            onClick: (() -> Unit)?
        ): CallPhoneDialogFragment = CallPhoneDialogFragment(phoneNumber, onClick)
    }

    override suspend fun CoreDialogCallPhoneBinding.initializeView() {
        tvPhoneNumber.text = phoneNumber
    }

    override suspend fun CoreDialogCallPhoneBinding.initializeEvent() {
        tvCancel.setOnClickListener {
            dismiss()
        }

        tvConfirm.setOnClickListener {
            dismiss()
            // Dismiss runs first, so the callback runs while the dialog is already closing; with a
            // null callback, confirm just closes the dialog.
            onClick?.invoke()
        }
    }

    override fun initializeData() {
        Log.i("initializeData", "数据初始化")
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            attributes = attributes.apply {
                // Width is 65.5% of the screen width, truncated: a 1080 px screen gives 707 px.
                width = (ScreenUtils.getScreenWidth() * 0.655f).toInt()
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }
            decorView.setPadding(0, 0, 0, 0)
        }
    }

    fun onShow(manager: FragmentManager,tag: String? = null) {
        // Without a tag, the class's canonical name is used.
        show(manager,tag ?: this::class.java.canonicalName)
    }
}
