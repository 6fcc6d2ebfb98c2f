/*
 * Keeps an integer in a view tag and shows an image view as open or closed from it.
 */
package com.belnevan.ihk.core.util

import android.view.View
import android.widget.ImageView
import com.belnevan.ihk.resource.R

fun View.tag(key: Int = R.id.view_tag): Int {
    // A missing tag reads as 0.
    getTag(key)?.run { return this.toString().toInt() }
    return 0
}

fun View.tag(value: Int, key: Int = R.id.view_tag) = setTag(key, value)

/**
 * Null is treated as 0, and any nonzero value shows open.
 */
fun ImageView.renderStatus(value: Int?, key: Int = R.id.view_tag, open: Int = R.mipmap.bg_btn_opend, close: Int = R.mipmap.bg_btn_closed) {
    val checked = (value ?: 0).convert()
    setImageResource(if (checked) open else close)
    tag(value ?: 0, key)
}

private fun Int.convert(): Boolean {
    return this != 0
}
