/*
 * Function object that builds a new two-element array (1, 1) on every call.
 */
package com.belnevan.ihk.ihkbusiness.print.sunmi

internal object LeftRightWidgetArrayInitializer : () -> IntArray by { intArrayOf(1, 1) }
