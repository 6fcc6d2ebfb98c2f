/*
 * Shows a confirm dialog with an optional title and content and two buttons whose labels, colours
 * and click actions can be customised. Values come from the constructor and can be overridden by
 * `onShow`, which copies only the non-null arguments into the fields and then shows the fragment.
 * `initializeView` later reads those fields into the bound views. The `onDismiss` callback runs
 * both when the dialog is dismissed in code and when it is cancelled.
 */
package com.belnevan.ihk.core.weidget.dialog

import android.content.DialogInterface
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.core.databinding.CoreDialogConfirmInformationBinding
import com.belnevan.mercer.core.ui.ViewBindingDialogFragment

/**
 * Defaults are resolved from app resources when the instance is built; `contentSize` is in pixels,
 * because `getDimension` returns pixels.
 */
class ConfirmInformationDialogFragment(
    private var title: String? = null,
    private var content: String? = null,
    private var leftColor: Int = ColorUtils.getColor(R.color.ff333333),
    private var rightColor: Int = ColorUtils.getColor(R.color.ffee1c22),
    private var leftText: String = StringUtils.getString(R.string.quxiao),
    private var rightText: String = StringUtils.getString(R.string.ok),
    private var contentSize: Float? = Utils.getApp().resources.getDimension(R.dimen.dp_10),
    private var cancellable: Boolean = true,
    private var leftAction: ((DialogFragment) -> Unit) = { it.dismiss() },
    private var rightAction: ((DialogFragment) -> Unit) = { it.dismiss() },
    private var onDismiss: (() -> Unit)? = null
) : ViewBindingDialogFragment<CoreDialogConfirmInformationBinding>() {

    override suspend fun CoreDialogConfirmInformationBinding.initializeView() {
        tvTitle.text = title
        // A null or empty title hides the title view, so the layout collapses instead of leaving a
        // blank row.
        tvTitle.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE

        tvContent.text = content
        tvContent.visibility = if (content.isNullOrEmpty()) View.GONE else View.VISIBLE
        tvContent.text = content
        contentSize?.let {
            // The unit is PX to match the pixel value from `getDimension`; a null size keeps the
            // layout's own text size.
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
        }

        tvLeft.text = leftText
        tvRight.text = rightText

        tvLeft.setTextColor(leftColor)

        tvRight.setTextColor(rightColor)

        // Each button passes the fragment to its action, so the action decides whether to dismiss;
        // the default actions only dismiss.
        tvLeft.setOnClickListener {
            leftAction(this@ConfirmInformationDialogFragment)
        }

        tvRight.setOnClickListener {
            rightAction(this@ConfirmInformationDialogFragment)
        }

        // This only controls cancelling by touches outside the dialog; it does nothing if `dialog`
        // is not created yet.
        dialog?.setCanceledOnTouchOutside(cancellable)
    }

    override suspend fun CoreDialogConfirmInformationBinding.initializeEvent() {
        Log.i("initializeEvent", "")
    }

    override fun initializeData() {
        Log.i("initializeData", "")
    }

    // `contentSize` and `cancellable` cannot be changed here. Because `leftAction` defaults to a
    // dismiss lambda rather than null, a call such as `onShow(fm, title = "A")` replaces any
    // constructor `leftAction`. The constructor's `rightAction` and content stay.
    fun onShow(
        manager: FragmentManager,
        title: String? = null,
        content: String? = null,
        @ColorInt leftColor: Int? = null,
        @ColorInt rightColor: Int? = null,
        leftText: String? = null,
        rightText: String? = null,
        leftAction: ((DialogFragment) -> Unit)? = { dialog -> dialog.dismiss() },
        rightAction: ((DialogFragment) -> Unit)? = null,
        onDismiss: (() -> Unit)? = null,
        tag: String = javaClass.simpleName
    ) {
        // The fields must be updated before `show`, because `initializeView` reads them when the
        // view is built.
        keepProperties(
            title, content, leftText, rightText, leftColor, rightColor, leftAction, rightAction, onDismiss
        )

        show(manager, tag)
    }

    private fun keepProperties(
        title: String?,
        content: String?,
        leftText: String?,
        rightText: String?,
        @ColorInt leftColor: Int?,
        @ColorInt rightColor: Int?,
        leftAction: ((DialogFragment) -> Unit)?,
        rightAction: ((DialogFragment) -> Unit)?,
        onDismiss: (() -> Unit)?
    ) {
        // A null argument means "keep the current value", so a field can't be cleared back to null
        // through this path.
        title?.let { this.title = it }
        content?.let { this.content = it }
        leftText?.let { this.leftText = it }
        rightText?.let { this.rightText = it }
        leftColor?.let { this.leftColor = it }
        rightColor?.let { this.rightColor = it }
        leftAction?.let { this.leftAction = it }
        rightAction?.let { this.rightAction = it }
        onDismiss?.let { this.onDismiss = it }
    }

    override fun dismiss() {
        super.dismiss()

        onDismiss?.invoke()
    }

    // Cancelling by back press or outside touch comes here rather than through `dismiss()`, so the
    // callback is also invoked here.
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        onDismiss?.invoke()
    }
}
