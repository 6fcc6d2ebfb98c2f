package com.belnevan.ihk.common.tool

import com.blankj.utilcode.util.StringUtils
import com.belnevan.ihk.resource.R

import java.math.BigDecimal

/**
 * The sign is shown by picking the format string, not by the number passed in.
 */
private fun moneyFormat(negative: Boolean) = if (negative) R.string.hkd_d_negative else R.string.hkd_d

/**
 * 金额，不带小数点
 */
fun String?.rmb(negative: Boolean = false) = StringUtils.getString(moneyFormat(negative), getIntString())

/**
 * 金额，不带小数点，null 按 0 处理
 */
fun BigDecimal?.rmb(negative: Boolean = false) = StringUtils.getString(moneyFormat(negative), (this?.toDouble() ?: 0.0).getIntString())
fun Double?.rmb(negative: Boolean = false) = StringUtils.getString(moneyFormat(negative), this.getIntString())

/**
 * 金额，两位小数点
 */
fun String?.rmb2f(negative: Boolean = false) = StringUtils.getString(moneyFormat(negative), getTake2fNumber())
fun Double?.rmb2f(negative: Boolean = false) = StringUtils.getString(moneyFormat(negative), getTake2fNumber())
fun BigDecimal?.rmb2f(negative: Boolean = false) = StringUtils.getString(moneyFormat(negative), getTake2fNumber())

/**
 * The sign picks the format string and only the absolute value is passed in.
 */
fun BigDecimal?.rmb2fCheckNegative() = StringUtils.getString(moneyFormat(this.isNegative()), this?.abs().getTake2fNumber())

/**
 * Null, empty or unparsable text all give ZERO instead of throwing.
 */
fun String?.bigDecimalOrZero() = kotlin.runCatching { if (this != null) BigDecimal(this) else BigDecimal.ZERO }.getOrNull() ?: BigDecimal.ZERO


/**
 * Parses the Double's string form, so 0.1 stays 0.1 instead of its binary expansion. NaN and
 * infinity throw in parsing and give ZERO.
 */
fun Double?.bigDecimalOrZero() = kotlin.runCatching { if (this != null) BigDecimal("$this") else BigDecimal.ZERO }.getOrNull() ?: BigDecimal.ZERO
