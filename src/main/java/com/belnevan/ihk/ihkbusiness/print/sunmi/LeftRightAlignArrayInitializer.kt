/*
 * Function object that builds a new two-element array (0, 2) on every call.
 */
package com.belnevan.ihk.ihkbusiness.print.sunmi

internal object LeftRightAlignArrayInitializer : () -> IntArray by { intArrayOf(0, 2) }
