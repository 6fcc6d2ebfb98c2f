package com.belnevan.ihk.ihkbusiness.print.ext

import com.belnevan.ihk.common.model.data.DailyReport
import com.belnevan.ihk.common.model.data.DailyReportDineTypeVO
import com.belnevan.ihk.common.model.data.DailyReportFinishVO
import com.belnevan.ihk.common.model.data.DailyReportOfflineVO
import com.belnevan.ihk.common.model.data.DailyReportOnlinePayVO
import com.belnevan.ihk.common.model.data.DailyReportTakeawayTypeVO
import com.belnevan.ihk.common.model.data.DailyReportTakeoutTypeVO
import com.belnevan.ihk.common.tool.equalsZero
import com.belnevan.ihk.common.tool.rmb2f
import com.belnevan.ihk.common.util.string
import com.belnevan.ihk.resource.R
import java.math.BigDecimal

/**
 * Builds the completed-order rows as (label, order count, formatted amount). The order of the add
 * calls is the order of the rows, and an amount equal to zero adds no row, so the list can be
 * shorter than the number of fields.
 */
fun DailyReportFinishVO?.listOf(): MutableList<Triple<String, Int, String>> {
    return mutableListOf<Triple<String, Int, String>>().apply {
        // A null receiver returns the empty list rather than throwing, so finishDataIsEmpty and
        // the other IsEmpty checks treat a missing section like one whose amounts are all zero.
        if (this@listOf == null) return@apply
        goodsTotalPrice.equalsZeros {
            add(Triple(string(R.string.shangpinyuanzongjia), goodsTotalOrder, it.rmb2f()))
        }
        serviceTotalPrice.equalsZeros {
            add(Triple(string(R.string.fuwufei), serviceTotalOrder, it.rmb2f()))
        }
        teaTotalPrice.equalsZeros {
            add(Triple(string(R.string.chaweifei), teaTotalOrder, it.rmb2f()))
        }
        baleTotalPrice.equalsZeros {
            add(Triple(string(R.string.dabaofei), baleTotalOrder, it.rmb2f()))
        }
        minDiffTotalPrice.equalsZeros {
            add(Triple(string(R.string.order_minimum_consumption), minDiffTotalOrder, it.rmb2f()))
        }
        deliveryTotalPrice.equalsZeros {
            add(Triple(string(R.string.order_paid_delivery_fee), deliveryTotalOrder, it.rmb2f()))
        }
        // The deduction rows from here on pass true to rmb2f, the flag addDefault calls negative;
        // the charge rows above pass nothing and take its default.
        couponTotalPrice.equalsZeros {
            add(Triple(string(R.string.coupon_reduction), couponTotalOrder, it.rmb2f(true)))
        }
        discountTotalPrice.equalsZeros {
            add(Triple(string(R.string.dianpuzhekou), discountTotalOrder, it.rmb2f(true)))
        }
        reduceTotalPrice.equalsZeros {
            add(Triple(string(R.string.dianpujianmian), reduceTotalOrder, it.rmb2f(true)))
        }
        wipeOffTotalPrice.equalsZeros {
            add(Triple(string(R.string.moling), wipeOffTotalOrder, it.rmb2f(true)))
        }
    }
}
@JvmName("listOfReport") fun listOf(report: DailyReportFinishVO?) = report.listOf()

/**
 * 金额不为零时才执行 [block]
 */
private fun BigDecimal.equalsZeros(block: (BigDecimal) -> Unit) {
    // Only an amount that equalsZero reports as zero is skipped. A negative amount is not zero, so
    // it still produces a row.
    if (!this.equalsZero()) block(this)
}

/**
 * Platform delivery rows. Both amounts pass true to rmb2f, the negative flag, like the deductions
 * in listOf.
 */
fun DailyReportFinishVO?.listOf2(): MutableList<Triple<String, Int, String>> {
    return mutableListOf<Triple<String, Int, String>>().apply {
        if (this@listOf2 == null) return@apply
        adminDeliveryTotalPrice.equalsZeros {
            add(
                Triple(
                    string(R.string.order_platform_distribution_fee),
                    adminDeliveryTotalOrder,
                    it.rmb2f(true)
                )
            )
        }
        // This amount is nullable. The safe call skips the row when it is null, so null behaves
        // the same as zero here.
        vallatformDistributionFeeRefundPrice?.equalsZeros {
            add(
                Triple(
                    string(R.string.order_shipping_fee_refund),
                    latformDistributionFeeRefundOrder,
                    it.rmb2f(true)
                )
            )
        }
    }
}
@JvmName("listOf2Report") fun listOf2(report: DailyReportFinishVO?) = report.listOf2()

/**
 * The refund total goes in a list of its own, at most one row. Its amount is formatted without the
 * negative flag.
 */
fun DailyReportFinishVO?.listOf3(): MutableList<Triple<String, Int, String>> {
    return mutableListOf<Triple<String, Int, String>>().apply {
        if (this@listOf3 == null) return@apply
        refundTotalPrice.equalsZeros {
            add(Triple(string(R.string.tuikuan), refundTotalOrder, it.rmb2f()))
        }
    }
}
@JvmName("listOf3Report") fun listOf3(report: DailyReportFinishVO?) = report.listOf3()

/**
 * 完成数据 是否为空
 */
fun DailyReportFinishVO?.finishDataIsEmpty() =
    listOf().isEmpty()
            && listOf2().isEmpty()
            && listOf3().isEmpty()
@JvmName("finishDataIsEmptyOf") fun finishDataIsEmpty(report: DailyReportFinishVO?) = report.finishDataIsEmpty()

/**
 * 堂食 是否为空
 */
fun DailyReportDineTypeVO?.dineDataIsEmpty() =
    listOf().isEmpty() && listOf3().isEmpty()
@JvmName("dineDataIsEmptyOf") fun dineDataIsEmpty(report: DailyReportDineTypeVO?) = report.dineDataIsEmpty()

/**
 * 外卖 是否为空
 */
fun DailyReportTakeawayTypeVO?.takeOutDataIsEmpty() =
    listOf().isEmpty() && listOf2().isEmpty() && listOf3().isEmpty()
@JvmName("takeOutDataIsEmptyOf") fun takeOutDataIsEmpty(report: DailyReportTakeawayTypeVO?) = report.takeOutDataIsEmpty()

/**
 * 外带 是否为空
 */
fun DailyReportTakeoutTypeVO?.takeAwayDataIsEmpty() =
    listOf().isEmpty()
            && listOf2().isEmpty()
            && listOf3().isEmpty()
@JvmName("takeAwayDataIsEmptyOf") fun takeAwayDataIsEmpty(report: DailyReportTakeoutTypeVO?) = report.takeAwayDataIsEmpty()

/**
 * 订单类型数据源是否为空
 */
fun DailyReport.orderTypeDataIsEmpty(): Boolean =
    dailyReportDineTypeVO.dineDataIsEmpty()
            && dailyReportTakewayTypeVO.takeOutDataIsEmpty()
            && dailyReportTakeoutTypeVO.takeAwayDataIsEmpty()
@JvmName("orderTypeDataIsEmptyOf") fun orderTypeDataIsEmpty(report: DailyReport) = report.orderTypeDataIsEmpty()

/**
 * 支付方式-线下支付 是否为空
 */
fun DailyReportOfflineVO?.offlineDataIsEmpty() =
    listOf().isEmpty()
@JvmName("offlineDataIsEmptyOf") fun offlineDataIsEmpty(report: DailyReportOfflineVO?) = report.offlineDataIsEmpty()

/**
 * 支付方式-线上支付 是否为空
 */
fun DailyReportOnlinePayVO?.onlineDataIsEmpty() =
    listOf().isEmpty()
@JvmName("onlineDataIsEmptyOf") fun onlineDataIsEmpty(report: DailyReportOnlinePayVO?) = report.onlineDataIsEmpty()

/**
 * Dine-in rows: the order total, then service and tea charges, then coupon, discount, reduction
 * and wipe-off, which are formatted with the negative flag. A zero amount leaves its row out.
 */
fun DailyReportDineTypeVO?.listOf(): MutableList<Triple<String, Int, String>> {
    return mutableListOf<Triple<String, Int, String>>().apply {
        if (this@listOf == null) return@apply
        orderTotalMoney.equalsZeros {
            add(Triple(string(R.string.tangshidingdan), orderTotalCount, it.rmb2f()))
        }
        serviceTotalPrice.equalsZeros {
            add(Triple(string(R.string.fuwufei), serviceTotalOrder, it.rmb2f()))
        }
        teaTotalPrice.equalsZeros {
            add(Triple(string(R.string.chaweifei), teaTotalOrder, it.rmb2f()))
        }
        couponTotalPrice.equalsZeros {
            add(Triple(string(R.string.coupon_reduction), couponTotalOrder, it.rmb2f(true)))
        }
        discountTotalPrice.equalsZeros {
            add(Triple(string(R.string.dianpuzhekou), discountTotalOrder, it.rmb2f(true)))
        }
        reduceTotalPrice.equalsZeros {
            add(Triple(string(R.string.dianpujianmian), reduceTotalOrder, it.rmb2f(true)))
        }
        wipeOffTotalPrice.equalsZeros {
            add(Triple(string(R.string.moling), wipeOffTotalOrder, it.rmb2f(true)))
        }
    }
}
@JvmName("listOfReport") fun listOf(report: DailyReportDineTypeVO?) = report.listOf()

/**
 * Dine-in refund row, labelled order_chargeback and formatted without the negative flag. The list
 * is empty for a null receiver or a zero amount.
 */
fun DailyReportDineTypeVO?.listOf3(): MutableList<Triple<String, Int, String>> {
    return mutableListOf<Triple<String, Int, String>>().apply {
        if (this@listOf3 == null) return@apply
        refundTotalPrice.equalsZeros {
            add(Triple(string(R.string.order_chargeback), refundTotalOrder, it.rmb2f()))
        }
    }
}
@JvmName("listOf3Report") fun listOf3(report: DailyReportDineTypeVO?) = report.listOf3()

/**
 * Take-away rows: the order total and packing fee, then coupon, discount, reduction and wipe-off
 * with the negative flag. A row appears only when its amount is not zero.
 */
fun DailyReportTakeoutTypeVO?.listOf(): MutableList<Triple<String, Int, String>> {
    return mutableListOf<Triple<String, Int, String>>().apply {
        if (this@listOf == null) return@apply
        orderTotalMoney.equalsZeros {
            add(
                Triple(
                    string(R.string.store_take_away_order),
                    orderTotalCount,
                    it.rmb2f()
                )
            )
        }
        baleTotalPrice.equalsZeros {
            add(Triple(string(R.string.dabaofei), baleTotalOrder, it.rmb2f()))
        }
        couponTotalPrice.equalsZeros {
            add(
                Triple(
                    string(R.string.coupon_reduction),
                    couponTotalOrder,
                    couponTotalPrice.rmb2f(true)
                )
            )
        }
        discountTotalPrice.equalsZeros {
            add(Triple(string(R.string.dianpuzhekou), discountTotalOrder, it.rmb2f(true)))
        }
        reduceTotalPrice.equalsZeros {
            add(Triple(string(R.string.dianpujianmian), reduceTotalOrder, it.rmb2f(true)))
        }
        wipeOffTotalPrice.equalsZeros {
            add(Triple(string(R.string.moling), wipeOffTotalOrder, it.rmb2f(true)))
        }
    }
}
@JvmName("listOfReport") fun listOf(report: DailyReportTakeoutTypeVO?) = report.listOf()

/**
 * The platform subsidy is formatted without the negative flag, like the order total, and is the
 * only row in this list.
 */
fun DailyReportTakeoutTypeVO?.listOf2(): MutableList<Triple<String, Int, String>> {
    return mutableListOf<Triple<String, Int, String>>().apply {
        if (this@listOf2 == null) return@apply
        platSubsidyTotalPrice.equalsZeros {
            add(
                Triple(
                    string(R.string.pingtaibutie),
                    platSubsidyTotalOrder,
                    it.rmb2f()
                )
            )
        }
    }
}
@JvmName("listOf2Report") fun listOf2(report: DailyReportTakeoutTypeVO?) = report.listOf2()

/**
 * Refund row for this order type, labelled order_chargeback. The list is empty when the receiver
 * is null or the refund total is zero.
 */
fun DailyReportTakeoutTypeVO?.listOf3(): MutableList<Triple<String, Int, String>> {
    return mutableListOf<Triple<String, Int, String>>().apply {
        if (this@listOf3 == null) return@apply
        refundTotalPrice.equalsZeros {
            add(Triple(string(R.string.order_chargeback), refundTotalOrder, it.rmb2f()))
        }
    }
}
@JvmName("listOf3Report") fun listOf3(report: DailyReportTakeoutTypeVO?) = report.listOf3()

/**
 * Rows for this order type: the order total, packing fee, minimum-spend difference and delivery
 * fee, then the coupon deduction with the negative flag.
 */
fun DailyReportTakeawayTypeVO?.listOf(): MutableList<Triple<String, Int, String>> {
    return mutableListOf<Triple<String, Int, String>>().apply {
        if (this@listOf == null) return@apply
        orderTotalMoney.equalsZeros {
            add(
                Triple(
                    string(R.string.store_take_out_order),
                    orderTotalCount,
                    it.rmb2f()
                )
            )
        }
        baleTotalPrice.equalsZeros {
            add(Triple(string(R.string.dabaofei), baleTotalOrder, it.rmb2f()))
        }
        minDiffTotalPrice.equalsZeros {
            add(
                Triple(
                    string(R.string.order_minimum_spend_difference),
                    minDiffTotalOrder,
                    it.rmb2f()
                )
            )
        }
        deliveryTotalPrice.equalsZeros {
            add(
                Triple(
                    string(R.string.order_paid_delivery_fee),
                    deliveryTotalOrder,
                    it.rmb2f()
                )
            )
        }
        couponTotalPrice.equalsZeros {
            add(Triple(string(R.string.coupon_reduction), couponTotalOrder, it.rmb2f(true)))
        }
    }
}
@JvmName("listOfReport") fun listOf(report: DailyReportTakeawayTypeVO?) = report.listOf()

/**
 * Both distribution fee rows, the refund included, pass true to rmb2f.
 */
fun DailyReportTakeawayTypeVO?.listOf2(): MutableList<Triple<String, Int, String>> {
    return mutableListOf<Triple<String, Int, String>>().apply {
        if (this@listOf2 == null) return@apply
        latformDistributionFeePrice.equalsZeros {
            add(
                Triple(
                    string(R.string.order_platform_distribution_fee),
                    latformDistributionFeeOrder,
                    it.rmb2f(true)
                )
            )
        }
        latformDistributionFeeRefundPrice.equalsZeros {
            add(
                Triple(
                    string(R.string.order_shipping_fee_refund),
                    latformDistributionFeeRefundOrder,
                    it.rmb2f(true)
                )
            )
        }
    }
}
@JvmName("listOf2Report") fun listOf2(report: DailyReportTakeawayTypeVO?) = report.listOf2()

/**
 * Refund row for this order type, labelled order_chargeback; one row at most.
 */
fun DailyReportTakeawayTypeVO?.listOf3(): MutableList<Triple<String, Int, String>> {
    return mutableListOf<Triple<String, Int, String>>().apply {
        if (this@listOf3 == null) return@apply
        refundTotalPrice.equalsZeros {
            add(Triple(string(R.string.order_chargeback), refundTotalOrder, it.rmb2f()))
        }
    }
}
@JvmName("listOf3Report") fun listOf3(report: DailyReportTakeawayTypeVO?) = report.listOf3()

/**
 * Online collection rows, one per channel with a non-zero amount: WeChat, Alipay, UnionPay, then
 * member code, in that print order.
 */
fun DailyReportOnlinePayVO?.listOf(): MutableList<Triple<String, Int, String>> {
    return mutableListOf<Triple<String, Int, String>>().apply {
        if (this@listOf == null) return@apply
        collectMoneyWxlPrice.equalsZeros {
            add(
                Triple(
                    string(R.string.order_collect_money_we_chat),
                    collectMoneyWxOrder,
                    it.rmb2f()
                )
            )
        }
        collectMoneyZfbPrice.equalsZeros {
            add(
                Triple(
                    string(R.string.order_collect_money_alipay),
                    collectMoneyZfbOrder,
                    it.rmb2f()
                )
            )
        }
        collectMoneyYsfPrice.equalsZeros {
            add(
                Triple(
                    string(R.string.order_collect_money_union),
                    collectMoneyYsfOrder,
                    it.rmb2f()
                )
            )
        }
        memberMoneyPrice.equalsZeros {
            add(
                Triple(
                    string(R.string.pay_type_member_code),
                    memberMoneyOrder,
                    it.rmb2f()
                )
            )
        }
    }
}
@JvmName("listOfReport") fun listOf(report: DailyReportOnlinePayVO?) = report.listOf()

/**
 * Offline payment rows, one per method with a non-zero amount, printed in the order of the add
 * calls. A null receiver yields an empty list, which offlineDataIsEmpty reports as empty.
 */
fun DailyReportOfflineVO?.listOf(): MutableList<Triple<String, Int, String>> {
    return mutableListOf<Triple<String, Int, String>>().apply {
        if (this@listOf == null) return@apply
        cashTotalPrice.equalsZeros {
            add(Triple(string(R.string.xianjin), cashTotalOrder, it.rmb2f()))
        }
        wechatTotalPrice.equalsZeros {
            add(Triple(string(R.string.weixin), wechatTotalOrder, it.rmb2f()))
        }
        aliTotalPrice.equalsZeros {
            add(Triple(string(R.string.zhifubao), aliTotalOrder, it.rmb2f()))
        }
        collectMoneyPrice.equalsZeros {
            add(Triple(string(R.string.order_collect_money), collectMoneyOrder, it.rmb2f()))
        }
        bankCardTotalPrice.equalsZeros {
            add(Triple(string(R.string.yinhangka), bankCardTotalOrder, it.rmb2f()))
        }
        memberMoneyPrice.equalsZeros {
            add(Triple(string(R.string.pay_type_member_code), memberMoneyOrder, it.rmb2f()))
        }
        chargeToAnAccountPrice.equalsZeros {
            add(
                Triple(
                    string(R.string.order_accounting),
                    chargeToAnAccountOrder,
                    it.rmb2f()
                )
            )
        }
        otherTotalPrice.equalsZeros {
            add(
                Triple(
                    string(R.string.qita),
                    otherTotalOrder,
                    it.rmb2f()
                )
            )
        }
    }
}
@JvmName("listOfReport") fun listOf(report: DailyReportOfflineVO?) = report.listOf()

/**
 * Adds a placeholder row whose count is 0 and whose amount is BigDecimal.ZERO formatted by rmb2f.
 * It does not go through the zero check, so the row is added even though its amount is zero.
 */
private fun addDefault(
    result: MutableList<Triple<String, Int, String>>,
    title: String,
    negative: Boolean = false
) {
    // negative is passed straight to rmb2f, so the zero amount is formatted the same way as the
    // rows that use that flag.
    result.add(Triple(title, 0, BigDecimal.ZERO.rmb2f(negative)))
}
