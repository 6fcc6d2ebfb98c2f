/*
 * Shows a tip dialog with a title, optional content and a single action button. The button's text
 * and colour default to resource values, and its default action dismisses the dialog. Constructor
 * arguments are copied into mutable fields so onShow can override any of them before the dialog
 * shows. initializeView reads these fields, so any override must happen before show.
 */
package com.belnevan.ihk.core.weidget.dialog

import android.util.Log
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.core.databinding.CoreDialogTipInformationBinding
import com.belnevan.mercer.core.ui.ViewBindingDialogFragment

class TipInformationDialogFragment (title: String = "", content: String? = null, actionText: String = StringUtils.getString(R.string.queren), actionColor: Int = ColorUtils.getColor(R.color.ffee1c22), action: ((DialogFragment) -> Unit)? = { it.dismiss() }):ViewBindingDialogFragment<CoreDialogTipInformationBinding>() {
    private var title = title
    private var content = content
    private var actionText = actionText
    private var actionColor = actionColor
    private var action = action
    override suspend fun CoreDialogTipInformationBinding.initializeView() {
        // A blank or whitespace-only title throws. The caller must supply a title through the
        // constructor or through onShow.
        if (title.trim().isEmpty()) throw IllegalArgumentException("DeleteDialog : title can not be null.")
        tvTitle.text = title
        // Content is hidden when it is null or empty.
        tvContent.isVisible = !content.isNullOrEmpty()
        tvContent.text = content
        tvAction.text = actionText
        tvAction.setTextColor(actionColor)
    }

    override suspend fun CoreDialogTipInformationBinding.initializeEvent() {
        tvAction.setOnClickListener {
            // The action receives this fragment so it can dismiss the dialog itself. If action is
            // null, the click does nothing and the dialog stays open.
            action?.invoke(this@TipInformationDialogFragment)
        }
    }

    override fun initializeData() {
        Log.i("initializeData", "")
    }

    // A null argument keeps the current value. Because of this, onShow cannot reset content to
    // null or remove the action.
    fun onShow(
        manager: FragmentManager,
        title: String ?=null,
        content: String ?=null,
        actionText: String ?=null,
        actionColor: Int ?=null,
        action: ((DialogFragment) -> Unit) ?=null
    ){
        title?.let { this.title = it }
        content?.let { this.content = it }
        actionText?.let { this.actionText = it }
        actionColor?.let { this.actionColor = it }
        action?.let { this.action = it }
        show(manager,javaClass.simpleName)
    }
}
