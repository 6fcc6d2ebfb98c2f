/*
 * Builds a plain bottom-anchored dialog that shows a title and an explanation, closed through a
 * cancel icon. The companion `invoke` inflates the binding and passes it to the private
 * constructor, whose `init` fills the views. `onStart` then sizes and positions the window each
 * time the dialog starts.
 */
package com.belnevan.ihk.core.weidget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import com.blankj.utilcode.util.ScreenUtils
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.core.databinding.CoreDialogExplainBinding

class ExplainDialog private constructor(
    ctx: Context,
    viewBinding: CoreDialogExplainBinding,
    private val title: String,
    private val content: String
) : Dialog(ctx, ) {

    companion object {
        /**
         * Lets callers write `ExplainDialog(ctx, title, content)` while the binding is created
         * internally; outside touches never close the dialog.
         */
        operator fun invoke(ctx: Context, title: String, content: String): ExplainDialog {
            val viewBinding = CoreDialogExplainBinding.inflate(LayoutInflater.from(ctx), null, false)
            val explainDialog = ExplainDialog(ctx, viewBinding, title, content)
            explainDialog.setCanceledOnTouchOutside(false)
            return explainDialog
        }
    }

    init {
        setContentView(viewBinding.root)

        viewBinding.tvTitle.text = title
        viewBinding.tvContent.text = content
        viewBinding.ivCancel.setOnClickListener { cancel() }
    }

    override fun onStart() {
        super.onStart()

        val window = window ?: return

        val layoutParams = window.attributes
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        // Height is the `dp_211` dimension capped at one third of the screen; on an 1800 px screen
        // the cap is 600 px.
        layoutParams.height = context.resources.getDimension(R.dimen.dp_211).toInt().coerceAtMost(ScreenUtils.getScreenHeight() / 3)

        window.attributes = layoutParams
        // The transparent window background leaves only the layout's own background visible.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
