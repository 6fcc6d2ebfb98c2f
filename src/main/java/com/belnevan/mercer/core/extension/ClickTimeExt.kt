package com.belnevan.mercer.core.extension

import android.view.View

/**
 * Function forms of [lastClickTime].
 */
fun View.getLastClickTime(): Long = lastClickTime

fun View.setLastClickTime(time: Long) {
    lastClickTime = time
}
