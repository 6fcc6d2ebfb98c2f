/*
 * Named integers for zero, one and two digits, and one hundred.
 */
package com.belnevan.ihk.common.constant

object MathConst {

    const val ZERO = 0

    const val NUMBER_OF_DIGITS_ONE = 1

    const val NUMBER_OF_DIGITS_TWO = 2

    const val ONE_HUNDRED = 100

}
