/*
 * Returns a new two-column alignment array for dish tables on each call.
 */
package com.belnevan.ihk.ihkbusiness.print.sunmi

internal object ServingPaperDishesAlignProvider : () -> IntArray {
    override fun invoke(): IntArray {
        return intArrayOf(0, 2)
    }

}
