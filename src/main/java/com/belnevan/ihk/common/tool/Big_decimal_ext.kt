/*
 * Formats BigDecimal and Number values with DecimalFormat patterns and parses strings or Editable
 * text into BigDecimal with a fallback. It also offers a two-place rounding and zero checks.
 * Number.format and toFormat pass through Double and its string form, then share the BigDecimal
 * format path.
 */
package com.belnevan.ihk.common.tool

import android.text.Editable

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * 按 pattern 格式化，小于1000时截掉多余的整数位占位
 */
fun BigDecimal?.format(pattern: String = "0,000.00"): String {
    // Null gives the plain string "0" without applying the pattern.
    this ?: return BigDecimal.ZERO.toString()
    var realPattern = pattern
    // Below 1000 the pattern drops leading integer placeholders to fit the digit count. For 12.5
    // with "0,000.00", "." sits at 5 and "12" has length 2, so the pattern becomes substring(3) =
    // "00.00" and the output is "12.50" rather than "0,012.50".
    if (this < BigDecimal.valueOf(1000)) {
        val lastIndexOf = pattern.lastIndexOf(".")
        val index = if (lastIndexOf == -1) pattern.length else lastIndexOf
        // If the start index goes negative, as with 123 and "0.00" (1 - 3 = -2), substring throws
        // and the original pattern is kept.
        try {
            realPattern = pattern.substring(index - this.toInt().toString().length)
        } catch (e: Exception) {

        }
    }

    return DecimalFormat(realPattern).format(this)
}

fun Number?.format(pattern: String = "0.00"): String {
    // The string form keeps the short decimal: Int 3 becomes "3.0" and formats as "3.00".
    val bigDecimal = this?.toDouble()
        ?.let { BigDecimal(it.toString()) }
       return bigDecimal.format(pattern)
}

/**
 * 经 Double 转换后按 pattern 格式化
 */
fun BigDecimal?.toFormat(pattern: String = "0.00"): String {
    // Passing through Double drops any digits beyond double precision before formatting.
    val bigDecimal = this?.toDouble()
        ?.let { BigDecimal(it.toString()) }
    return bigDecimal.format(pattern)
}


/**
 * 尝试获取BigDecimal,异常情况返回默认值
 */
fun String?.bigDecimal(defaultValue: BigDecimal? = BigDecimal.ZERO): BigDecimal? {
    return try {
        // Null and empty strings return defaultValue, and so does unparseable text, through the
        // catch.
        if (!isNullOrEmpty()) {
            BigDecimal(this)
        } else defaultValue
    } catch (e: Exception) {
        defaultValue
    }
}

/**
 * Uses null as the fallback, so blank or invalid input reads as null rather than zero.
 */
fun Editable?.bigDecimal() = this?.toString().bigDecimal(null)

/**
 * 保留2位<br/>
 * 舍弃模式为四舍五入
 */
fun BigDecimal.amountScaleTwoHalfUp(): BigDecimal {
    // 2.345 becomes 2.35 and 2.344 becomes 2.34.
    return setScale(2, RoundingMode.HALF_UP)
}

fun BigDecimal.equalsZero(): Boolean {
    // compareTo ignores scale, so 0.00 counts as zero, whereas equals(BigDecimal.ZERO) would
    // return false.
    return compareTo(BigDecimal.ZERO) == 0
}

/**
 * 是否大于零
 */
fun BigDecimal.moreThanZero(): Boolean {
    return compareTo(BigDecimal.ZERO) > 0
}
