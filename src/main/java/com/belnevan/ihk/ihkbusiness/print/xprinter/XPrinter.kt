/*
 * Lays out restaurant tickets for a POSPrinter: kitchen orders, cashier receipts, settlement and
 * pre-settlement bills, pickup or delivery stickers, return slips and a daily statistics report.
 * Each public ticket method is an extension on POSPrinter. It reads a PrintData or DailyReportVO,
 * switches between normal and enlarged text, and writes rows through the private helpers
 * formatTwoText and formatThreeText and the goods-list writers. Those helpers split the first
 * column with splitPrintText and print any extra pieces on lines of their own. Every ticket ends
 * with feedPaper(5) and then cutHalfAndFeed(1), and each ticket also has a plain wrapper that
 * takes the printer as its first argument.
 */
package com.belnevan.ihk.ihkbusiness.print.xprinter

import com.blankj.utilcode.util.TimeUtils
import com.belnevan.ihk.common.model.router.Goods
import com.belnevan.ihk.common.model.router.PrintData
import com.belnevan.ihk.common.model.data.DailyReport
import com.belnevan.ihk.common.model.data.DailyReportVO
import com.belnevan.ihk.common.tool.moreThanZero
import com.belnevan.ihk.common.tool.equalsZero
import com.belnevan.ihk.common.tool.rmb
import com.belnevan.ihk.common.tool.rmb2f
import com.belnevan.ihk.common.util.OrderUtils
import com.belnevan.ihk.common.util.string
import com.belnevan.ihk.ihkbusiness.print.ext.alignmentCenter
import com.belnevan.ihk.ihkbusiness.print.ext.alignmentLeft
import com.belnevan.ihk.ihkbusiness.print.ext.boldText
import com.belnevan.ihk.ihkbusiness.print.ext.centerEnlargePrint
import com.belnevan.ihk.ihkbusiness.print.ext.enlargeText
import com.belnevan.ihk.ihkbusiness.print.ext.feedPaper
import com.belnevan.ihk.ihkbusiness.print.ext.formatPrintText
import com.belnevan.ihk.ihkbusiness.print.ext.formatPrinterTextThree
import com.belnevan.ihk.ihkbusiness.print.ext.newLine
import com.belnevan.ihk.ihkbusiness.print.ext.normalText
import com.belnevan.ihk.ihkbusiness.print.ext.printTextCenter
import com.belnevan.ihk.ihkbusiness.print.ext.splitPrintText
import com.belnevan.ihk.ihkbusiness.print.ext.dineDataIsEmpty
import com.belnevan.ihk.ihkbusiness.print.ext.finishDataIsEmpty
import com.belnevan.ihk.ihkbusiness.print.ext.listOf
import com.belnevan.ihk.ihkbusiness.print.ext.listOf2
import com.belnevan.ihk.ihkbusiness.print.ext.listOf3
import com.belnevan.ihk.ihkbusiness.print.ext.offlineDataIsEmpty
import com.belnevan.ihk.ihkbusiness.print.ext.onlineDataIsEmpty
import com.belnevan.ihk.ihkbusiness.print.ext.orderTypeDataIsEmpty
import com.belnevan.ihk.ihkbusiness.print.ext.takeAwayDataIsEmpty
import com.belnevan.ihk.ihkbusiness.print.ext.takeOutDataIsEmpty
import com.belnevan.ihk.resource.R

import java.math.BigDecimal
import java.util.Date

import net.posprinter.POSPrinter

object XPrinter {
    /**
     * The _58 constants belong to a printSize of exactly 58. printLine and the twoColumn helpers
     * give every other printSize, for example 76, the _80 values.
     */
    private const val DIVIDING_LINE_58: String = "--------------------------------"
    private const val DIVIDING_LINE_80: String = "-----------------------------------------------"
    const val LEN_ONE = 1
    const val LEN_TWO = 2
    const val MAX_LENGTH_58 = 32        //最大长度58mm
    const val MAX_LENGTH_80 = 46        //最大长度80mm
    const val TWO_COLUMN_START_LENGTH_58 = 22
    const val TWO_COLUMN_START_LENGTH_80 = 28
    const val ENLARGE_TWO_COLUMN_START_LENGTH_58 = 11
    const val ENLARGE_TWO_COLUMN_START_LENGTH_80 = 18
    const val TWO_COLUMN_END_LENGTH_58: Int = 12        //左右两列的长度
    const val TWO_COLUMN_END_LENGTH_80: Int = 12        //左右两列的长度
    private const val ENLARGE_TWO_COLUMN_END_LENGTH_58: Int = 5
    const val ENLARGE_TWO_COLUMN_END_LENGTH_80: Int = 12
    const val THREE_COLUMN_END_LENGTH: Int = 10
    const val THREE_COLUMN_CENTER_LENGTH: Int = 8
    const val THREE_COLUMN_START_LENGTH_80: Int = 20
    const val QRCODE_WIDTH: Int = 256


    /** 厨房单 */
    fun POSPrinter.kitchenPaper(
        printData: PrintData,
        printSize: Int,
        isChange: Boolean = false,
    ) {
        // orderType 0 (dine-in) heads the ticket with the seat text, using the lite form when
        // isLite is set. Every other orderType gets the meal number instead.
        if (printData.orderType == 0) {
            //堂食
            centerEnlargePrint(if (printData.isLite) printData.fullLiteSeatText() else printData.fullSeatText())
        } else {
            centerEnlargePrint(printData.fullMealNo())
        }

        normalText()
        // A null or blank tag number prints nothing. Any other value is centred under the header.
        if (!printData.tagNum.isNullOrBlank()) {
            printTextCenter(printData.fullTagNum())
        }


        // The label is printed in normal size and the order time enlarged. normalText is then
        // restored before the order number and sheet lines.
        printString("下单时间：")
        enlargeText()
        printString(printData.orderTime + "\n")
        normalText()
        printString(printData.fullOrderNo())
        printString(printData.printSheet())
        printString(printLine(printSize))
        enlargeText()
        // The header row is formatted with the enlarge flag, so its widths match the enlarged
        // goods rows below it.
        printString(formatPrintText(printSize, "菜名", "数量", true))
        //  商品名称
        if (isChange) {
            // In change mode only the single changeGoods item is printed, wrapped in a one-element
            // list. When changeGoods is null the ticket has no goods rows, but it still has its
            // header, divider and remark.
            printData.changeGoods?.let { kitchenGoodsText(arrayListOf(it), printSize, isEnlarge = true) }
        } else {
            kitchenGoodsText(printData.goodsList, printSize, isEnlarge = true)
        }


        normalText()
        printString(printLine(printSize))
        enlargeText()
        printString("备注：" + printData.remark + "\n")
        feedPaper(5)
        cutHalfAndFeed(1)
    }
    @JvmName("kitchenPaperOf") fun kitchenPaper(printer: POSPrinter, printData: PrintData, printSize: Int, isChange: Boolean = false) = printer.kitchenPaper(printData, printSize, isChange)

    /**
     * 收银凭证
     */
    fun POSPrinter.printCashRegisterReceipt(
        printData: PrintData,
        printSize: Int,
        footer: String,
    ) {
        // Lite orders print a serial number, with an add-on label when index is anything other
        // than 1. Non-lite orders print the full seat text.
        printTextCenter(printData.businessName)
        val receiptText = if (printData.isLite) {
            if (printData.index == 1) {
                "流水号：" + printData.serialNo + "\n"
            } else {
                "[加单]流水号：" + printData.serialNo + "\n"
            }
        } else {
            printData.fullSeatText()
        }
        printTextCenter(receiptText)
        // This check only tests for null, unlike kitchenPaper. A blank but non-null tag number is
        // still printed here.
        if (printData.isLite && printData.tagNum != null) {
            printTextCenter(printData.fullTagNum())
        }
        printString(
            formatPrintText(
                printSize,
                printData.fullWhoOrder(),
                printData.fullPersonCount()
            )
        )
        printString(printData.fullOrderTime())
        printString(printData.fullOrderNo())
        printString(printData.printSheet())
        printString(printLine(printSize))

        // 商品详情
        formatThreeText(printSize, "菜品", "数量", "单价")
        printerCashRegisterReceiptGoodsListText(printData.goodsList, printSize)

        printString(printLine(printSize))
        feedLine(2)
        printTextCenter(footer)

        feedPaper(5)
        cutHalfAndFeed(1)
    }
    @JvmName("printCashRegisterReceiptOf") fun printCashRegisterReceipt(printer: POSPrinter, printData: PrintData, printSize: Int, footer: String) = printer.printCashRegisterReceipt(printData, printSize, footer)

    /**
     * isPre switches between the pre-settlement title ("预结单") and the final bill ("结账单"). It also
     * decides which discount rule shows the current total, and whether the payment, barcode and
     * invoice block is printed.
     */
    fun POSPrinter.billPaper(
        printData: PrintData,
        printSize: Int,
        footer: String,
        isPre: Boolean = false,
    ) {
//        结账单、预结单
        alignmentCenter()
        centerEnlargePrint(printData.businessName)
        centerEnlargePrint(if (isPre) "预结单" + '\n' else "结账单" + '\n')
        alignmentLeft()
        normalText()

        // orderType 0 prints a serial number (lite) or area-seat-seatNo, together with the person
        // count. orderType 1 prints the take-meal number enlarged. Any other type prints neither,
        // and then normalText resets the size.
        when (printData.orderType) {
            0 -> {//堂食
                printString(
                    formatPrintText(
                        printSize,
                        if (printData.isLite) "流水号：" + printData.serialNo else "餐桌：" + printData.areaName + "-" + printData.seatName + "-" + printData.seatNo,
                        "人数: " + printData.personCount
                    )
                )
            }
            1 -> {
                printString("取餐号: ")
                enlargeText()
                printString(printData.takeMealNo + "\n")
            }
        }
        normalText()
        printString(printData.fullOrderType())
        printString(printData.fullWhoOrder() + "\n")
        printString(printData.fullOrderTime())
        printString(printData.fullOrderNo())
        // The address line is skipped when the address is null or blank. The phone line below is
        // printed unconditionally.
        if (!printData.businessAdder.isNullOrBlank()) {
            printString(printData.fullBusinessAddress())
        }
        printString(printData.fullBusinessPhone())
        printString(printLine(printSize))

        //商品详情
        formatThreeText(printSize, "菜品*数量", "单价", "小计")
        billGoodsText(printData.goodsList, printSize)

        printString(printLine(printSize))

        // 金额详情
        formatTwoText(printSize, "商品原总价", rmb2f(printData.totalAmount))
        // A pre-bill shows the current total only when addDiscountFlag is 1. A final bill shows it
        // when nowAmount is present and addDiscountAmount is present and above zero.
        if (isPre) { //预结单
            if (printData.addDiscountFlag == 1) {
                // 现价
                formatTwoText(printSize, "商品现总价", rmb2f(printData.nowAmount))
            }
        } else {   //结账单
            if (printData.nowAmount != null && printData.addDiscountAmount != null && printData.addDiscountAmount!!.moreThanZero()) {
                formatTwoText(printSize, "商品现总价", rmb2f(printData.nowAmount))
            }
        }
        // serviceMoney() is labelled as a service fee for dine-in, and only when chargeRatioSwitch
        // is 1. It is labelled as a packing fee for orderType 1, with no switch. Other order types
        // print neither.
        when (printData.orderType) {
            0 -> {
                if (printData.chargeRatioSwitch == 1) {
                    formatTwoText(printSize, "服务费", rmb2f(printData.serviceMoney()))
                }
            }
            1 -> {
                // 打包费
                formatTwoText(printSize, "打包费", rmb2f(printData.serviceMoney()))
            }
        }
        if (printData.orderType == 0) {
            if (printData.teaPositionSwitch == 1) {
                formatTwoText(printSize, "茶位费", rmb2f(printData.teaMoney()))
            }
        }
        // Each discount line below is printed whenever its amount is non-null, so a zero amount
        // still produces a line. Null amounts are skipped.
        printData.merchantDiscountAmount?.let { //保留两位小数即可
            formatTwoText(printSize, "商家折扣", rmb2f(it, true))
        }

        printData.couponAmount?.let {
            formatTwoText(printSize, "优惠券", rmb2f(it, true))
        }
        printData.memberCouponAmount?.let {
            formatTwoText(printSize, "会员专享券", rmb2f(it, true))
        }
        printData.memberDiscount?.let { //保留两位小数即可
            // The label multiplies the discount rate by ten, for example 0.85 gives 8.50, shown as
            // "会员折扣（8.50折）". The amount column comes from memberDiscountAmount, not from the rate.
            formatTwoText(printSize, String.format("会员折扣（%s折）", printData.memberDiscount?.multiply(BigDecimal.TEN)), rmb2f(printData.memberDiscountAmount, true))

        }



        printString(printLine(printSize))
        formatTwoText(printSize, "总计", rmb2f(printData.totalRealAmount))
        // isNegativeSign 1 adds a note that a negative order total was set to 0. The total printed
        // above comes from totalRealAmount as supplied and is not adjusted here.
        if (printData.isNegativeSign == 1) {
            printString(
                "当前订单合计金额为负数，已为您自动校对为0\n"
            )
        }
        formatTwoText(printSize, "总折扣金额", rmb2f(printData.totalDiscountAmount))
        if (!isPre) {
            printString(printLine(printSize))
            // Received and change amounts appear only for payWay 3.
            if (printData.payWay == 3) {
                formatTwoText(printSize, "实收", rmb2f(printData.receivedAmount))
                formatTwoText(printSize, "找零", rmb2f(printData.changeAmount))
            }
            // The payment line is omitted when OrderUtils returns null or blank text for this
            // payWay.
            OrderUtils.getPayWayText(printData.payWay)
                .takeUnless { it.isNullOrBlank() }
                ?.let {
                    formatTwoText(printSize, "支付方式", it)
                }
            // The barcode is printed only for a non-blank trade number, with "{B" placed before
            // the number.
            printData.payTradeNo
                .takeUnless { it.isNullOrBlank() }
                ?.let {
                    feedLine(1)
                    printBarCode("{B$it", 73, 2, 70, 1)
                }

            feedLine(2)
            // The invoice QR code needs invoicePrintFlag to equal the string "1" and a non-blank
            // url. If either is missing, the "扫码开票" (scan to invoice) caption is skipped as well.
            if (printData.invoicePrintFlag == "1") {
                printData.url
                    .takeUnless { it.isNullOrBlank() }
                    ?.let {
                        //地址并且打印此类型
                        printQRCode(it, 1)
                        feedLine(2)
                        printTextCenter("扫码开票")
                        feedLine(2)
                    }
            }
        }
        feedLine(2)
        printTextCenter(footer)

        feedPaper(5)
        cutHalfAndFeed(1)
    }
    @JvmName("billPaperOf") fun billPaper(printer: POSPrinter, printData: PrintData, printSize: Int, footer: String, isPre: Boolean = false) = printer.billPaper(printData, printSize, footer, isPre)

    // 贴纸
    fun POSPrinter.stickerPaper(
        printData: PrintData,
        printSize: Int,
        footer: String,
    ) {
        // orderType 1 gets a self-pickup header and 2 a delivery header. Any other type starts
        // directly with the business name.
        enlargeText()
        when (printData.orderType) {
            1 -> {
                centerEnlargePrint(" [自取] 取餐号: " + printData.takeMealNo + "\n")
            }
            2 -> {
                centerEnlargePrint(" [外卖] 取餐号: " + printData.takeMealNo + "\n")
            }
        }

        centerEnlargePrint(printData.businessName + "\n")
        normalText()
        printString(printData.fullOrderTime())
        printString(printData.fullOrderNo())
        printString(printData.fullBusinessAddress())
        printString(printData.fullBusinessPhone())
        // Only delivery orders print the tableware count, with null shown as 0, and the remark
        // enlarged near the top. Self-pickup orders print them after the total instead.
        if (printData.orderType == 2) {
            enlargeText()
            printString((printData.tablewareCount ?: 0).toString() + "份餐具，" + printData.remark + '\n')
            normalText()
        }
        printString(printLine(printSize))
        formatThreeText(printSize, "菜品*数量", "单价", "小计")
        billGoodsText(printData.goodsList, printSize)
        printString(printLine(printSize))
        formatTwoText(printSize, "商品原总价", rmb2f(printData.totalAmount))
        if (printData.orderType == 2) {
            // The minimum-spend top-up uses rmb rather than rmb2f, and it is printed only for
            // delivery orders.
            printData.makeUpAmount?.let {
                formatTwoText(printSize, "补最低消费差价", rmb(it))
            }
        }

        if (printData.nowAmount != null && printData.addDiscountAmount != null && printData.addDiscountAmount!!.moreThanZero()) {
            formatTwoText(printSize, "商品现总价", rmb2f(printData.nowAmount))
        }

        // The packing fee line is printed for every order type on a sticker, even when
        // serviceMoney() is zero.
        formatTwoText(printSize, "打包费", rmb2f(printData.serviceMoney()))
        if (printData.orderType == 2) {
            if (printData.deliveryUserMoney != null) {
                // The fee shown is deliveryUserMoney as supplied. The explanation line only
                // restates its parts, with nulls printed as 0. For example, freight 5 and merchant
                // discount 2 print "=原配送费(￥5)-配送费商家优惠(￥2)".
                formatTwoText(printSize, "实收配送费", rmb2f(printData.deliveryUserMoney!!, true))
                printString(
                    "=原配送费(￥${printData.actualFreightMoney ?: BigDecimal.ZERO})-配送费商家优惠(" + "￥${printData.freightDiscount ?: BigDecimal.ZERO})\n"
                )
            }
        }
        printData.merchantDiscountAmount?.let { //保留两位小数即可
            formatTwoText(printSize, "商家折扣", rmb2f(it, true))
        }

        printData.couponAmount?.let {
            formatTwoText(printSize, "优惠券", rmb2f(it, true))
        }
        printData.memberCouponAmount?.let {
            formatTwoText(printSize, "会员专享券", rmb2f(it, true))
        }
        printData.memberDiscount?.let { //保留两位小数即可
            formatTwoText(printSize, String.format("会员折扣（%s折）", printData.memberDiscount?.multiply(BigDecimal.TEN)), rmb2f(printData.memberDiscountAmount, true))
        }



        printString(printLine(printSize))
        formatTwoText(printSize, "总计", rmb2f(printData.totalRealAmount))
        // The block after the total depends on type. Self-pickup adds the negative-total note and
        // the tableware and remark text, which has no trailing newline. Delivery adds customer
        // details, booking time, payment way and barcode.
        feedLine(3)
        when (printData.orderType) {
            1 -> {
                if (printData.isNegativeSign == 1) {
                    printString(
                        "当前订单合计金额为负数，已为您自动校对为0\n"
                    )
                }
                printString((printData.tablewareCount ?: 0).toString() + "份餐具，" + printData.remark)
            }
            2 -> {
                enlargeText()

                printData.userAddress?.let {
                    printString(it + '\n')
                }
                printData.userName?.let {
                    printString(it + "\n")
                }
                // substring(7) keeps everything from index 7 onward, so an 11-digit number yields
                // its last four digits, for example "12345678901" gives "8901". The number needs
                // at least seven characters.
                printData.userPhoneNum?.substring(7)?.let {
                    printString("手机尾号：${it}\n")
                }
                normalText()
                feedLine(1)

                // The booking line appears only when deliveryTimeType is 2 and mealDeliveryTime is
                // set. The millis are formatted as HH:mm.
                if (printData.deliveryTimeType == 2) {
                    printData.mealDeliveryTime?.let {
                        printString("【预约】  " + TimeUtils.millis2String(it, "HH:mm") + " 送达" + '\n')
                    }
                }
                OrderUtils.getPayWayText(printData.payWay)
                    .takeUnless { it.isNullOrBlank() }
                    ?.let {
                        formatTwoText(printSize, "支付方式", it)
                    }
                // Unlike billPaper, this checks the trade number only for null, so a blank trade
                // number still reaches printBarCode.
                printData.payTradeNo?.let {
                    printBarCode("{B$it", 73, 2, 70, 1)
                }
            }
        }
        feedLine(4)
        printTextCenter(footer)

        feedPaper(5)
        cutHalfAndFeed(1)
    }
    @JvmName("stickerPaperOf") fun stickerPaper(printer: POSPrinter, printData: PrintData, printSize: Int, footer: String) = printer.stickerPaper(printData, printSize, footer)

    /**退货单*/
    fun POSPrinter.backGoodsPaper(
        printData: PrintData,
        printSize: Int,
    ) {
        // Dine-in uses the lite seat text, plus the tag number on a plain left-aligned line, or an
        // inline area-seat-seatNo string. orderType 1 uses the meal number, and other types have
        // no header.
        when (printData.orderType) {
            // 堂食
            0 -> {
                if (printData.isLite) {
                    centerEnlargePrint(printData.fullLiteSeatText())
                    if (printData.tagNum != null) {
                        printString(printData.fullTagNum())
                    }
                } else {
                    centerEnlargePrint(
                        printData.areaName + "-" + printData.seatName + "-" + printData.seatNo
                    )
                }
            }
            //外带
            1 -> {
                centerEnlargePrint(printData.fullMealNo())
            }
        }

        normalText()
        printString("下单时间：")
        enlargeText()
        printString(printData.orderTime + "\n")
        normalText()
        printString(printData.fullOrderNo())
        // The sheet line is printed only for dine-in return slips.
        if (printData.orderType == 0) {
            printString(printData.printSheet())
        }
        printString(printLine(printSize))
        // The header is formatted in normal size, but the goods rows below are formatted as
        // enlarged.
        formatTwoText(printSize, "菜品", "数量")
        enlargeText()
        // Each returned item shows "已退" (returned) in place of its quantity. A null returnGoodList
        // prints no rows.
        printData.returnGoodList?.let {
            kitchenGoodsText(it, printSize, isBack = true, isEnlarge = true)
        }
        normalText()
        printString(printLine(printSize))
        enlargeText()
        printString("备注： " + printData.remark + "\n")
        normalText()
        feedPaper(5)
        cutHalfAndFeed(1)

    }
    @JvmName("backGoodsPaperOf") fun backGoodsPaper(printer: POSPrinter, printData: PrintData, printSize: Int) = printer.backGoodsPaper(printData, printSize)

    /**
     * The report runs through several sections in a fixed order: finished orders, meal types
     * (dine-in plus two other order-type VOs), then offline and online payments. A section's
     * heading and closing divider are printed only when the matching *IsEmpty helper reports data.
     * Each row is destructured as (title, count, price) from the listOf, listOf2 and listOf3
     * helpers.
     */
    fun POSPrinter.dailyPaper(
        dailyReport: DailyReportVO, printSize: Int, businessName: String,
    ) {
        val foodDailyReportVO: DailyReport = dailyReport.foodDailyReportVO

        centerEnlargePrint(businessName + "\n")
        printTextCenter("统计报表\n")


        // Start and end come from the report's millisecond fields. The print time is the device
        // clock at the moment of printing.
        printString(
            "开始时间：" + TimeUtils.millis2String(
                dailyReport.startTime, "yyyy-MM-dd HH:mm:ss"
            ) + "\n"
        )
        printString(
            "结束时间：" + TimeUtils.millis2String(
                dailyReport.endTime, "yyyy-MM-dd HH:mm:ss"
            ) + "\n"
        )
        printString(
            "打印时间：" + TimeUtils.date2String(Date(), "yyyy-MM-dd HH:mm:ss") + "\n"
        )
        printString(printLine(printSize))
        printString(formatPrinterTextThree(printSize, "费用类型", "数量", "价格", true))

        if (!finishDataIsEmpty(foodDailyReportVO.dailyReportFinishVO)) {
            printString(string(R.string.yiwancheng) + "\n")
        }
        normalText()
        //  已完成
        listOf(foodDailyReportVO.dailyReportFinishVO).forEach { (title, count, price) ->
            formatThreeText(printSize, " -$title", count.toString(), price, true)
        }
        // The finished and dine-in subtotals print whenever totalPrice is non-null, including
        // zero. The two later order-type subtotals also skip a zero total.
        if (foodDailyReportVO.dailyReportFinishVO?.totalPrice != null) {
            boldText()
            formatTwoText(
                printSize, "小计", rmb(foodDailyReportVO.dailyReportFinishVO?.totalPrice)
            )
            normalText()
        }

        listOf2(foodDailyReportVO.dailyReportFinishVO).forEachIndexed { index, (title, count, price) ->
            formatThreeText(printSize, dailyTitle(index, title), count.toString(), price, true)
        }
        // The "已退款" (refunded) heading is printed only when listOf3 gives at least one finished
        // row. listOf3 is called again to print those rows.
        if (listOf3(foodDailyReportVO.dailyReportFinishVO).isNotEmpty()) {
            printString("已退款\n")
        }
        listOf3(foodDailyReportVO.dailyReportFinishVO).forEachIndexed { index, (title, count, price) ->
            formatThreeText(printSize, dailyTitle(index, title), count.toString(), price, true)
        }

        if (!finishDataIsEmpty(foodDailyReportVO.dailyReportFinishVO)) {
            printString(printLine(printSize))
        }
        // This heading is decided from the whole foodDailyReportVO, not from any single order-type
        // VO.
        if (!orderTypeDataIsEmpty(dailyReport.foodDailyReportVO)) {
            printString("用餐类型\n")
        }

        /**用餐类型--堂食*/
        listOf(foodDailyReportVO.dailyReportDineTypeVO).forEachIndexed { index, (title, count, price) ->
            formatThreeText(printSize, dailyTitle(index, title), count.toString(), price, true)
        }
        if (foodDailyReportVO.dailyReportDineTypeVO?.totalPrice != null) {
            boldText()
            formatTwoText(
                printSize, "小计", rmb(foodDailyReportVO.dailyReportDineTypeVO?.totalPrice)
            )
            normalText()
        }
        listOf3(foodDailyReportVO.dailyReportDineTypeVO).forEachIndexed { index, (title, count, price) ->
            formatThreeText(printSize, dailyTitle(index, title), count.toString(), price, true)
        }

        if (!dineDataIsEmpty(foodDailyReportVO.dailyReportDineTypeVO)) {
            printString(printLine(printSize))
        }

        // This order-type section and the next one have no heading line. Their rows follow the
        // previous divider directly.
        listOf(foodDailyReportVO.dailyReportTakeoutTypeVO).forEachIndexed { index, (title, count, price) ->
            formatThreeText(printSize, dailyTitle(index, title), count.toString(), price, true)
        }

        foodDailyReportVO.dailyReportTakeoutTypeVO?.totalPrice
            ?.takeUnless { it.equalsZero() }
            ?.let {
                boldText()
                formatTwoText(printSize,
                    "小计",
                    rmb(it))
                normalText()
            }
        listOf3(foodDailyReportVO.dailyReportTakeoutTypeVO).forEachIndexed { index, (title, count, price) ->
            formatThreeText(printSize, dailyTitle(index, title), count.toString(), price, true)
        }

        if (!takeAwayDataIsEmpty(foodDailyReportVO.dailyReportTakeoutTypeVO)) {
            printString(printLine(printSize))
        }
        listOf(foodDailyReportVO.dailyReportTakewayTypeVO).forEachIndexed { index, (title, count, price) ->
            formatThreeText(printSize, dailyTitle(index, title), count.toString(), price, true)
        }

        foodDailyReportVO.dailyReportTakewayTypeVO?.totalPrice
            ?.takeUnless { it.equalsZero() }
            ?.let {
                boldText()
                formatTwoText(printSize,
                    "小计",
                    rmb(it))
                normalText()
            }
        listOf2(foodDailyReportVO.dailyReportTakewayTypeVO).forEachIndexed { index, (title, count, price) ->
            formatThreeText(printSize, dailyTitle(index, title), count.toString(), price, true)
        }
        listOf3(foodDailyReportVO.dailyReportTakewayTypeVO).forEachIndexed { index, (title, count, price) ->
            formatThreeText(printSize, dailyTitle(index, title), count.toString(), price, true)
        }

        if (!takeOutDataIsEmpty(foodDailyReportVO.dailyReportTakewayTypeVO)) {
            printString(printLine(printSize))
        }

        /**线下支付*/
        if (!offlineDataIsEmpty(foodDailyReportVO.dailyReportOfflinePayVO)) {
            printString("支付方式-线下 (商家收款)\n")
        }
        listOf(foodDailyReportVO.dailyReportOfflinePayVO).forEachIndexed { index, (title, count, price) ->
            formatThreeText(printSize, dailyTitle(index, title), count.toString(), price, true)
        }

        if (!offlineDataIsEmpty(foodDailyReportVO.dailyReportOfflinePayVO)) {
            printString(printLine(printSize))
        }

        /**线上支付*/
        if (!onlineDataIsEmpty(foodDailyReportVO.dailyReportOnlinePayVO)) {
            printString("支付方式-线上 (用户支付)\n")
        }
        listOf(foodDailyReportVO.dailyReportOnlinePayVO).forEachIndexed { index, (title, count, price) ->
            formatThreeText(printSize, dailyTitle(index, title), count.toString(), price, true)
        }

        if (!onlineDataIsEmpty(foodDailyReportVO.dailyReportOnlinePayVO)) {
            printString(printLine(printSize))
        }
        feedPaper(5)
        cutHalfAndFeed(1)
    }
    @JvmName("dailyPaperOf") fun dailyPaper(printer: POSPrinter, dailyReport: DailyReportVO, printSize: Int, businessName: String) = printer.dailyPaper(dailyReport, printSize, businessName)

    /**
     * Writes settlement-style goods rows with name×count, unit price and a line total. For
     * example, price 12.50 with count 3 gives 12.50 × 3 = 37.50. The BigDecimal keeps the price's
     * scale because the count is converted with scale 0.
     */
    private fun POSPrinter.billGoodsText(
        goodsList: List<Goods>,
        printSize: Int,
    ) {
        goodsList.forEach { goods: Goods ->
            formatThreeText(
                printSize,
                firstText = goods.name + " x" + goods.count,
                secondText = goods.price.toString(),
                thirdText = goods.price.multiply(BigDecimal.valueOf(goods.count.toLong()))
                    .toString()
            )
            // goodType 0 is a single item, with its rules on indented lines and either a
            // discounted-item note or a member note, never both. Any other goodType is a set: its
            // sub-items are listed, and only the member note applies, and only when hasCombo() is
            // false.
            if (goods.goodType == 0) {
                goods.rules?.forEach {
                    printString("  " + it + "\n")
                }

                if (goods.hasCombo()) {
                    printString("优惠单品，原价 ${rmb2f(goods.originalPrice)}\n")
                } else if (goods.isMember) {
                    printString("***会员商品，原价 ${rmb2f(goods.originalPrice)}\n")
                }
            } else {

                goods.goodsList?.forEach {
                    // A sub-item with count 2 prints its name, and its joined "、" rules line,
                    // twice. A count of 0 prints nothing for it, and blank joined rules are
                    // skipped.
                    repeat(it.count) { out ->
                        printString("  " + it.name + "\n")
                        it.rules?.joinToString("、")
                            ?.takeUnless { i -> i.isNullOrBlank() }
                            ?.let { rulesText ->
                                printString("  " + "--" + rulesText + "\n")
                            }
                    }
                }
                if (!goods.hasCombo()) {
                    if (goods.isMember) {
                        printString(
                            "***会员商品，原价 ${rmb2f(goods.originalPrice)}\n"
                        )
                    }
                }
            }
        }
    }


    /**
     * Returns the title prefixed with " -", for example "Rice" gives " -Rice". The index does not
     * change the result.
     */
    private fun dailyTitle(index: Int, titleText: String): String {
        return " -$titleText"
    }

    /**
     * @param firstText 第一列文字
     * @param secondText 第二列文字
     * @param thirdText 第三列文字
     * @param isDaily 日报需要设置三列的长度
     * */
    private fun POSPrinter.formatThreeText(
        printSize: Int,
        firstText: String,
        secondText: String,
        thirdText: String,
        isDaily: Boolean = false,
    ) {
        // splitPrintText with printType 3 breaks the first column into pieces. Only the first
        // piece shares a row with the second and third columns. Each later piece goes on its own
        // line, so a long name takes several lines while its numbers stay on the first.
        firstText.splitPrintText(
            printSize,
            printType = 3
        ).forEachIndexed { index, firstColumnText ->
            if (index == 0) {
                printString(
                    formatPrinterTextThree(
                        printSize,
                        firstColumnText,
                        secondText,
                        thirdText,
                        isDaily
                    )
                )
            } else {
                printString(firstColumnText + newLine())
            }
        }
    }


//    商品详情

    private fun POSPrinter.printerCashRegisterReceiptGoodsListText(
        goodsList: List<Goods>,
        printSize: Int
    ) {
        // Same layout as billGoodsText, but the columns are name, "xN" and unit price. Single
        // items use fullOriginalPrice and fullMember for their notes, while sets keep the inline
        // member text.
        goodsList.forEach { goods: Goods ->
            formatThreeText(
                printSize,
                firstText = goods.name,
                secondText = "x${goods.count}",
                thirdText = "${goods.price}")
            if (goods.goodType == 0) {
                goods.rules?.forEach {
                    printString("  " + it + "\n")
                }
                if (goods.hasCombo()) {
                    printString(goods.fullOriginalPrice() + "\n")
                } else if (goods.isMember) {
                    printString(goods.fullMember() + "\n")
                }
            } else {
                goods.goodsList?.forEach {
                    repeat(it.count) { index ->
                        printString("  " + it.name + "\n")
                        it.rules?.joinToString("、")
                            ?.takeUnless { it.isNullOrBlank() }
                            ?.let {
                                printString("  " + "--" + it + "\n")
                            }
                    }
                }
                if (!goods.hasCombo()) {
                    if (goods.isMember) {
                        printString(
                            "***会员商品，原价 ${rmb2f(goods.originalPrice)}\n"
                        )
                    }
                }
            }
        }
    }


    //    商品详情
    private fun POSPrinter.kitchenGoodsText(
        goodsList: List<Goods>,
        printSize: Int = 58,
        isBack: Boolean = false,
        isEnlarge: Boolean = false,
    ) {
        // Kitchen and return rows carry no prices: only the name and either "xN" or "已退".
        // isEnlarge is passed through so the split and the column widths match enlarged text.
        goodsList.forEach { goods: Goods ->
            formatTwoText(
                printSize,
                goods.name,
                if (isBack) "已退" else "x" + goods.count,
                isEnlarge
            )

            if (goods.goodType == 0) {
                goods.rules?.forEach {
                    printString("  " + it + "\n")
                }
            } else {

                goods.goodsList?.forEach {
                    repeat(it.count) { out ->
                        printString("  " + it.name + "\n")
                        it.rules?.joinToString("、")
                            ?.takeUnless { i -> i.isNullOrBlank() }
                            ?.let { rulesText ->
                                printString("  " + "--" + rulesText + "\n")
                            }
                    }
                }
            }
        }
    }


    private fun POSPrinter.formatTwoText(
        printSize: Int,
        firstText: String,
        secondText: String,
        isEnlarge: Boolean = false,
    ) {
        // Works like formatThreeText with two columns. isEnlarge reaches both the split and
        // formatPrintText, so a narrower enlarged layout can spread a name over more lines.
        firstText.splitPrintText(printSize, isEnlarge)
            .forEachIndexed { index, firstColumnText ->
                if (index == 0) {
                    printString(
                        formatPrintText(printSize, firstColumnText, secondText, isEnlarge)
                    )
                } else printString(firstColumnText + newLine())
            }
    }

    /**行分隔线*/
    private fun printLine(printSize: Int = 58): String {
        // Only printSize 58 selects the short divider. Any other value prints the long one, and
        // each divider ends with a newline.
        return if (printSize == 58) {
            DIVIDING_LINE_58 + "\n"
        } else {
            DIVIDING_LINE_80 + "\n"
        }
    }


    /**
     * Picks the right-column width, for example 58 and enlarged gives 5, 58 and normal gives 12,
     * and 80 enlarged or normal gives 12.
     */
    private fun twoColumnEndLength(printSize: Int = 58, isEnlarge: Boolean = false): Int {
        return if (printSize == 58) {
            if (isEnlarge) ENLARGE_TWO_COLUMN_END_LENGTH_58 else TWO_COLUMN_END_LENGTH_58
        } else {
            if (isEnlarge) ENLARGE_TWO_COLUMN_END_LENGTH_80 else TWO_COLUMN_END_LENGTH_80
        }
    }

    /**
     * Picks the left-column width, for example 58 gives 11 enlarged or 22 normal, and any other
     * size gives 18 enlarged or 28 normal.
     */
    private fun twoColumnStartLength(printSize: Int = 58, isEnlarge: Boolean = false): Int {
        return if (printSize == 58) {
            if (isEnlarge) ENLARGE_TWO_COLUMN_START_LENGTH_58 else TWO_COLUMN_START_LENGTH_58
        } else {
            if (isEnlarge) ENLARGE_TWO_COLUMN_START_LENGTH_80 else TWO_COLUMN_START_LENGTH_80
        }

    }

}
