/*
 * Collects billing helpers: fee and discount labels built from string resources, percentage
 * discount amounts rounded half-up to two decimal places, and amounts written through the hkd_d
 * string into NextImageTextView text.
 */
package com.belnevan.ihk.ihkbusiness.machine.help

import com.belnevan.ihk.common.tool.toFormat
import com.belnevan.ihk.common.util.string
import com.belnevan.ihk.core.weidget.view.NextImageTextView
import com.belnevan.ihk.resource.R

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 账单处理
 */
object BillHelp {
    /**
     * 茶位费及人数
     */
    fun teaFeeStr(teaFee: BigDecimal?): String {
        return string(R.string.chaweifei_ren, teaFee.toString())
    }

    /**
     * 菜品打折formatter
     */
    fun merchantDiscount(discount: Number): String {
        return "${string(R.string.discount_on_dishes)} (-${discount}%)"
    }

    /**
     * Example: sumAmount 100.00 with subDiscount 15 gives 100.00 × 0.15 = 15.00. Dividing by 100
     * always terminates, so the divide call cannot fail on rounding.
     */
    fun calculateDiscountAmount(sumAmount: BigDecimal, subDiscount: Int): BigDecimal {
        return sumAmount.multiply(BigDecimal(subDiscount).divide(BigDecimal(100)))
            .setScale(2, RoundingMode.HALF_UP)
    }

    /**
     * Works like calculateDiscountAmount but parses the percentage from text, so "12.5" on 100
     * gives 12.50. Text that is not a number makes the BigDecimal constructor throw
     * NumberFormatException.
     */
    fun discountAmount(sumAmount: BigDecimal,discount:String): BigDecimal {
        return sumAmount.multiply(BigDecimal(discount).divide(BigDecimal(100)))
            .setScale(2, RoundingMode.HALF_UP)
    }

    /**
     * 菜品打折formatter
     */
    fun merchantDiscountAmount(amount: BigDecimal): String {
        var num = amount
        // Negative amounts are clamped to zero, so -3 shows as a minus sign before 0.00 rather
        // than as a double minus.
        if (amount.compareTo(BigDecimal.ZERO) < 0) num = BigDecimal.ZERO
        return "-${string(com.belvazo.merchant.machine.R.string.hkd_d, num.toFormat("0.00"))}"
    }


    /**
     * 设置原价
     */
    fun setAmount(view: NextImageTextView, amount: BigDecimal) {
        view.setIllustrateText(string(com.belvazo.merchant.machine.R.string.hkd_d, amount.toFormat()))
    }

    /**
     * 设置原价删除线
     */
    fun setStrikethroughAmount(view: NextImageTextView, amount: BigDecimal) {
        view.setIllustrateStrikethroughText(string(com.belvazo.merchant.machine.R.string.hkd_d, amount.toFormat()))
    }
}
