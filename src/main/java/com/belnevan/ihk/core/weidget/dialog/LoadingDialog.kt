/*
 * Builds a loading dialog in code. The text view exists from construction, so loadingText can be
 * set before or after show. onCreate places the text under a spinner on a rounded, translucent box
 * and clears the window background so only that box shows.
 */
package com.belnevan.ihk.core.weidget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A small dark box with a spinner and an optional text, shown while a request runs. It cannot be
 * cancelled by the user; the caller dismisses it.
 */
class LoadingDialog(context: Context) : Dialog(context) {

    /**
     * Created with the dialog rather than in onCreate, so the loadingText setter has a view to
     * write to before the dialog is first shown. It starts hidden, which matches the empty default
     * text.
     */
    private val textView = TextView(context).apply {
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        gravity = Gravity.CENTER
        visibility = View.GONE
    }

    /**
     * The text under the spinner; a blank text hides it.
     */
    var loadingText: String = ""
        set(value) {
            field = value
            textView.text = value
            // Blank also covers whitespace-only text, so "  " hides the view.
            textView.visibility = if (value.isBlank()) View.GONE else View.VISIBLE
        }

    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val padding = dp(20f)
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            minimumWidth = dp(100f)
            minimumHeight = dp(100f)
            setPadding(padding, padding, padding, padding)
            background = GradientDrawable().apply {
                // Black with alpha 0xB3 (179 of 255), about 70 % opaque.
                setColor(Color.parseColor("#B3000000"))
                cornerRadius = dp(8f).toFloat()
            }
            addView(ProgressBar(context))
            addView(textView, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply { topMargin = dp(10f) })
        }
        setContentView(content)
        // Removes the default dialog frame so only the rounded box is visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Converts dp to pixels by the screen density and truncates, so at density 2, dp(20f) gives
     * 40.
     */
    private fun dp(value: Float): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics
    ).toInt()
}
