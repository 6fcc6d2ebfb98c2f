/*
 * Prints an order sticker by making PrinterHelper calls in a fixed order. It prints a header with
 * the order-type tag and pick-up number, then shop details and a three-column goods table. Fee
 * rows, the total and cash details follow, then a takeout or self pick-up footer and an optional
 * barcode. The goods come from mapping config.goodsList through config.transform, and nothing
 * prints when that gives no items. Each section calls updateTextStyle before it prints, so the
 * order of style and print calls decides how every line looks.
 */
package com.belnevan.ihk.ihkbusiness.print.sunmi

import com.belnevan.ihk.common.tool.rmb
import com.belnevan.ihk.common.tool.rmb2f
import com.belnevan.ihk.common.tool.rmb2fCheckNegative
import com.belnevan.ihk.common.tool.YYYY_MM_DD_HH_MM_SS_3
import com.belnevan.ihk.common.util.OrderUtils
import com.sunmi.peripheral.printer.SunmiPrinterService

/**
 * Action run with a printer service; the config supplies goods, fees and order fields, and T is
 * the raw goods type that transform converts.
 */
class PrintOrderStickerAction<T>(private val config: OrderStickerConfig<T>) : (SunmiPrinterService) -> Unit {
    override fun invoke(printerService: SunmiPrinterService) {
        // With a null transform, let yields null and orEmpty gives an empty list, so the early
        // return fires even when goodsList has items.
        val goodsUnits = config.transform?.let {
            config.goodsList.map(it)
        }.orEmpty()

        if (goodsUnits.isEmpty()) {
            return
        }
        // 2 = takeout, 1 = self pick-up
        val isTakeout = config.orderType == 2
        // Any other order type gets no bracketed tag, so the title starts straight at the pick-up
        // label.
        val typeStr = when (config.orderType) {
            2 -> "【外卖】"
            1 -> "【自取】"
            else -> ""
        }

        PrinterHelper.updateTextStyle(1, PrinterHelper.titleSize(), true)
        // The title and shop name go in one call with a newline between them, so both print in the
        // title style.
        PrinterHelper.printText("${typeStr}取餐号：${config.takeMealNo}\n${config.shopName}")

        PrinterHelper.updateTextStyle(0, PrinterHelper.textSize(), false)

        PrinterHelper.printText("下单时间：${YYYY_MM_DD_HH_MM_SS_3.format(config.orderTime)}")
        PrinterHelper.updateTextStyle(null, null, false)

        PrinterHelper.printText("订单号：${config.orderNo}")
        PrinterHelper.updateTextStyle(null, null, false)

        // A blank address drops its line, but the phone line always prints, even when the phone is
        // empty.
        if (config.shopAddress.isNotBlank()) {
            PrinterHelper.printText("商家地址：${config.shopAddress}")
        }
        PrinterHelper.printText("商家号码：${config.shopPhone}")

        // Only takeout orders print tableware and remark here, in a larger bold style; other
        // orders print them near the end instead.
        if (isTakeout) {
            PrinterHelper.updateTextStyle(0, PrinterHelper.headerFontSize(), true)


            PrinterHelper.printText("备注：${config.tablewareCount}份餐具,${config.remark}")
        }

        PrinterHelper.updateTextStyle(0, PrinterHelper.lineSize(), false)

        PrinterHelper.printText(PrinterHelper.oneLineText())

        PrinterHelper.updateTextStyle(0, PrinterHelper.textSize(), true)


        // The header row uses the same weight and alignment arrays as the goods rows, so the
        // columns line up.
        PrinterHelper.helper.printTable(
            arrayOf("菜品*数量", "单价", "小计"),
            PrinterHelper.orderStickerDishesWeightArray,
            PrinterHelper.orderStickerDishesAlignArray
        )

        PrinterHelper.updateTextStyle(0, PrinterHelper.textSize(), false)
        goodsUnits.forEach {
            // The size is set again for each item because the remark and price notes below may
            // switch to minTextSize; without this, the next row would print small.
            PrinterHelper.updateTextStyle(
                null,
                PrinterHelper.textSize(),
                null
            )
            // Name and count share the first column, so goodsName X with count 2 prints as "X ×2";
            // price and total print as given.
            PrinterHelper.helper.printTable(
                arrayOf("${it.goodsName} ×${it.count}", it.price, it.total),
                PrinterHelper.orderStickerDishesWeightArray,
                PrinterHelper.orderStickerDishesAlignArray
            )

            // Items of goodsType 0 print their own remarks and price notes; every other type lists
            // its sub-goods instead.
            if (it.goodsType == 0) {
                if (it.remark.isNullOrBlank().not()) {
                    // Each line of a multi-line remark prints on its own, indented, so "a\nb"
                    // gives two lines.
                    it.remark?.split("\n")?.forEach { remark ->
                        PrinterHelper.printText("  ${remark}")
                    }
                }
                // The combo note wins over the member note, so an item that is both prints only
                // the combo line.
                if (it.hasCombo()) {
                    PrinterHelper.updateTextStyle(null, PrinterHelper.minTextSize(), null)
                    PrinterHelper.printText("优惠单品原价 ${it.originPrice.rmb2f()}")
                } else if (it.isMemberGoods == true) {
                    PrinterHelper.updateTextStyle(null, PrinterHelper.minTextSize(), null)
                    PrinterHelper.printText("***会员商品，原价 ${it.originPrice.rmb2f()}")
                }
            } else {
                // Each sub-good prints count times, and its rule names go on a following line when
                // they are not empty.
                it.subGoods?.forEach { subGoods ->
                    repeat(subGoods.count) {
                        PrinterHelper.helper.printText("  ${subGoods.goodsName}\n")
                        val name = subGoods.printRuleNames()
                        if (name.isNotEmpty()) {
                            PrinterHelper.helper.printText("  --${name}\n")
                        }
                    }
                }
                // Without a combo, member goods still get the original-price note; a combo prints
                // no note in this branch.
                if (it.hasCombo().not()) {
                    if(it.isMemberGoods == true){
                        PrinterHelper.updateTextStyle(null, PrinterHelper.minTextSize(), null)
                        PrinterHelper.printText("***会员商品，原价 ${it.originPrice.rmb2f()}")
                    }
                }
            }
        }

        PrinterHelper.updateTextStyle(0, PrinterHelper.lineSize(), false)
        PrinterHelper.printText(PrinterHelper.oneLineText())

        val feeInfo = config.feeInfo
        PrinterHelper.updateTextStyle(0, PrinterHelper.textSize(), false)

        // Each entry pairs a label with its formatted amount; entries whose amount is null or
        // blank are dropped when the list prints.
        val feeList = mutableListOf<Pair<String, String?>>()

        feeList.add(
            "商品原总价" to feeInfo.originalTotalAmount.rmb2f()
        )

        // The current total is added only for order types 0 and 1, and only when nowAmount exists.
        if (feeInfo.nowAmount != null) {
            if (config.orderType == 1 || config.orderType == 0) {
                feeList.add(
                    "商品现总价" to feeInfo.nowAmount.rmb2f()
                )
            }
        }

        if (isTakeout) {
            feeList.add(
                "补最低消费差价" to feeInfo.minimumConsumptionDiff.rmb2f()
            )

        }

        // The packing fee is made absolute before formatting, so a negative fee prints only its
        // size.
        feeList.add(
            "打包费" to feeInfo.packingFee.abs().rmb2fCheckNegative()
        )
        if (isTakeout) {
            feeList.add(
                "实收配送费" to feeInfo.deliveryFee.rmb2f()
            )
        }

        // The merchant discount row appears only for orders that are not takeout, and it is
        // formatted with the true flag.
        if (isTakeout.not()) {
            feeList.add(
                "商家折扣" to feeInfo.merchantDiscount.rmb2f(true)
            )
        }


        // Rows with a null or blank amount are skipped, so missing fees leave no empty row.
        feeList.forEach { (name, money) ->
            if (!money.isNullOrBlank()) {
                PrinterHelper.helper.printTable(
                    arrayOf(name, money),
                    PrinterHelper.leftRightWidgetArray,
                    PrinterHelper.leftRightAlignArray
                )
            }
        }
        // For takeout, the breakdown of the delivery fee prints under the fee rows, formatted with
        // rmb rather than rmb2f.
        if (isTakeout) {
            PrinterHelper.printText("=原配送费(${(config.feeInfo.estimatedDeliveryFee.rmb())}) - 配送费商家优惠(${config.feeInfo.freightDiscount.rmb()})")
        }
        // The coupon row skips the blank check and always prints, whatever the formatter returns.
        PrinterHelper.helper.printTable(
            arrayOf("优惠券", feeInfo.couponDiscount.rmb2f(true)),
            PrinterHelper.leftRightWidgetArray,
            PrinterHelper.leftRightAlignArray
        )

        PrinterHelper.printFeeInfo(config.orderMemberBenefits)

        // 预留行
        PrinterHelper.printText("\n")

        PrinterHelper.updateTextStyle(0, PrinterHelper.lineSize(), false)
        PrinterHelper.printText(PrinterHelper.oneLineText())


        PrinterHelper.updateTextStyle(0, PrinterHelper.headerFontSize(), false)

        // The total uses column weights 3 and 7 instead of leftRightWidgetArray, and totalAmount
        // prints as given, with no formatting call.
        PrinterHelper.helper.printTable(
            arrayOf("总计", config.feeInfo.totalAmount),
            intArrayOf(3, 7),
            PrinterHelper.leftRightAlignArray
        )

        // cash payment on a self pick-up order
        if (config.orderType == 1) {
            // The received and change rows each print only when their value is not null.
            if (config.feeInfo.payWay == 3) {
                PrinterHelper.updateTextStyle(0, PrinterHelper.textSize(), false)
                config.feeInfo.receivedAmount?.let {
                    PrinterHelper.helper.printTable(
                        arrayOf("实收", it),
                        PrinterHelper.leftRightWidgetArray,
                        PrinterHelper.leftRightAlignArray
                    )
                }
                config.feeInfo.changeAmount?.let {
                    PrinterHelper.helper.printTable(
                        arrayOf("找零", it),
                        PrinterHelper.leftRightWidgetArray,
                        PrinterHelper.leftRightAlignArray
                    )
                }
            }
        }
        // The notice prints only when the negative flag equals 1, in the smallest text size.
        if (config.feeInfo.negative == 1) {
            PrinterHelper.updateTextStyle(0, PrinterHelper.minTextSize(), false)
            PrinterHelper.printText("当前订单合计金额为负数，已为您自动校对为0\n")

        }

        if (isTakeout) {

            PrinterHelper.updateTextStyle(0, PrinterHelper.headerFontSize(), true)

            // User info is followed by an extra newline, then the separator line.
            PrinterHelper.printText(config.userInfo)
            PrinterHelper.printText("\n")

            PrinterHelper.updateTextStyle(0, PrinterHelper.lineSize(), false)

            PrinterHelper.printText(PrinterHelper.oneLineText())
            if (config.deliveryMessage.isNotBlank()) {
                PrinterHelper.printText(config.deliveryMessage)
            }

            // takeIf turns a blank pay-way text into null, so no payment row prints.
            val payMethod = OrderUtils.getPayWayText(config.feeInfo.payWay, isPrint = true).takeIf { it.isNotBlank() }

            payMethod?.let {
                PrinterHelper.helper.printTable(
                    arrayOf("支付方式", it),
                    intArrayOf(3, 7),
                    PrinterHelper.leftRightAlignArray

                )
            }

        } else {
            PrinterHelper.updateTextStyle(null, null, false)
            // Orders that are not takeout print tableware and remark here, unbolded.
            PrinterHelper.printText("${config.tablewareCount}份餐具，${config.remark}")
        }

        // Alignment is set on PrinterHelper's service before the barcode and the closing printLine
        // calls.
        PrinterHelper.printerService.setAlignment(1, null)

        // The barcode prints only when a trade number exists, after printLine(2); printLine(3)
        // always ends the sticker.
        if (config.payTradeNo.isNullOrBlank().not()) {
            PrinterHelper.printLine(2)
            PrinterHelper.printBarCode(config.payTradeNo)
        }
        PrinterHelper.printLine(3)
    }


}
