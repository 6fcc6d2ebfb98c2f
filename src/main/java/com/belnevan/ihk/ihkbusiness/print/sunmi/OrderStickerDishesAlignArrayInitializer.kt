/*
 * Function object that builds a new three-element array (0, 0, 2) on every call.
 */
package com.belnevan.ihk.ihkbusiness.print.sunmi

internal object OrderStickerDishesAlignArrayInitializer : () -> IntArray by { intArrayOf(0, 0, 2) }
