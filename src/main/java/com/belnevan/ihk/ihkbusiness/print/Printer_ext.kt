/*
 * Turns an OrderDetail into the config objects that PrinterHelper prints: a serving paper, a
 * pending or finished receipt, and an order sticker, plus a pass-through for the daily report.
 * Each print function builds its config with a transform lambda that maps every goods entry to a
 * paint item. PrinterHelper calls that lambda while it lays out the page. The receipt and sticker
 * paths first check that the Sunmi print service exists. They turn PrinterHelper's onFinish result
 * into the caller's success callback or an error callback that gets the order id. The remaining
 * functions work out discount and payable amounts for these layouts.
 */
package com.belnevan.ihk.ihkbusiness.print

import android.os.Build
import com.belnevan.ihk.common.model.data.DailyReportVO
import com.belnevan.ihk.common.model.order.OrderDetail
import com.belnevan.ihk.common.model.order.obtainPrintAreaNameAndSeatNameAndSeatNo
import com.belnevan.ihk.common.tool.getTake2fNumber
import com.belnevan.ihk.common.tool.isGreaterThanZero
import com.belnevan.ihk.common.tool.isNegative
import com.belnevan.ihk.common.tool.minimumToZero
import com.belnevan.ihk.common.tool.toFormat
import com.belnevan.ihk.common.tool.valueOrZero
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.ihkbusiness.print.sunmi.FeeInfo
import com.belnevan.ihk.ihkbusiness.print.sunmi.OrderStickerConfig
import com.belnevan.ihk.ihkbusiness.print.sunmi.OrderStickerPaintGoodsItem
import com.belnevan.ihk.ihkbusiness.print.sunmi.PaintGoodsItem
import com.belnevan.ihk.ihkbusiness.print.sunmi.PendingOrFinishedOrderConfig
import com.belnevan.ihk.ihkbusiness.print.sunmi.PendingOrderFeeInfo
import com.belnevan.ihk.ihkbusiness.print.sunmi.PendingOrderPaintGoodsItem
import com.belnevan.ihk.ihkbusiness.print.sunmi.PrinterHelper
import com.belnevan.ihk.ihkbusiness.print.sunmi.ServingPaperConfig
import java.math.BigDecimal

/**
 * Unlike the receipt and sticker paths, this does not check for the print service and reports no
 * result. Each goods remark is built from ruleNames(false), with every full-width comma turned
 * into a line break, so each rule prints on its own line.
 */
fun printOrderPaper(orderDetail: OrderDetail) {
    // This is always printed as one order, not an added one, so isAddOrder is false and pageNumber
    // is fixed at "1".
    PrinterHelper.printServingPaper(
        ServingPaperConfig(
            isAddOrder =  false,
            shopName = UserDataManager.getStoreName() ?: "",
            tableName = orderDetail.obtainPrintAreaNameAndSeatNameAndSeatNo(),
            orderStaff = orderDetail.whoOrder ?: "",
            orderTime = orderDetail.orderTime,
            orderNo = orderDetail.orderNo,
            pageNumber = "1",
            person = orderDetail.personCount,
            goodsList = orderDetail.goodsList,
            transform = { goods ->
                PaintGoodsItem(
                    goodsName = goods.goodsName,
                    count = goods.count,
                    price = goods.price.getTake2fNumber(),
                    remark = goods.ruleNames(false).replace("，", "\n"),
                    originPrice = goods.originPrice,
                    comboGoodsType = goods.combosGoodsType,
                    combosId = goods.combosId,
                    goodsType = goods.goodsType,
                    subGoods = goods.goodsList,
                    isMemberGoods = (goods.isMemberGoods == 1)
                )
            },
            orderMemberBenefits = orderDetail.orderMemberBenefits,
            serialNo = orderDetail.serialNo,
            isDineInAndLiteMode = orderDetail.isDineInAndLiteMode(),
            tagNumber = orderDetail.orderExtensionInfo?.tagNum
        )
    )
}

/**
 * isFinishOrder picks between the finished and the pending receipt layout. The same flag also
 * feeds the merchant-discount and now-amount rules below. All callbacks default to no-ops.
 */
fun printCheckOrder2(
    orderDetail: OrderDetail,
    fromPush: Boolean = false,
    isFinishOrder: Boolean = true,
    success: () -> Unit = {},
    error: (orderId: Long) -> Unit = {}
) {
    if (!PrinterHelper.sunmiPrintServiceIsFound()) {
        // A push-triggered print with no print service ends silently, so the error callback does
        // not fire for it.
        if (fromPush) {
            return
        }
        // error returns Unit, so returning its result just ends the function after reporting the
        // order id.
        return error(orderDetail.id)
    }
    // In dine-in lite mode the receipt prints the serial number where a table name would go,
    // instead of the area, seat name and seat number.
    val isLiteMode = orderDetail.isDineInAndLiteMode()
    // originPrice is passed only when it differs from price. The line total is price times count,
    // then formatted. For example, 12.50 × 3 gives 37.50. packingFee and serviceFee both get the
    // same computed value. invoiceUrl is sent only when isInvoice is true.
    PrinterHelper.printPendingOrderOrFinishOrder(
        PendingOrFinishedOrderConfig(
            isFinishedOrder = isFinishOrder,
            orderType = orderDetail.orderType,
            takeMealNo = orderDetail.takeMealNo,
            tableName = if (isLiteMode) orderDetail.serialNo else orderDetail.obtainPrintAreaNameAndSeatNameAndSeatNo(),
            personNumber = orderDetail.personCount,
            orderStaff = orderDetail.whoOrder,
            shopName = UserDataManager.getStoreName() ?: "",
            orderTime = orderDetail.orderTime,
            orderNo = orderDetail.orderNo,
            shopAddress = orderDetail.busAddress,
            shopPhone = orderDetail.busPhone,
            goodsList = orderDetail.goodsList,
            transform = { goods ->
                PendingOrderPaintGoodsItem(
                    goodsName = goods.goodsName,
                    count = goods.count,
                    price = goods.price.getTake2fNumber(),
                    total = (goods.price * goods.count.toBigDecimal()).getTake2fNumber(),
                    remark = goods.ruleNames(false).replace("，", "\n"),
                    originPrice = if (goods.originPrice == goods.price) null else goods.originPrice,
                    comboGoodsType = goods.combosGoodsType,
                    combosId = goods.combosId,
                    goodsType = goods.goodsType,
                    subGoodsList = goods.goodsList,
                    isMemberGoods = (goods.isMemberGoods == 1)
                )
            },
            feeInfo = PendingOrderFeeInfo(
                originalTotalAmount = orderDetail.totalAmount,
                teeFee = orderDetail.pendingPrintTeeFee(),
                packingFee = orderDetail.pendingPrintServiceAmountOrPackingFee(),
                serviceFee = orderDetail.pendingPrintServiceAmountOrPackingFee(),
                userPlatformFee = orderDetail.userServiceMoney,
                merchantDiscount = orderDetail.pendingPrintMerchantDiscount(isFinishOrder),
                couponDiscount = orderDetail.couponAmount,
                totalAmount = orderDetail.totalRealAmount,
                totalDiscountAmount = orderDetail.obtainTotalDiscountAmount(),
                negative = orderDetail.isNegativeSign,
                receivedAmount = orderDetail.receivedAmount,
                changeAmount = orderDetail.changeAmount,
                payWay = orderDetail.payWay,
                nowAmount = orderDetail.obtainPrintNowAmount(isFinishOrder)
            ),
            payTradeNo = orderDetail.paySn,
            invoiceUrl = if (orderDetail.isInvoice) orderDetail.invoiceUrl else null,
            payWay = orderDetail.payWay,
            orderMemberBenefits = orderDetail.orderMemberBenefits,
            isDineInAndLiteMode = isLiteMode
        ),
        onFinish = { succeed, message ->
            if (succeed) {
                // The message from onFinish is ignored, and only the success flag decides which
                // callback runs.
                success()
            } else {
                // A failed print reports the order id, so the caller can tell which order did not
                // print.
                error(orderDetail.id)
            }
        }
    )
}

/**
 * Delegates straight to PrinterHelper. Note that fail comes before success here, unlike the other
 * print functions.
 */
fun printerDailyPaper(
    dailyReportVO: DailyReportVO,
    fail: () -> Unit = {},
    success: () -> Unit = {}
) {
    PrinterHelper.printerDailyPaper(dailyReportVO, fail, success)
}

/// 优惠总额
fun totalDiscountAmount(orderDetail: OrderDetail): BigDecimal {
    // The fold starts from the order's balance. For each detail entry it then adds the markdown of
    // every goodsType 0 item whose originPrice is above its price.
    val balanceAmount = orderDetail.detailVOList.fold(orderDetail.balance) { acc, detailVO ->
        val goodsDiscount = detailVO.goodsList.filter {
            // A null originPrice counts as zero, so such goods are dropped from the sum unless
            // their price is negative.
            it.goodsType == 0 && (it.originPrice ?: BigDecimal.ZERO) > it.price
        }.fold(BigDecimal.ZERO) { acc2, goods ->
            acc2 + (BigDecimal.valueOf(goods.count.toLong()) * (goods.originPrice?.subtract(goods.price)?: BigDecimal.ZERO))
        }

        // For example, a goods with count 2, originPrice 10 and price 8 adds 2 × (10 − 8) = 4 to
        // the running total.
        acc + goodsDiscount
    }
    // The result is discountAmount plus couponAmount plus the balance-and-markdown sum built
    // above.
    return orderDetail.discountAmount + orderDetail.couponAmount + balanceAmount
}

fun OrderDetail.obtainPrintNowAmount(isFinishOrder: Boolean): BigDecimal? {
    // A finished receipt shows nowAmount only when addDiscountAmount is above zero. A pending one
    // shows it only when discountAmount is negative. Every other case returns null, so no value is
    // printed.
    return if(isFinishOrder) {
        if(addDiscountAmount.isGreaterThanZero()) nowAmount else null
    } else {
        if(!discountAmount.isNegative()) null else nowAmount
    }
}

/// 中部总优惠额，明细里面的优惠项
fun OrderDetail.obtainTotalDiscountAmount(): BigDecimal {
    // Each detail list adds discountRange times goodsCount per goods, with a null range counted as
    // zero. For example, a range of 1.5 on 2 items adds 3. The order-level tea, service, discount,
    // balance, coupon and member amounts are then added on top.
    return detailVOList.fold(BigDecimal.ZERO) { acc, it ->
        acc + it.list.fold(BigDecimal.ZERO) { acc2 , goods ->
            acc2 + (goods.discountRange.valueOrZero() * goods.goodsCount.toBigDecimal())
        }
    }.add(teaPositionUndone.valueOrZero())
        .add(serviceAmountD.valueOrZero())
        .add(discountAmount.minimumToZero())
        .add(balance)
        .add(couponAmount)
        .add(memberCouponAmount())
        .add(memberDiscountAmount())
}

fun printerStickerOrder(orderDetail: OrderDetail, success: () -> Unit = {}, error: (orderId: Long) -> Unit = {}) {
    // Unlike printCheckOrder2, there is no fromPush case here: a missing print service always
    // reports the error.
    if (!PrinterHelper.sunmiPrintServiceIsFound()) {
        return error(orderDetail.id)
    }
    // OrderStickerConfig is built with positional arguments, so the order of these values must
    // match its constructor exactly.
    PrinterHelper.printOrderSticker(
        OrderStickerConfig(
            orderDetail.orderType,
            orderDetail.takeMealNo,
            UserDataManager.storeName ?: "",
            orderDetail.orderTime,
            orderDetail.orderNo,
            orderDetail.busAddress ?: "",
            orderDetail.busPhone ?: "",
            orderDetail.goodsList,
            { goods ->
                val price = goods.price.getTake2fNumber()
                // The line total is rounded only after price is multiplied by count, so per-unit
                // rounding cannot add up across a quantity.
                val totalPrice = (goods.price * goods.count.toBigDecimal()).getTake2fNumber()
                val ruleNames = goods.ruleNames(false).replace("，", "\n")
                OrderStickerPaintGoodsItem(
                    goodsName = goods.goodsName,
                    count = goods.count,
                    price = price,
                    total = totalPrice,
                    remark = ruleNames,
                    originPrice = goods.originPrice,
                    comboGoodsType = goods.combosGoodsType,
                    combosId = goods.combosId,
                    goodsType = goods.goodsType,
                    subGoods = goods.goodsList,
                    isMemberGoods = (goods.isMemberGoods == 1)
                )
            },
            orderDetail.userAddressVO?.userInfoAddress(),
            orderDetail.tablewareCount(), deliveryMessage(orderDetail), orderDetail.remark(),
            orderDetail.paySn, orderDetail.invoiceUrl,
            FeeInfo(
                packingFee = orderDetail.pendingPrintServiceAmountOrPackingFee(),
                userPlatformFee = orderDetail.userServiceMoney.toFormat(),
                merchantDiscount = orderDetail.pendingPrintMerchantDiscount().toFormat(),
                couponDiscount = orderDetail.couponAmount.toFormat(),
                minimumConsumptionDiff = orderDetail.makeUpAmount.toString(),
                deliveryFee = orderDetail.deliveryUserMoney.toString(),
                originalTotalAmount = orderDetail.totalAmount.toFormat(),
                totalAmount = orderDetail.totalRealAmount.toFormat(),
                negative = orderDetail.isNegativeSign,
                receivedAmount = orderDetail.receivedAmount,
                changeAmount = orderDetail.changeAmount,
                payWay = orderDetail.payWay,
                estimatedDeliveryFee = orderDetail.estimatedDeliveryFee,
                freightDiscount = orderDetail.freightDiscount,
                nowAmount = orderDetail.obtainPrintNowAmount(true)
            ),
            orderDetail.orderMemberBenefits,


        ),
        onFinish = { succeed, message ->
            if (succeed) {
                success()
            } else {
                error(orderDetail.id)
            }
        }
    )
}

@JvmName("printerStickerOrderOf")
fun OrderDetail.printerStickerOrder(success: () -> Unit = {}, error: (orderId: Long) -> Unit = {}) =
    printerStickerOrder(this, success, error)

private fun deliveryMessage(orderDetail: OrderDetail): String {
    // Only deliveryTimeType 2 gets the bracketed reservation label followed by
    // deliveryTimeText(false). Every other type gives an empty string.
    return if (orderDetail.deliveryTimeType == 2) "【预约】${orderDetail.deliveryTimeText(false)}" else ""
}

private fun totalAmount(orderDetail: OrderDetail): BigDecimal {
    // orderType 1 leaves out makeUpAmount and deliveryUserMoney. Other types add both, treating
    // null as zero. Both branches then subtract discountAmount, balance and couponAmount.
    return if (orderDetail.orderType == 1) {
        val total =
            (((orderDetail.totalAmount + orderDetail.packingFee()) + (orderDetail.userServiceMoney ?: BigDecimal.ZERO)) - orderDetail.discountAmount - orderDetail.balance - orderDetail.couponAmount);
        // A negative result is clamped to zero. For example, 50 + 2 packing + 1 service − 5
        // discount − 60 coupon gives −12, which becomes 0.
        if (total < BigDecimal.ZERO) BigDecimal.ZERO else total
    } else {
        val total =
            (((orderDetail.totalAmount + orderDetail.packingFee() + (orderDetail.userServiceMoney
                ?: BigDecimal.ZERO)) + (orderDetail.makeUpAmount
                ?: BigDecimal.ZERO) + (orderDetail.deliveryUserMoney
                ?: BigDecimal.ZERO) - orderDetail.balance - orderDetail.discountAmount)) - orderDetail.couponAmount
        if (total < BigDecimal.ZERO) BigDecimal.ZERO else total
    }
}

fun isPrintStatus(): Int {
    // Returns 0 only on a device whose brand is exactly "SUNMI" and whose print service is found.
    // Every other case returns 1.
    return if (Build.BRAND == "SUNMI" && PrinterHelper.sunmiPrintServiceIsFound()) 0 else 1
}
