/*
 * Returns a new two-column weight array on each call, splitting columns seven to three.
 */
package com.belnevan.ihk.ihkbusiness.print.sunmi

internal object ServingPaperDishesWeightProvider : () -> IntArray {
    override fun invoke(): IntArray {
        return intArrayOf(7, 3)
    }
}
