/*
 * Window helpers; fullScreen adds the full-screen flag, hiding the status bar.
 */
package com.belnevan.mercer.core.util

import android.app.Activity
import android.view.WindowManager

object StatusBarUtil {
    /**
     * Hides the status bar.
     */
    fun fullScreen(activity: Activity) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}
