/*
 * Builds the settlement payloads for an order (takeaway bill, dine-in bill, scan-pay and
 * member-pay requests) from an OrderDetail plus the bill screen's toggle states and amounts. It
 * also computes the payable total on the bill screen, including wipe-zero rounding, and applies
 * on-screen keypad presses to the bill's editable fields. Each fee toggle decides whether a fee
 * lands in a charged field or in a waived field, and reliefState records which way it went.
 * totalAmount reads the toggles straight from the binding, updates the wipe-zero label and the
 * negative-amount hint, and passes the unclamped total to a callback. keyEventCommons maps keypad
 * view ids to PayKeyEvent values, and customInputListener applies those events to the field chosen
 * by the currentEdit index.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.ext

import com.belvazo.merchant.machine.R
import com.belnevan.ihk.common.ext.totalTeaFee
import com.belnevan.ihk.common.ext.userServiceFee
import com.belnevan.ihk.common.model.bill.MemberData
import com.belnevan.ihk.common.model.bill.MemberPay
import com.belnevan.ihk.common.model.bill.PayKeyEvent
import com.belnevan.ihk.common.model.order.DineBill
import com.belnevan.ihk.common.model.order.OrderDetail
import com.belnevan.ihk.common.model.order.ScanPayBean
import com.belnevan.ihk.common.model.order.ScanPayData
import com.belnevan.ihk.common.model.order.TakeAwayBill
import com.belnevan.ihk.common.tool.minimumToZero
import com.belnevan.ihk.common.tool.toFormat
import com.belnevan.ihk.common.util.ext.showOrHide
import com.belnevan.ihk.common.util.string
import com.belnevan.ihk.ihkbusiness.machine.adapter.bill.PaymentAdapter
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityBillBinding
import com.belnevan.ihk.ihkbusiness.print.isPrintStatus
import com.belnevan.mercer.core.extension.string
import java.math.BigDecimal
import com.belnevan.ihk.ihkbusiness.machine.R as MachineR

/**
 * With the packing-fee toggle on, the fee goes to totalServiceAmount and serviceAmountD is zero.
 * With it off, the fee goes to serviceAmountD and reliefState is 1. receivedAmount is sent only
 * for pay way 3.
 */
fun takeAwayBill(
    orderDetail: OrderDetail,
    discountAmount: BigDecimal,
    wipeZeroAmount: BigDecimal,
    packingFeeToggle: Boolean,
    payWay: Int,
    tablewareCount: Int,
    receiptAmount: BigDecimal,
    isNegation: Int,
    realAmount: BigDecimal,
    isInvoice: Boolean
): TakeAwayBill {
    val order = orderDetail
    // nowAmount subtracts only the manual discount; coupon, wipe-zero and packing fee are sent as
    // separate fields rather than folded in, e.g. total 100 with discount 10 gives nowAmount 90.
    val totalAfterDiscount = order.totalAmount.subtract(discountAmount)
    val packingFeeValue = if (packingFeeToggle) order.packingFee() else BigDecimal.ZERO
    // isPrint is read from isPrintStatus() each time a bill is built, whereas the scan-pay and
    // member-pay payloads below always send 1.
    return TakeAwayBill(
        id = order.id,
        payWay = payWay,
        couponAmount = order.couponAmount,
        balance = wipeZeroAmount,
        realAmount = realAmount,
        totalServiceAmount = packingFeeValue,
        isPrint = isPrintStatus(),
        nowAmount = totalAfterDiscount,
        discountAmount = discountAmount,
        serviceAmountD = if (packingFeeToggle) BigDecimal.ZERO else order.packingFee(),
        tablewareCount = tablewareCount,
        isNegativeSign = isNegation,
        reliefState = if (packingFeeToggle) 0 else 1, // Status control
        receivedAmount = if (payWay == 3) receiptAmount else null,
        isPrintInvoiceQRCode = if (isInvoice) 1 else 0
    )
}

/**
 * Maps the arguments to a TakeAwayBill field for field the same way as takeAwayBill, so a change
 * to either mapping has to be repeated in the other to keep the two payloads in step.
 */
fun printTakeAwayBill(
    orderDetail: OrderDetail,
    discountAmount: BigDecimal,
    wipeZeroAmount: BigDecimal,
    packingFeeToggle: Boolean,
    payWay: Int,
    tablewareCount: Int,
    receiptAmount: BigDecimal,
    isNegation: Int,
    realAmount: BigDecimal,
    isInvoice: Boolean
): TakeAwayBill {
    val order = orderDetail
    val totalAfterDiscount = order.totalAmount.subtract(discountAmount)
    val packingFeeValue = if (packingFeeToggle) order.packingFee() else BigDecimal.ZERO
    return TakeAwayBill(
        id = order.id,
        payWay = payWay,
        couponAmount = order.couponAmount,
        balance = wipeZeroAmount,
        realAmount = realAmount,
        totalServiceAmount = packingFeeValue,
        isPrint = isPrintStatus(),
        nowAmount = totalAfterDiscount,
        discountAmount = discountAmount,
        serviceAmountD = if (packingFeeToggle) BigDecimal.ZERO else order.packingFee(),
        tablewareCount = tablewareCount,
        isNegativeSign = isNegation,
        reliefState = if (packingFeeToggle) 0 else 1, // Status control
        receivedAmount = if (payWay == 3) receiptAmount else null,
        isPrintInvoiceQRCode = if (isInvoice) 1 else 0
    )
}

/**
 * The teaFeeToggle picks whether the total tea fee goes to teaTotalAmount or to teaPositionUndone.
 * reliefState is 1 when the service-fee toggle is on, the opposite polarity of the takeaway
 * bill.
 */
fun dineBill(
    orderDetail: OrderDetail,
    serviceFeeToggle: Boolean,
    teaFeeToggle: Boolean,
    payWay: Int,
    wipeZeroAmount: BigDecimal,
    discountAmount: BigDecimal,
    receiptAmount: BigDecimal,
    isNegation: Int,
    realAmount: BigDecimal,
    isInvoice: Boolean
): DineBill {
    val order = orderDetail
    // Despite its name, teaFee holds the order's service fee, and it is what goes into
    // totalServiceAmount.
    val teaFee = if (serviceFeeToggle) order.serviceFee() else BigDecimal.ZERO
    // The tea charge is computed once and routed to exactly one of teaTotalAmount or
    // teaPositionUndone by teaFeeToggle; the other field gets zero, and a null teaPositionAmount
    // is sent as zero.
    val everyTeaCharge = order.totalTeaFee()
    return DineBill(
        id = order.id,
        payWay = payWay,
        couponAmount = order.couponAmount,
        balance = wipeZeroAmount,
        realAmount = realAmount,
        totalServiceAmount = teaFee,
        isPrint = isPrintStatus(),
        nowAmount = order.totalAmount.subtract(discountAmount),
        discountAmount = discountAmount,
        serviceAmountD = if (serviceFeeToggle) BigDecimal.ZERO else order.serviceFee(),
        teaPositionAmount = order.teaPositionAmount ?: BigDecimal.ZERO,
        teaTotalAmount = if (teaFeeToggle) everyTeaCharge else BigDecimal.ZERO,
        teaPositionUndone = if (teaFeeToggle) BigDecimal.ZERO else everyTeaCharge,
        personCount = order.personCount,
        isNegativeSign = isNegation,
        reliefState = if (serviceFeeToggle) 1 else 0, // Status control
        receivedAmount = if (payWay == 3) receiptAmount else null,
        isPrintInvoiceQRCode = if (isInvoice) 1 else 0
    )
}

/**
 * Produces the same DineBill mapping as dineBill, including the reversed reliefState polarity, so
 * edits to one should be mirrored in the other.
 */
fun printDineBill(
    orderDetail: OrderDetail,
    serviceFeeToggle: Boolean,
    teaFeeToggle: Boolean,
    payWay: Int,
    wipeZeroAmount: BigDecimal,
    discountAmount: BigDecimal,
    receiptAmount: BigDecimal,
    isNegation: Int,
    realAmount: BigDecimal,
    isInvoice: Boolean
): DineBill {
    val order = orderDetail
    val teaFee = if (serviceFeeToggle) order.serviceFee() else BigDecimal.ZERO
    val everyTeaCharge = order.totalTeaFee()
    return DineBill(
        id = order.id,
        payWay = payWay,
        couponAmount = order.couponAmount,
        balance = wipeZeroAmount,
        realAmount = realAmount,
        totalServiceAmount = teaFee,
        isPrint = isPrintStatus(),
        nowAmount = order.totalAmount.subtract(discountAmount),
        discountAmount = discountAmount,
        serviceAmountD = if (serviceFeeToggle) BigDecimal.ZERO else order.serviceFee(),
        teaPositionAmount = order.teaPositionAmount ?: BigDecimal.ZERO,
        teaTotalAmount = if (teaFeeToggle) order.totalTeaFee() else BigDecimal.ZERO,
        teaPositionUndone = if (teaFeeToggle) BigDecimal.ZERO else everyTeaCharge,
        personCount = order.personCount,
        isNegativeSign = isNegation,
        reliefState = if (serviceFeeToggle) 1 else 0, // Status control
        receivedAmount = if (payWay == 3) receiptAmount else null,
        isPrintInvoiceQRCode = if (isInvoice) 1 else 0
    )
}

/**
 * orderType 1 takes the packing-fee path, and its teaTotalAmount is null. Other types use the service
 * and tea fees. isPrint is always 1 here.
 */
fun createScanPayBean(
    orderDetail: OrderDetail,
    packingFeeToggle: Boolean,
    serviceFeeToggle: Boolean,
    teaFeeToggle: Boolean,
    dynamicNumber: String,
    wipeZeroAmount: BigDecimal,
    discountAmount: BigDecimal,
    tablewareCount: Int,
    receivedAmount: BigDecimal,
    seatId: Long? = null
): ScanPayBean {
    // orderId, orderType and the scanned dynamicNumber go at the top level; all amounts go in
    // ScanPayData, with nowAmount computed as order total minus manual discount.
    return ScanPayBean(
        orderId = orderDetail.id,
        orderType = orderDetail.orderType,
        dynamicId = dynamicNumber,
        seatId = seatId,
        data = ScanPayData(
            couponAmount = orderDetail.couponAmount,
            balance = wipeZeroAmount,
            totalServiceAmount = if (orderDetail.orderType == 1) {
                // orderType 1 charges only the packing fee, and only when its toggle is on.
                if (packingFeeToggle) orderDetail.packingFee() else BigDecimal.ZERO
            } else {
                // Every other order type charges the service fee instead, again only with its
                // toggle on.
                if (serviceFeeToggle) orderDetail.serviceFee() else BigDecimal.ZERO
            },
            isPrint = 1,
            nowAmount = orderDetail.totalAmount.subtract(discountAmount),
            discountAmount = discountAmount,
            teaTotalAmount = if (orderDetail.orderType == 1) null else {
                // Tea fee applies to non-takeaway orders only; off gives zero, as opposed to null
                // for orderType 1.
                if (teaFeeToggle) orderDetail.totalTeaFee() else BigDecimal.ZERO
            },
            personCount = orderDetail.personCount,
            receivedAmount = receivedAmount,
            tablewareCount = tablewareCount,
            reliefState = if (orderDetail.orderType == 1) {
                // Takeaway: packing fee charged gives reliefState 0, waived gives 1.
                if (packingFeeToggle) 0 else 1
            } else {
                // Other types reverse the polarity: service fee charged gives 1, not charged gives
                // 0.
                if (serviceFeeToggle) 1 else 0
            }
        )
    )
}

fun OrderDetail.memberPay(
    memberCode: String,
    packingFeeToggle: Boolean,
    serviceFeeToggle: Boolean,
    teaFeeToggle: Boolean,
    wipeZeroAmount: BigDecimal,
    discountAmount: BigDecimal,
    tablewareCount: Int,
    receivedAmount: BigDecimal
): MemberPay {
    // Fee, tea and reliefState rules match createScanPayBean. memberDiscountAmount is (totalAmount
    // - discountAmount) × (1 - memberDiscount), with a missing benefit treated as zero, e.g. total
    // 100, discount 10 and memberDiscount 0.2 give 90 × 0.8 = 72.
    return MemberPay(
        orderId = id,
        memberCode = memberCode,
        data = MemberData(
            couponAmount = couponAmount,
            balance = wipeZeroAmount,
            totalServiceAmount = if (orderType == 1)
                if (packingFeeToggle) packingFee() else BigDecimal.ZERO
            else
                if (serviceFeeToggle) serviceFee() else BigDecimal.ZERO,
            isPrint = 1,
            nowAmount = totalAmount.subtract(discountAmount),
            discountAmount = discountAmount,
            teaTotalAmount = if (orderType == 1) null else {
                if (teaFeeToggle) totalTeaFee() else BigDecimal.ZERO
            },
            personCount = personCount,
            receivedAmount = receivedAmount,
            tablewareCount = tablewareCount,
            reliefState = if (orderType == 1) {
                if (packingFeeToggle) 0 else 1
            } else {
                if (serviceFeeToggle) 1 else 0
            },
            memberDiscountAmount = totalAmount.subtract(discountAmount)
                .multiply(BigDecimal.ONE.subtract(orderMemberBenefits?.memberDiscount ?: BigDecimal.ZERO))
        )
    )
}

/**
 * The total is totalAmount - discount + userServiceFee - coupon + the toggled fees -
 * memberAllDiscount. For example 100 - 10 + 5 - 8 + 2 (packing, takeaway) - 3 gives 86. The
 * callback receives the possibly negative total, while the returned pair holds the total clamped
 * at zero and the amount removed by wipe-zero.
 */
fun ActivityBillBinding.totalAmount(
    orderDetail: OrderDetail,
    discountAmount: BigDecimal,
    block: (BigDecimal) -> Unit
): Pair<BigDecimal, BigDecimal> {
    var total = orderDetail.totalAmount
        .let {
            it.subtract(discountAmount)
        }
        .let {
            it.add(orderDetail.userServiceFee())
        }
        .let {
            it.subtract(orderDetail.couponAmount)
        }.let {
            var amount = it
            //打包 打包费计入实收
            //堂食 茶位费、服务费，计入实收
            if (orderDetail.orderType == 1) {
                // Takeaway orders add only the packing fee, and only when its toggle is on in the
                // bill detail layout.
                if (billDetailLayout.packingFeeTv.toggle) {
                    amount = amount.add(orderDetail.packingFee())
                }
            } else {
                // Dine-in orders add the tea fee and the service fee independently, each gated by
                // its own toggle.
                if (billDetailLayout.teaFeeTv.toggle) {
                    amount = amount.add(orderDetail.totalTeaFee())
                }

                if (billDetailLayout.serviceFee.toggle) {
                    amount = amount.add(orderDetail.serviceFee())
                }
            }
            amount
        }.let {
            // Member discount is taken off last, after all fees, so it can push the total below
            // zero.
            it.subtract(orderDetail.memberAllDiscount())
        }
    var delta = BigDecimal.ZERO
    // delta stays zero unless wipe-zero is on and the total is positive.
    if (billDetailLayout.wipeZero.toggle) {
        //选择去零情况
        val result = if (total > BigDecimal.ZERO) {
            with(total) {
                // Rounding down to scale 0 drops the fractional part, e.g. 86.65 becomes 86 and
                // delta 0.65, and the label shows "-" followed by the formatted 0.65.
                val _result = this.setScale(0, BigDecimal.ROUND_DOWN)
                delta = this.subtract(_result).minimumToZero()
                val priceStr = R.string.hkd_d.string(delta.toFormat("0.00"))
                billDetailLayout.wipeZero.setIllustrateText(
                    StringBuilder().append("-").append(priceStr).toString()
                )
                // 显示的价格
                _result
            }
        } else {
            // A zero or negative total is left unrounded, and the label shows a zero reduction.
            with(total) {
                billDetailLayout.wipeZero.setIllustrateText(
                    StringBuilder().append("-").append(R.string.hkd_d.string("0.00"))
                        .toString()
                )
                total
            }
        }

        total = result
    } else {
        // With wipe-zero off, the label is reset to a zero reduction so a figure from an earlier
        // call does not linger.
        billDetailLayout.wipeZero.setIllustrateText(
            StringBuilder().append("-").append(R.string.hkd_d.string("0.00"))
                .toString()
        )
    }

    // The hint appears only for a negative total, which the returned value will hide by clamping
    // to zero.
    paymentLayout.negativeNumberHintTv.showOrHide(total < BigDecimal.ZERO)
    block(total)

    // Callers get the clamped total for payment and delta for the wipe-zero amount, e.g. the pair
    // (86, 0.65).
    return (if (total < BigDecimal.ZERO) BigDecimal.ZERO else total) to delta
}

/**
 * The map is built on first access; it covers the ten digit keys, the decimal point and delete,
 * keyed by keypad view id.
 */
val keyEventCommons by lazy {
    mapOf(
        MachineR.id.code_zero_tv to PayKeyEvent.KEY_EVENT_0,          // 0
        MachineR.id.code_one_tv to PayKeyEvent.KEY_EVENT_1,          // 1
        MachineR.id.code_two_tv to PayKeyEvent.KEY_EVENT_2,          // 2
        MachineR.id.code_three_tv to PayKeyEvent.KEY_EVENT_3,          // 3
        MachineR.id.code_four_tv to PayKeyEvent.KEY_EVENT_4,          // 4
        MachineR.id.code_five_tv to PayKeyEvent.KEY_EVENT_5,          // 5
        MachineR.id.code_six_tv to PayKeyEvent.KEY_EVENT_6,          // 6
        MachineR.id.code_seven_tv to PayKeyEvent.KEY_EVENT_7,          // 7
        MachineR.id.code_eight_tv to PayKeyEvent.KEY_EVENT_8,          // 8
        MachineR.id.code_nine_tv to PayKeyEvent.KEY_EVENT_9,          // 9
        MachineR.id.code_point_tv to PayKeyEvent.KEY_EVENT_POINT,       // .
        MachineR.id.code_delete_tv to PayKeyEvent.KEY_EVENT_DELETE        //Delete
    )
}
/**
 * currentEdit picks the target field: 0 discount rate, 1 discount amount, 2 diners, 3 actual
 * receipt; -1 means no field is active and the key is ignored. A key is applied only if the
 * resulting text passes every check below, otherwise the field is left unchanged.
 */
fun ActivityBillBinding.customInputListener(
    key: PayKeyEvent,
    currentEdit: Int,
    paymentAdapter: PaymentAdapter
) {
    if (currentEdit == -1) {
        return
    }
    val payment = paymentAdapter.data.firstOrNull { it.isSelected }
    // The actual-receipt field (3) accepts input only when the selected payment has payWayCode 3.
    // The other fields accept input whatever is selected, including when nothing is.
    if (!((payment?.payWayCode == 3) || ((payment?.payWayCode != 3) && currentEdit != 3))) {
        return
    }

    //小数
    if (currentEdit == 2 && key.key == '.') {
        // The diners field takes whole numbers, so the point key is dropped there.
        return
    }

    // The current text is read from the same field that the result is written back to at the end.
    val alreadyString = when (currentEdit) {
        0 -> billDetailLayout.discountEt.string()
        1 -> billDetailLayout.discountAmountEt.string()
        2 -> billDetailLayout.dinersEt.string()
        3 -> paymentLayout.actualReceiptEt.string()
        else -> ""
    }
    val byinputResultString =
        key.process(alreadyString)

    // Text that does not parse, such as an empty string after deleting the last digit, counts as
    // zero. That passes every range check, so the field can be cleared.
    val inputResult = try {
        BigDecimal(byinputResultString.toString())
    } catch (e: java.lang.Exception) {
        BigDecimal.ZERO
    }

    // Global cap of 0 to 1,000,000 for any field.
    if (inputResult !in BigDecimal.ZERO.rangeTo(1000000.toBigDecimal())) {
        return
    }

    //检查范围
    if (currentEdit == 0) {
        //折扣范围只能输入小于等于十
        if (inputResult !in BigDecimal.ZERO.rangeTo(10.toBigDecimal())) {
            // Discount rate must be between 0 and 10 inclusive, e.g. 10.5 is rejected and the
            // field keeps its old text.
            return
        }
    } else if (currentEdit == 2) {
        // Diners is capped at 10000.
        if (inputResult !in BigDecimal.ZERO.rangeTo(10000.toBigDecimal())) {
            return
        }
    } else {
        // Discount amount and actual receipt share the 1,000,000 cap.
        if (inputResult !in
            BigDecimal.ZERO.rangeTo(1000000.toBigDecimal())
        ) {
            return
        }
    }

    //检查小数点
    val pointIndex = byinputResultString.indexOf('.')

    // At most two decimal places: "12.34" is kept, while "12.345" has three digits after the point
    // and is rejected.
    if (pointIndex != -1) {
        val byNumberSize = byinputResultString.length - pointIndex - 1
        if (byNumberSize > 2) {
            return
        }
    }

    // An empty result stays empty rather than showing "0", so deleting the last digit blanks the
    // field.
    val showString = if (byinputResultString.isEmpty()) {
        ""
    } else {
        byinputResultString.toString()
    }


    // Writes back to the field chosen by currentEdit; an unknown index maps to null and nothing is
    // set.
    when (currentEdit) {
        0 -> billDetailLayout.discountEt
        1 -> billDetailLayout.discountAmountEt
        2 -> billDetailLayout.dinersEt
        3 -> paymentLayout.actualReceiptEt
        else -> null
    }?.setText(showString)
}
