package com.belnevan.ihk.common.tool

import android.text.InputFilter
import java.math.BigDecimal

/**
 * Rejects any edit whose resulting text is not a number in min..max with at most decNum
 * decimals; decNum 0 allows no decimal point. Clearing the field is always allowed.
 */
fun inputNumberLimit(min: Number = 0, max: Number, decNum: Int = 2): InputFilter =
    InputFilter { source, start, end, dest, dstart, dend ->
        val result = dest.replaceRange(dstart, dend, source.subSequence(start, end)).toString()
        if (result.isEmpty() || result.isValidNumber(min, max, decNum)) null else dest.subSequence(dstart, dend)
    }

private fun String.isValidNumber(min: Number, max: Number, decNum: Int): Boolean {
    val point = indexOf('.')
    if (point >= 0 && (decNum <= 0 || length - point - 1 > decNum)) return false
    // "12." is still being typed and counts as 12.
    val value = removeSuffix(".").bigDecimalOrNull() ?: return false
    return value >= BigDecimal(min.toString()) && value <= BigDecimal(max.toString())
}

fun inputLengthLimit(max: Int): InputFilter = InputFilter.LengthFilter(max)

/**
 * The number as a BigDecimal, zero for null.
 */
fun Number?.valueNumber(): BigDecimal = this?.let { BigDecimal(it.toString()) } ?: BigDecimal.ZERO
