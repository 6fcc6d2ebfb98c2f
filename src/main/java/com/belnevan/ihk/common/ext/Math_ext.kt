/*
 * Small conversions: an Int flag to Boolean and back, a BigDecimal sign check, HALF_UP rounding
 * and mm:ss formatting of milliseconds.
 */
package com.belnevan.ihk.common.ext

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Only 1 maps to true; null and every other value give false.
 */
fun Int?.convert() = this?.let { this == 1 } ?: false

@JvmName("convertOf")
fun convert(value: Int?) = value.convert()

fun Boolean?.convert() = this?.let { if (it) 1 else 0 } ?: 0


fun BigDecimal?.greaterThanZero() = this?.let {
    it > BigDecimal.ZERO
} ?: false

/**
 * For example, 125000 ms gives 02:05.
 */
fun Long.countTimeFormat() = "${(this / (60 * 1000)).formatTime()}:${((this % (60 * 1000)) / 1000).formatTime()}"

fun Long.formatTime(format: String = "%02d") = String.format(format, this)

fun BigDecimal.halfUp(scale: Int = 2) = setScale(scale, RoundingMode.HALF_UP)
