/*
 * Builds ordered lists of payment kinds and maps an integer code to a Pay or its text. Every
 * lookup treats code 5 as 18.
 */
package com.belnevan.ihk.core

import com.blankj.utilcode.util.StringUtils
import com.belnevan.ihk.resource.R

val PAY_WAY = arrayListOf(
    Cash,
    Wechat,
    AliPay,
    Octopus,
    BankCard,
    Other
)

val ORDER_LIST_PAY_WAY = arrayListOf<Pay>().apply {
    addAll(PAY_WAY)
    add(UserPayment)
}

private val ALL_PAY_WAYS_EXCLUDE_USER = arrayListOf(
    Octopus,
    AliPay,
    Wechat,
    Cash,
    BankCard,
    Other,
    CouponPayment,
    AliPayHK,
    PayMe,
    UnionPay,
    VISA,
    MoneySideAliPay,
    MoneySideWechat,
    AllinPayAliPay,
    AllinPayWechat,
    MoneySideAliPayHK,
    AllinPayAliPayHK
)

val ALL_PAY_WAYS_TO_SHOW = arrayListOf<Pay>().apply {
    addAll(ALL_PAY_WAYS_EXCLUDE_USER)
    add(UserPayment)
}

val ALL_PAY_WAYS = arrayListOf<Pay>().apply {
    addAll(ALL_PAY_WAYS_EXCLUDE_USER)
    add(Balance)
}

/**
 * Code 6 matches UserPayment here because this list holds it and not Balance; an unmatched code
 * falls back to R.string.default_pay_way.
 */
fun payWayText(value: Int): String {
    return ALL_PAY_WAYS_TO_SHOW
        .find { it.code == (if (value == 5) 18 else value) }
        ?.stringRes
        .let { StringUtils.getString(it ?: R.string.default_pay_way) }
}

/**
 * This list holds Balance instead of UserPayment, so payWay(6) returns Balance; an unmatched code
 * gives null.
 */
fun payWay(value: Int): Pay? {
    return ALL_PAY_WAYS
        .find { it.code == (if (value == 5) 18 else value) }
}

/**
 * 是否是平台支持的支付
 */
fun inMerchantPayWay(value: Int): Boolean {
    return ALL_PAY_WAYS_TO_SHOW
        .any { it.code == (if (value == 5) 18 else value) }
}

val SUPPORTED_PAY_WAYS = arrayListOf(
    Wechat,
    AliPayHK, //支付宝港版
    AliPay, //支付宝大陆版
    Balance, //余额
    MoneySideAliPay,
    MoneySideAliPayHK,
    MoneySideWechat,
    AllinPayAliPay,
    AllinPayAliPayHK,
    AllinPayWechat,
    UnionPay,
    PayMe
)

/**
 * The codes follow SUPPORTED_PAY_WAYS order, so the first is Wechat's 2.
 */
val SUPPORTED_PAY_WAY_CODES = SUPPORTED_PAY_WAYS
    .map { it.code }
