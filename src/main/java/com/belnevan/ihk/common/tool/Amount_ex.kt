/*
 * Formats amounts as display strings and parses text or doubles into BigDecimal. Each format
 * function converts the value with intString or take2fNumber, then puts it into one of two string
 * resources chosen by the negative flag. The parsers fall back to zero when there is no usable
 * value. The JvmName functions expose the extensions as plain calls for Java callers.
 */
package com.belnevan.ihk.common.tool

import com.blankj.utilcode.util.StringUtils
import com.belnevan.ihk.resource.R

import java.math.BigDecimal

/**
 * Picks R.string.hkd_d_negative when negative is true and R.string.hkd_d otherwise; the flag only
 * chooses the template and never changes the value.
 */
private fun moneyFormat(negative: Boolean) = if (negative) R.string.hkd_d_negative else R.string.hkd_d

/**
 * 金额，不带小数点
 */
fun String?.rmb(negative: Boolean = false) = StringUtils.getString(moneyFormat(negative), intString)
@JvmName("rmbOf") fun rmb(value: String?, negative: Boolean = false) = value.rmb(negative)

/**
 * 金额，不带小数点，null 按 0 处理
 */
fun BigDecimal?.rmb(negative: Boolean = false) = StringUtils.getString(moneyFormat(negative), (this?.toDouble() ?: 0.0).intString)
@JvmName("rmbOf") fun rmb(value: BigDecimal?, negative: Boolean = false) = value.rmb(negative)
fun Double?.rmb(negative: Boolean = false) = StringUtils.getString(moneyFormat(negative), this.intString)

/**
 * 金额，两位小数点
 */
fun String?.rmb2f(negative: Boolean = false) = StringUtils.getString(moneyFormat(negative), take2fNumber)
fun Double?.rmb2f(negative: Boolean = false) = StringUtils.getString(moneyFormat(negative), take2fNumber)
fun BigDecimal?.rmb2f(negative: Boolean = false) = StringUtils.getString(moneyFormat(negative), take2fNumber)
@JvmName("rmb2fOf") fun rmb2f(value: BigDecimal?, negative: Boolean = false) = value.rmb2f(negative)

/**
 * The sign, read through isNegative, chooses the template, while the absolute value is what gets
 * formatted, so only the template carries a minus sign.
 */
fun BigDecimal?.rmb2fCheckNegative() = StringUtils.getString(moneyFormat(isNegative(this)), this?.abs().take2fNumber)

/**
 * Null yields ZERO, and text that BigDecimal rejects, such as "12a", throws inside runCatching and
 * also yields ZERO.
 */
fun String?.bigDecimalOrZero() = kotlin.runCatching { if (this != null) BigDecimal(this) else BigDecimal.ZERO }.getOrNull() ?: BigDecimal.ZERO


/**
 * Builds from the Double's string form, so 0.1 becomes exactly 0.1 rather than its binary
 * expansion; NaN and infinities fail to parse and yield ZERO.
 */
fun Double?.bigDecimalOrZero() = kotlin.runCatching { if (this != null) BigDecimal("$this") else BigDecimal.ZERO }.getOrNull() ?: BigDecimal.ZERO
