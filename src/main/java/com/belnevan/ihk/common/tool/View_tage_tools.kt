/*
 * Stores any value under a view tag key. Reads use a safe cast, so a missing or mistyped tag gives
 * null or the default.
 */
package com.belnevan.ihk.common.tool

import android.view.View

import com.belnevan.ihk.resource.R

fun <T> View.value(value: T, tag: Int = R.id.view_tag) {
    setTag(tag, value)
}

inline fun <reified T> View.valueNotNull(defaultValue: T, tag: Int = R.id.view_tag): T {
    return this.getTag(tag) as? T ?: defaultValue
}

inline fun <reified T> View.valueNullable(tag: Int = R.id.view_tag): T? {
    return this.getTag(tag) as? T
}
