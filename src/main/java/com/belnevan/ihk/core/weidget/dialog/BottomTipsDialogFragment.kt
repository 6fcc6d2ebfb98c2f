package com.belnevan.ihk.core.weidget.dialog

import android.util.Log
import android.view.Gravity
import androidx.fragment.app.FragmentManager
import com.belnevan.mercer.core.databinding.CoreDialogBottomTipsBinding
import com.belnevan.mercer.core.ui.ViewBindingDialogFragment

/**
 * The constructor taking the texts is private; instances come from the companion invoke.
 */
open class BottomTipsDialogFragment private constructor(private val title: String, private val intro: String) : ViewBindingDialogFragment<CoreDialogBottomTipsBinding>(Gravity.BOTTOM) {
    // For the system, which rebuilds the dialog with its activity.
    constructor() : this("", "")

    override fun initializeData() {
        Log.i("initializeData", "数据初始化")
    }

    override suspend fun CoreDialogBottomTipsBinding.initializeView() {
        tvTitle.text = title
        tvMessage.text = intro
    }

    override suspend fun CoreDialogBottomTipsBinding.initializeEvent() {
        ivClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Without a tag, the class canonical name is used.
     */
    fun onShow(manager: FragmentManager, tag: String? = null) = show(manager, tag ?: javaClass.canonicalName)
    companion object {
        // Lets callers write BottomTipsDialogFragment(title, intro) despite the private
        // constructor.
        operator fun invoke(title: String, intro: String) = BottomTipsDialogFragment(title, intro)
    }
}
