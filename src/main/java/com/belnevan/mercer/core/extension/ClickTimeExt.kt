/*
 * Each pair of functions reads or writes the same per-view value through lastClickTime.
 */
package com.belnevan.mercer.core.extension

import android.view.View

/**
 * Function forms of [lastClickTime].
 */
fun View.getLastClickTime(): Long = lastClickTime

/**
 * JvmName avoids a clash with the extension form, which compiles to the same static signature.
 */
@JvmName("getLastClickTimeOf")
fun getLastClickTime(view: View): Long = view.getLastClickTime()

fun View.setLastClickTime(time: Long) {
    lastClickTime = time
}

@JvmName("setLastClickTimeOf")
fun setLastClickTime(view: View, time: Long) = view.setLastClickTime(time)
