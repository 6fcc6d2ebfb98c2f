/*
 * Extension helpers for merging a date with a time of day, null-safe fallbacks to BigDecimal zero,
 * sign checks and lenient string-to-BigDecimal parsing.
 */
package com.belnevan.ihk.common.tool

import java.math.BigDecimal
import java.util.Date

/**
 * 将本时间戳的日期与 [time] 的时间拼接后解析成时间戳，解析失败返回 0
 */
fun Long.toDateStr(
    /**日期取本时间戳的年月日，时间取本参数的时分*/
    time: Long,
    dateFormat: DateFormat = YYYY_MM_DD_1, timeFormat: DateFormat = HH_MM_1,
    dateTimeFormat: DateFormat = YYYY_MM_DD_HH_MM_1,

    ): Long {

    // The date text comes from this and the time text from time, joined by one space; a null parse
    // result becomes 0.
    val date: Date? = dateTimeFormat.parse(dateFormat.format(Date(this)) + " " + timeFormat.format(Date(time)))
    return date?.time ?: 0L

}

fun Double?.format(): String {
    if (this == null) {
        return ""
    }
    // Going through toString keeps 0.1 as "0.1" instead of the long binary expansion
    // BigDecimal(0.1) gives.
    return BigDecimal(this.toString()).toFormat()
}

fun BigDecimal?.minimumToZero(): BigDecimal {
    if (this == null) {
        return BigDecimal.ZERO
    }
    // Zero and negatives both map to ZERO, so -2.5 becomes 0.
    if (this <= BigDecimal.ZERO) {
        return BigDecimal.ZERO
    }
    return this

}


fun BigDecimal?.valueOrZero(): BigDecimal {
    if (this == null) {
        return BigDecimal.ZERO
    }
    return this
}

fun BigDecimal?.isNegative(): Boolean {
    return this != null && this < BigDecimal.ZERO
}
@JvmName("isNegativeOf")
fun isNegative(value: BigDecimal?) = value.isNegative()
fun BigDecimal?.isGreaterThanZero(): Boolean {
    return this!=null&&this>BigDecimal.ZERO
}
fun String?.bigDecimalOrNull(): BigDecimal? {
    // Malformed text such as "abc" throws inside runCatching and yields null, as a null receiver
    // does.
    return kotlin.runCatching {
        this?.let { BigDecimal(it) }
    }.getOrNull()
}
