/*
 * Money-formatting helpers for DescTextView that format an amount through rmb2f and pass it to
 * setValue.
 */
@file:JvmName("DescTextViewKt")

package com.belnevan.ihk.core.weidget.view

import android.view.View
import com.belnevan.ihk.common.tool.rmb2f
import java.math.BigDecimal

/**
 * 设置输入框为金额
 */
fun DescTextView.setMoney(money: Double?, negative: Boolean = false) {
    if (money == null) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE
        setValue(money.rmb2f(negative))
    }

}

/**
 * 设置输入框为金额
 */
fun DescTextView.setMoney(money: BigDecimal?, negative: Boolean = false) {
    // Unlike the Double overload, this one leaves visibility unchanged.
    setValue(money.rmb2f(negative))
}

/**
 * 设置输入框为金额 区分正负
 */
fun DescTextView.setMoneyCheckNumber(money: BigDecimal?) {
    // For example, -12.5 gives negative true and passes 12.5; null passes null with negative
    // false.
    val negative = (money ?: BigDecimal.ZERO) < BigDecimal.ZERO
    setValue(money?.abs().rmb2f(negative))
}
