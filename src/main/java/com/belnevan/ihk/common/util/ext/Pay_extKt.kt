/*
 * Turns numeric pay-type and pay-way codes into localized labels, and filters payments down to a
 * fixed set of pay-way codes.
 */
package com.belnevan.ihk.common.util.ext

import com.belnevan.ihk.common.model.bill.Payment
import com.belnevan.ihk.common.util.string
import com.belnevan.ihk.resource.R

/**
 * payWayList keeps only payments whose payWayCode appears here. The order of this list does not
 * change the result.
 */
val PAY_AWAY_LIST = arrayListOf(19, 1, 2, 4, 3, 18, 32, 33)

/**
 * Code 1 gets the same label as in payTypeText, but every other code gives an empty string instead
 * of the xianxia label.
 */
fun payTypeTextOffLineEmpty(payTypeCode: Int): String = when (payTypeCode) {
    1 -> string(R.string.xianshang)
    else -> ""
}

fun payTypeText(payTypeCode: Int): String = when (payTypeCode) {
    1 -> string(R.string.xianshang)
    else -> string(R.string.xianxia)
}

/**
 * Several codes share one label; for example, 1, 12 and 14 all give zhifubao. Codes not listed
 * fall through to qita.
 */
fun payWayText(payWay: Int): String = when (payWay) {
    // 支付宝
    1, 12, 14 -> string(R.string.zhifubao)
    // 微信
    2, 13, 15 -> string(R.string.weixin)
    // 银行卡
    4 -> string(R.string.yinhangka)
    // 现金
    3 -> string(R.string.xianjin)
    // 钱包
    0 -> string(R.string.badatong)

    //港澳
    8, 16, 17 -> string(R.string.zhifubao_hk)
    // Pay me
    9 -> string(R.string.pay_type_pay_me)
    // 银联支付
    10 -> string(R.string.pay_type_union_pay)
    // Visa(HSBC)
    11 -> string(R.string.visa)
    //会员余额
    32 -> string(R.string.member_balance)
    //会计调账
    33 -> string(R.string.order_accounting)
    //其他
    else -> string(R.string.qita)
}

fun payWayList(payments: List<Payment>): List<Payment> = payments.filter { PAY_AWAY_LIST.contains(it.payWayCode) }
