/*
 * View extensions for TextView margins, visibility changes on one view or several, TabLayout
 * height from bold text metrics, and starting an Activity from a view's context; none of them
 * keeps state.
 */
package com.belnevan.ihk.common.util.ext

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.tabs.TabLayout
import com.belnevan.ihk.resource.R

/**
 * Sets margins only when the params are LinearLayout or ConstraintLayout ones; any other params
 * type is left unchanged.
 */
fun TextView.clearMargins() {
    val lp = layoutParams
    if (lp is LinearLayout.LayoutParams) {
        lp.setMargins(0, 0, 0, 0)
    }
    if (lp is ConstraintLayout.LayoutParams) {
        lp.setMargins(0, 0, 0, 0)
    }
}

fun TextView.margins(left: Int, top: Int = 0, right: Int = 0, bottom: Int = 0) {
    val lp = layoutParams
    if (lp is LinearLayout.LayoutParams) {
        lp.setMargins(left, top, right, bottom)
    }
    if (lp is ConstraintLayout.LayoutParams) {
        lp.setMargins(left, top, right, bottom)
    }
}

fun View.showOrHide(show: Boolean) {
    this.visibility = if (show) View.VISIBLE else View.GONE
}

/**
 * The JvmName is needed because both this function and the extension above compile to a static
 * showOrHide(View, boolean).
 */
@JvmName("showOrHideOf")
fun showOrHide(view: View, show: Boolean) = view.showOrHide(show)

fun TabLayout.compatHeight() {
    // Runs later on the view's message queue; the height is the bold text's line height at sp_7
    // plus dp_9.
    this.post {
        var padding = resources.getDimension(R.dimen.sp_7)
        var pt = Paint(Paint.ANTI_ALIAS_FLAG)
        pt.isFakeBoldText = true
        pt.textSize = padding
        val height =
            (pt.fontMetrics.bottom - pt.fontMetrics.top + resources.getDimension(R.dimen.dp_9)).toInt()
        val layoutParams = layoutParams
        layoutParams.height = height
        this.layoutParams = layoutParams
    }
}

fun View.visible() {
    this.visibility = View.VISIBLE
}

fun visible(vararg views: View) = views.forEach { it.visible() }

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun View.gone() {
    this.visibility = View.GONE
}

fun gone(vararg views: View) = views.forEach { it.gone() }

/**
 * The reified T gives the class at the call site, and block can set up the Intent before it
 * starts.
 */
inline fun <reified T : Activity> View.launcherActivity(block: Intent.() -> Unit = {}) {
    context.startActivity(Intent(context, T::class.java).apply(block))
}
