/*
 * Function object that builds a new array (45, 25, 30) on every call; the three values add up to
 * 100.
 */
package com.belnevan.ihk.ihkbusiness.print.sunmi

internal object OrderStickerDishesWeightArrayInitializer : () -> IntArray by { intArrayOf(45, 25, 30) }
