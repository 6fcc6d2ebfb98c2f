/*
 * Holds one function menu entry: string resource code and title, a drawable icon, and an optional
 * mutable count.
 */
package com.belnevan.ihk.ihkbusiness.machine.help

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class FunctionEntry(
    @StringRes val code: Int,
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
    var count: Int? = null
) {
}
