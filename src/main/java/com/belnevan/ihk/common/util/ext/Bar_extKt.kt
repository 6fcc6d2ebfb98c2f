/*
 * Activity helpers that recolour the status bar (light-mode icons by default) and the window
 * background, both white unless told otherwise.
 */
package com.belnevan.ihk.common.util.ext

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.annotation.ColorInt
import com.blankj.utilcode.util.BarUtils

fun Activity.changeBarColor(
    @ColorInt color: Int = Color.WHITE,
    isLightMode: Boolean = true,
) {
    BarUtils.setStatusBarColor(this, color)
    BarUtils.setStatusBarLightMode(this, isLightMode)
}

fun Activity.changeBackgroundColor(@ColorInt color: Int = Color.WHITE) {
    // If the window is null, nothing is changed.
    window?.setBackgroundDrawable(ColorDrawable(color))
}
