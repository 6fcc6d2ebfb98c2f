/*
 * Builds the rows shown in the sections of a daily report, and also holds checks on whether a
 * section is empty. Each row is a Triple of label, order count and formatted amount. Each listOf,
 * listOf2 and listOf3 extension takes a nullable receiver. When the receiver is null it returns
 * the same labels in the same order with zero counts, so a missing section still yields rows. The
 * IsEmpty checks build these lists and then inspect them, so they depend on the row builders
 * below. dateList holds the date-range choices, and reset returns it to having only its first
 * entry selected.
 */
package com.belnevan.ihk.common.model.data

import com.belnevan.ihk.common.tool.rmb2f
import com.belnevan.ihk.common.util.string
import com.belnevan.ihk.resource.R
import java.math.BigDecimal

/**
 * Returns true when every row of all three finish lists has an order count of 0. Amounts are never
 * compared, so a row with 0 orders and a nonzero amount still counts as empty. A null receiver
 * produces only placeholder rows, so it returns true. Because && short-circuits, listOf2 and
 * listOf3 are built only when the earlier lists are all zero.
 */
fun DailyReportFinishVO?.finishDataIsEmpty(): Boolean {
    return listOf().all { it.second == 0 } && listOf2().all { it.second == 0 } && listOf3().all { it.second == 0 }
}

fun DailyReportDineTypeVO?.dineDataIsEmpty(): Boolean {
    return listOf().isEmpty() && listOf3().isEmpty()
}

fun DailyReportTakeawayTypeVO?.takeOutDataIsEmpty(): Boolean {
    return listOf().isEmpty() && listOf3().isEmpty()
}

fun DailyReportTakeoutTypeVO?.takeAwayDataIsEmpty(): Boolean {
    return listOf().isEmpty() && listOf2().isEmpty() && listOf3().isEmpty()
}

/**
 * Each section field is passed straight to a check defined on a nullable receiver, so a missing
 * section needs no null handling here. && stops at the first check that returns false.
 */
fun DailyReport.orderTypeDataIsEmpty(): Boolean {
    return dailyReportDineTypeVO.dineDataIsEmpty() &&
            dailyReportTakewayTypeVO.takeOutDataIsEmpty() &&
            dailyReportTakeoutTypeVO.takeAwayDataIsEmpty()
}

fun DailyReportOfflineVO?.offlineDataIsEmpty(): Boolean {
    return listOf().isEmpty()
}

fun DailyReportOnlinePayVO?.onlineDataIsEmpty(): Boolean {
    return listOf().isEmpty()
}

/**
 * This is a top-level property, so its labels are resolved once, when this file's top-level code
 * is first initialized, and they keep the language in effect at that moment. Only the first entry
 * is built with true, which is the same state reset restores. The numbers 3 and 7 are format
 * arguments for the same string resource.
 */
val dateList: MutableList<DateChart> = mutableListOf(
    DateChart(string(R.string.jinri), true),
    DateChart(string(R.string._s_tian, 3), false),
    DateChart(string(R.string._s_tian, 7), false),
    DateChart(string(R.string.zidingyi), false),
)

/**
 * Gives ten rows in both branches, and the two branches must stay in step: same labels, same
 * order, same sign flag. For example, a null receiver yields (shangpinyuanzongjia, 0, ZERO
 * formatted unsigned) first and then four rows formatted with negative = true, which mirrors the
 * rmb2f(true) rows below. finishDataIsEmpty reads the count in each of these rows.
 */
fun DailyReportFinishVO?.listOf(): List<Triple<String, Int, String>> {
    return if (this == null) {
        mutableListOf<Triple<String, Int, String>>().apply {
            addDefault(string(R.string.shangpinyuanzongjia))
            addDefault(string(R.string.fuwufei))
            addDefault(string(R.string.chaweifei))
            addDefault(string(R.string.dabaofei))
            addDefault(string(R.string.order_minimum_consumption))
            addDefault(string(R.string.order_paid_delivery_fee))
            addDefault(string(R.string.coupon_reduction), negative = true)
            addDefault(string(R.string.dianpuzhekou), negative = true)
            addDefault(string(R.string.dianpujianmian), negative = true)
            addDefault(string(R.string.moling), negative = true)
        }
    } else {
        mutableListOf<Triple<String, Int, String>>().apply {
            add(Triple(string(R.string.shangpinyuanzongjia), goodsTotalOrder, goodsTotalPrice.rmb2f()))
            add(Triple(string(R.string.fuwufei), serviceTotalOrder, serviceTotalPrice.rmb2f()))
            add(Triple(string(R.string.chaweifei), teaTotalOrder, teaTotalPrice.rmb2f()))
            add(Triple(string(R.string.dabaofei), baleTotalOrder, baleTotalPrice.rmb2f()))
            add(Triple(string(R.string.order_minimum_consumption), minDiffTotalOrder, minDiffTotalPrice.rmb2f()))
            add(Triple(string(R.string.order_paid_delivery_fee), deliveryTotalOrder, deliveryTotalPrice.rmb2f()))
            // From here to the end of the list, each amount is formatted with true. This matches
            // negative = true for the same labels in the null branch.
            add(Triple(string(R.string.coupon_reduction), couponTotalOrder, couponTotalPrice.rmb2f(true)))
            add(Triple(string(R.string.dianpuzhekou), discountTotalOrder, discountTotalPrice.rmb2f(true)))
            add(Triple(string(R.string.dianpujianmian), reduceTotalOrder, reduceTotalPrice.rmb2f(true)))
            add(Triple(string(R.string.moling), wipeOffTotalOrder, wipeOffTotalPrice.rmb2f(true)))
        }
    }
}

/**
 * Gives two rows, and both are formatted with true in either branch. The amounts come from the
 * adminDelivery fields and from the vallatformDistributionFeeRefundPrice field, whose names are
 * used as they stand.
 */
fun DailyReportFinishVO?.listOf2(): List<Triple<String, Int, String>> {
    return if (this == null) {
        mutableListOf<Triple<String, Int, String>>().apply {
            addDefault(string(R.string.order_platform_distribution_fee), negative = true)
            addDefault(string(R.string.order_shipping_fee_refund), negative = true)
        }
    } else {
        mutableListOf<Triple<String, Int, String>>().apply {
            add(Triple(string(R.string.order_platform_distribution_fee), adminDeliveryTotalOrder, adminDeliveryTotalPrice.rmb2f(true)))
            add(Triple(string(R.string.order_shipping_fee_refund), latformDistributionFeeRefundOrder, vallatformDistributionFeeRefundPrice.rmb2f(true)))
        }
    }
}

/**
 * Gives one unsigned refund row. It is the third group that finishDataIsEmpty checks for zero
 * counts.
 */
fun DailyReportFinishVO?.listOf3(): List<Triple<String, Int, String>> {
    return if (this == null) {
        mutableListOf<Triple<String, Int, String>>().apply {
            addDefault(string(R.string.tuikuan))
        }
    } else {
        mutableListOf<Triple<String, Int, String>>().apply {
            add(Triple(string(R.string.tuikuan), refundTotalOrder, refundTotalPrice.rmb2f()))
        }
    }
}

/**
 * Gives seven rows. The first takes its count and amount from orderTotalCount and orderTotalMoney
 * instead of the TotalOrder/TotalPrice pairs used by the rows after it. The last four rows are
 * signed, and the null branch mirrors them with negative = true.
 */
fun DailyReportDineTypeVO?.listOf(): List<Triple<String, Int, String>> {
    return if (this == null) {
        mutableListOf<Triple<String, Int, String>>().apply {
            addDefault(string(R.string.tangshidingdan))
            addDefault(string(R.string.fuwufei))
            addDefault(string(R.string.chaweifei))
            addDefault(string(R.string.coupon_reduction), negative = true)
            addDefault(string(R.string.dianpuzhekou), negative = true)
            addDefault(string(R.string.dianpujianmian), negative = true)
            addDefault(string(R.string.moling), negative = true)
        }
    } else {
        mutableListOf<Triple<String, Int, String>>().apply {
            add(Triple(string(R.string.tangshidingdan), orderTotalCount, orderTotalMoney.rmb2f()))
            add(Triple(string(R.string.fuwufei), serviceTotalOrder, serviceTotalPrice.rmb2f()))
            add(Triple(string(R.string.chaweifei), teaTotalOrder, teaTotalPrice.rmb2f()))
            add(Triple(string(R.string.coupon_reduction), couponTotalOrder, couponTotalPrice.rmb2f(true)))
            add(Triple(string(R.string.dianpuzhekou), discountTotalOrder, discountTotalPrice.rmb2f(true)))
            add(Triple(string(R.string.dianpujianmian), reduceTotalOrder, reduceTotalPrice.rmb2f(true)))
            add(Triple(string(R.string.moling), wipeOffTotalOrder, wipeOffTotalPrice.rmb2f(true)))
        }
    }
}

/**
 * Gives a single chargeback row, formatted without the sign flag in both branches.
 */
fun DailyReportDineTypeVO?.listOf3(): List<Triple<String, Int, String>> {
    return if (this == null) {
        mutableListOf<Triple<String, Int, String>>().apply {
            addDefault(string(R.string.order_chargeback))
        }
    } else {
        mutableListOf<Triple<String, Int, String>>().apply {
            add(Triple(string(R.string.order_chargeback), refundTotalOrder, refundTotalPrice.rmb2f()))
        }
    }
}

/**
 * Gives five rows. The dabaofei row comes first and is unsigned, and the four deduction rows after
 * it are formatted with true. The label order matches the null branch, so placeholder and real
 * rows line up.
 */
fun DailyReportTakeoutTypeVO?.listOf(): List<Triple<String, Int, String>> {
    return if (this == null) {
        mutableListOf<Triple<String, Int, String>>().apply {
            addDefault(string(R.string.dabaofei))
            addDefault(string(R.string.coupon_reduction), negative = true)
            addDefault(string(R.string.dianpuzhekou), negative = true)
            addDefault(string(R.string.dianpujianmian), negative = true)
            addDefault(string(R.string.moling), negative = true)
        }
    } else {
        mutableListOf<Triple<String, Int, String>>().apply {
            add(Triple(string(R.string.dabaofei), baleTotalOrder, baleTotalPrice.rmb2f()))
            add(Triple(string(R.string.coupon_reduction), couponTotalOrder, couponTotalPrice.rmb2f(true)))
            add(Triple(string(R.string.dianpuzhekou), discountTotalOrder, discountTotalPrice.rmb2f(true)))
            add(Triple(string(R.string.dianpujianmian), reduceTotalOrder, reduceTotalPrice.rmb2f(true)))
            add(Triple(string(R.string.moling), wipeOffTotalOrder, wipeOffTotalPrice.rmb2f(true)))
        }
    }
}

/**
 * Gives a single pingtaibutie row, formatted without the sign flag. This differs from the listOf2
 * rows of the finish and takeaway sections, which pass true.
 */
fun DailyReportTakeoutTypeVO?.listOf2(): List<Triple<String, Int, String>> {
    return if (this == null) {
        mutableListOf<Triple<String, Int, String>>().apply {
            addDefault(string(R.string.pingtaibutie))
        }
    } else {
        mutableListOf<Triple<String, Int, String>>().apply {
            add(Triple(string(R.string.pingtaibutie), platSubsidyTotalOrder, platSubsidyTotalPrice.rmb2f()))
        }
    }
}

fun DailyReportTakeoutTypeVO?.listOf3(): List<Triple<String, Int, String>> {
    return if (this == null) {
        mutableListOf<Triple<String, Int, String>>().apply {
            addDefault(string(R.string.order_chargeback))
        }
    } else {
        mutableListOf<Triple<String, Int, String>>().apply {
            add(Triple(string(R.string.order_chargeback), refundTotalOrder, refundTotalPrice.rmb2f()))
        }
    }
}

/**
 * Gives four rows, and only the coupon-reduction row is signed. The minimum-spend row here uses
 * the order_minimum_spend_difference label, while the finish section uses
 * order_minimum_consumption.
 */
fun DailyReportTakeawayTypeVO?.listOf(): List<Triple<String, Int, String>> {
    return if (this == null) {
        mutableListOf<Triple<String, Int, String>>().apply {
            addDefault(string(R.string.dabaofei))
            addDefault(string(R.string.order_minimum_spend_difference))
            addDefault(string(R.string.order_paid_delivery_fee))
            addDefault(string(R.string.coupon_reduction), negative = true)
        }
    } else {
        mutableListOf<Triple<String, Int, String>>().apply {
            add(Triple(string(R.string.dabaofei), baleTotalOrder, baleTotalPrice.rmb2f()))
            add(Triple(string(R.string.order_minimum_spend_difference), minDiffTotalOrder, minDiffTotalPrice.rmb2f()))
            add(Triple(string(R.string.order_paid_delivery_fee), deliveryTotalOrder, deliveryTotalPrice.rmb2f()))
            add(Triple(string(R.string.coupon_reduction), couponTotalOrder, couponTotalPrice.rmb2f(true)))
        }
    }
}

/**
 * Gives two fee rows, both formatted with true. The counts and amounts are read from the
 * latformDistributionFee fields, whose names are used as they stand.
 */
fun DailyReportTakeawayTypeVO?.listOf2(): List<Triple<String, Int, String>> {
    return if (this == null) {
        mutableListOf<Triple<String, Int, String>>().apply {
            addDefault(string(R.string.order_platform_distribution_fee), negative = true)
            addDefault(string(R.string.order_shipping_fee_refund), negative = true)
        }
    } else {
        mutableListOf<Triple<String, Int, String>>().apply {
            add(Triple(string(R.string.order_platform_distribution_fee), latformDistributionFeeOrder, latformDistributionFeePrice.rmb2f(true)))
            add(Triple(string(R.string.order_shipping_fee_refund), latformDistributionFeeRefundOrder, latformDistributionFeeRefundPrice.rmb2f(true)))
        }
    }
}

fun DailyReportTakeawayTypeVO?.listOf3(): List<Triple<String, Int, String>> {
    return if (this == null) {
        mutableListOf<Triple<String, Int, String>>().apply {
            addDefault(string(R.string.order_chargeback))
        }
    } else {
        mutableListOf<Triple<String, Int, String>>().apply {
            add(Triple(string(R.string.order_chargeback), refundTotalOrder, refundTotalPrice.rmb2f()))
        }
    }
}

/**
 * Gives four rows, none of them signed. The WeChat amount comes from collectMoneyWxlPrice, whose
 * name differs from the pattern of the other three fields.
 */
fun DailyReportOnlinePayVO?.listOf(): List<Triple<String, Int, String>> {
    return if (this == null) {
        mutableListOf<Triple<String, Int, String>>().apply {
            addDefault(string(R.string.order_collect_money_we_chat))
            addDefault(string(R.string.order_collect_money_alipay))
            addDefault(string(R.string.order_collect_money_union))
            addDefault(string(R.string.pay_type_member_code))
        }
    } else {
        mutableListOf<Triple<String, Int, String>>().apply {
            add(Triple(string(R.string.order_collect_money_we_chat), collectMoneyWxOrder, collectMoneyWxlPrice.rmb2f()))
            add(Triple(string(R.string.order_collect_money_alipay), collectMoneyZfbOrder, collectMoneyZfbPrice.rmb2f()))
            add(Triple(string(R.string.order_collect_money_union), collectMoneyYsfOrder, collectMoneyYsfPrice.rmb2f()))
            add(Triple(string(R.string.pay_type_member_code), memberMoneyOrder, memberMoneyPrice.rmb2f()))
        }
    }
}

/**
 * Gives eight payment-method rows, all unsigned. The null branch keeps the same order, from
 * xianjin through qita.
 */
fun DailyReportOfflineVO?.listOf(): List<Triple<String, Int, String>> {
    return if (this == null) {
        mutableListOf<Triple<String, Int, String>>().apply {
            addDefault(string(R.string.xianjin))
            addDefault(string(R.string.weixin))
            addDefault(string(R.string.zhifubao))
            addDefault(string(R.string.order_collect_money))
            addDefault(string(R.string.yinhangka))
            addDefault(string(R.string.pay_type_member_code))
            addDefault(string(R.string.order_accounting))
            addDefault(string(R.string.qita))
        }
    } else {
        mutableListOf<Triple<String, Int, String>>().apply {
            add(Triple(string(R.string.xianjin), cashTotalOrder, cashTotalPrice.rmb2f()))
            add(Triple(string(R.string.weixin), wechatTotalOrder, wechatTotalPrice.rmb2f()))
            add(Triple(string(R.string.zhifubao), aliTotalOrder, aliTotalPrice.rmb2f()))
            add(Triple(string(R.string.order_collect_money), collectMoneyOrder, collectMoneyPrice.rmb2f()))
            add(Triple(string(R.string.yinhangka), bankCardTotalOrder, bankCardTotalPrice.rmb2f()))
            add(Triple(string(R.string.pay_type_member_code), memberMoneyOrder, memberMoneyPrice.rmb2f()))
            add(Triple(string(R.string.order_accounting), chargeToAnAccountOrder, chargeToAnAccountPrice.rmb2f()))
            add(Triple(string(R.string.qita), otherTotalOrder, otherTotalPrice.rmb2f()))
        }
    }
}

// Adds a placeholder row with zero orders and a zero amount.
private fun MutableList<Triple<String, Int, String>>.addDefault(title: String, negative: Boolean = false) {
    // negative is passed on to rmb2f, so a placeholder's zero amount is formatted the same way as
    // the real row for that label.
    add(Triple(title, 0, BigDecimal.ZERO.rmb2f(negative)))
}

/**
 * Clears every selected entry and then selects the first one. For example, selections of false,
 * true, false, false become true, false, false, false. first() throws NoSuchElementException on an
 * empty list, so the list must hold at least one entry.
 */
fun List<DateChart>.reset() {
    forEach { if (it.select) it.select = false }
    first().select = true
}
