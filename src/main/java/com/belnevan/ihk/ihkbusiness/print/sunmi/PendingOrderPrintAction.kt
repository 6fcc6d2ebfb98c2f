/*
 * Prints an order receipt on a Sunmi printer, titled 结账单 for a finished order and 预结单 otherwise.
 * The class is itself a function of the printer service, so it can be passed wherever a
 * (SunmiPrinterService) -> Unit is expected, and invoke does all the printing in one pass. It
 * turns the configured goods into print rows, then prints the header, pickup number or table line,
 * order details, goods table, fee rows, total, payment lines and an optional barcode and QR code.
 * Sections call updateTextStyle before printing, so moving a print across such a call changes how
 * that print is styled.
 */
package com.belnevan.ihk.ihkbusiness.print.sunmi

import com.belnevan.ihk.common.tool.YYYY_MM_DD_HH_MM_SS_3
import com.belnevan.ihk.common.tool.rmb2f
import com.belnevan.ihk.common.tool.rmb2fCheckNegative
import com.belnevan.ihk.common.util.OrderUtils
import com.sunmi.peripheral.printer.SunmiPrinterService
import java.math.BigDecimal

internal class PendingOrderPrintAction<T>(
    private val config: PendingOrFinishedOrderConfig<T>
) : (SunmiPrinterService) -> Unit {

    override fun invoke(it: SunmiPrinterService) {
        // When transform is null or maps to an empty list, the method returns before printing
        // anything, so no header is printed on its own.
        val printGoodsList = config.transform?.let { transform ->
            config.goodsList.map(transform)
        }?.takeIf { it.isNotEmpty() } ?: return

        val printerHelper = PrinterHelper
        val printTitle = "${config.shopName}\n${if (config.isFinishedOrder) "结账单" else "预结单"}"
        printerHelper.updateTextStyle(
            align = 1,
            fontSize = printerHelper.headerFontSize(),
            isBold = true,
        )
        printerHelper.printText(printTitle)

        // Only orderType 1 counts as takeout and only 0 as dine-in. Any other value takes the
        // table branch below and prints as 堂食, but it also skips the 商品现总价 row.
        val isTakeOutOrder = config.orderType == 1
        val isDineInOrder = config.orderType == 0

        // 座位信息
        if (isTakeOutOrder) {
            // 外卖显示取餐号
            val number = config.takeMealNo?.toString()
            // A null takeMealNo gives a null string, and a null or blank number skips the whole
            // pickup block.
            if (!number.isNullOrBlank()) {
                // The label is printed in plain text size, then the number in bold header size.
                printerHelper.updateTextStyle(
                    align = 0,
                    fontSize = printerHelper.textSize(),
                    isBold = false
                )
                printerHelper.printText("取餐号：", false)
                printerHelper.updateTextStyle(
                    align = 0,
                    fontSize = printerHelper.headerFontSize(),
                    isBold = true,
                )
                printerHelper.printText(number)
            }
        } else {
            printerHelper.updateTextStyle(
                align = 0,
                fontSize = printerHelper.textSize(),
                isBold = false
            )
            // Lite-mode dine-in only changes the label. The value is still tableName, with "--"
            // when it is null.
            val label = when {
                config.isDineInAndLiteMode -> {
                    "流水号："
                }

                else -> {
                    "餐桌："
                }
            }
            // 堂食显示餐桌和用餐人数
            printerHelper.helper.printTable(
                arrayOf(
                    label + (config.tableName ?: "--"),
                    "人数：${config.personNumber ?: "--"}"
                ),
                PrinterHelper.leftRightWidgetArray,
                PrinterHelper.leftRightAlignArray
            )
        }

        // 订单信息
        printerHelper.updateTextStyle(
            0,
            fontSize = printerHelper.textSize(), false
        )
        printerHelper.printText("用餐类型：${if (isTakeOutOrder) "外卖自取" else "堂食"}")
        printerHelper.printText("下单人：${config.orderStaff ?: "顾客"}")
        printerHelper.printText("下单时间：${YYYY_MM_DD_HH_MM_SS_3.format(config.orderTime)}")
        printerHelper.printText("订单编号：${config.orderNo}")
        // The address line is left out when blank, but the phone line always prints and shows "--"
        // when the phone is null.
        if (config.shopAddress.isNullOrBlank().not()) {
            printerHelper.printText("商家地址：${config.shopAddress}")
        }
        printerHelper.printText("商家电话：${config.shopPhone ?: "--"}")
        // 打印商品列表
        printerHelper.updateTextStyle(
            0,
            printerHelper.lineSize(),
            false
        )
        printerHelper.printText(printerHelper.oneLineText())
        printerHelper.updateTextStyle(
            0,
            printerHelper.textSize(),
            true
        )
        printerHelper.helper.printTable(
            arrayOf("菜品*数量", "单价", "小计"),
            PrinterHelper.orderStickerDishesWeightArray,
            PrinterHelper.orderStickerDishesAlignArray
        )
        printerHelper.updateTextStyle(
            0,
            printerHelper.textSize(),
            false
        )
        // Each item prints a three-column row of "name ×count", unit price and subtotal, then
        // extra lines that depend on goodsType.
        for (goodsItem in printGoodsList) {
            printerHelper.updateTextStyle(fontSize = printerHelper.textSize())
            printerHelper.helper.printTable(
                arrayOf(
                    "${goodsItem.goodsName} ×${goodsItem.count}",
                    goodsItem.price,
                    goodsItem.total
                ),
                PrinterHelper.orderStickerDishesWeightArray,
                PrinterHelper.orderStickerDishesAlignArray
            )
            // Remarks are split on newlines and each part is indented two spaces. For example,
            // "少辣\n去冰" prints as two lines.
            if (goodsItem.goodsType == 0) {
                // 普通商品
                if (goodsItem.remark.isNullOrBlank().not()) {
                    goodsItem.remark?.split("\n")?.forEach {
                        printerHelper.printText("  $it")
                    }
                }
                // A combo discount takes precedence: when hasCombo is true, the member-price note
                // is not printed even for member goods.
                if (goodsItem.hasCombo()) {
                    printerHelper.updateTextStyle(fontSize = 25f)
                    printerHelper.printText("优惠单品原价 ${goodsItem.originPrice.rmb2f()}")
                } else if (goodsItem.isMemberGoods == true && goodsItem.originPrice != null) {
                    printerHelper.updateTextStyle(fontSize = printerHelper.minTextSize())
                    printerHelper.printText("***会员商品，原价 ${goodsItem.originPrice.rmb2f()}")
                }
            } else {
                // 套餐组合的子商品列表
                goodsItem.subGoodsList?.let { subGoodsList ->
                    for (subGoods in subGoodsList) {
                        // Each sub-item and its rule names are printed count times. A count of 2
                        // prints the name twice, and 0 prints nothing. These lines go straight to
                        // helper with explicit newlines.
                        for (j in 0 until subGoods.count) {
                            printerHelper.helper.printText("  " + subGoods.goodsName + "\n")
                            val ruleNames = subGoods.printRuleNames()
                            if (ruleNames.isNotEmpty()) {
                                printerHelper.helper.printText("  --$ruleNames\n")
                            }
                        }
                    }
                }
                // Combo items follow the same rule as plain items: a member original price is
                // printed only when there is no combo discount.
                if (goodsItem.hasCombo().not() && goodsItem.isMemberGoods == true && goodsItem.originPrice != null) {
                    printerHelper.updateTextStyle(fontSize = printerHelper.minTextSize())
                    printerHelper.printText("***会员商品，原价  ${goodsItem.originPrice.rmb2f()}")
                }
            }
        }
        printerHelper.updateTextStyle(
            0,
            printerHelper.lineSize(),
            false
        )
        printerHelper.printText(printerHelper.oneLineText())
        printerHelper.updateTextStyle(0, printerHelper.textSize(), false)
        val feeInfo = config.feeInfo
        // Fee rows are gathered as label/value pairs and printed afterwards. Rows with a null or
        // blank value are dropped at print time.
        val feeItemList = mutableListOf<Pair<String, String?>>()
        // 商品总价，商品现总价
        val originalTotalAmount = feeInfo.originalTotalAmount.rmb2f()
        feeItemList.add("商品原总价" to originalTotalAmount)
        if (feeInfo.nowAmount != null && (isTakeOutOrder || isDineInOrder)) {
            feeItemList.add("商品现总价" to feeInfo.nowAmount.rmb2f())
        }
        if (isTakeOutOrder) {
            feeInfo.packingFee?.let { packingFee ->
                val packingFeeValue = (packingFee.abs()).rmb2fCheckNegative()
                feeItemList.add("打包费" to packingFeeValue)
            }
        } else {
            // 堂食打印服务费和茶位费
            val serviceFeeValue = feeInfo.serviceFee?.abs()?.rmb2fCheckNegative()
            serviceFeeValue?.let { feeItemList.add("服务费" to it) }
            val teeFeeValue = feeInfo.teeFee?.abs()?.rmb2fCheckNegative()
            teeFeeValue?.let { feeItemList.add("茶位费" to it) }
        }
        // Discounts are formatted with rmb2f(true), unlike the fees above, which use
        // rmb2fCheckNegative.
        feeInfo.merchantDiscount?.let { merchantDiscount ->
            feeItemList.add("商家折扣" to merchantDiscount.rmb2f(true))
        }
        feeInfo.couponDiscount?.let { couponDiscount ->
            feeItemList.add("优惠券" to couponDiscount.rmb2f(true))
        }
        // Inside this loop, feeInfo names the label/value pair rather than config.feeInfo.
        feeItemList.forEach { feeInfo ->
            val value = feeInfo.second
            if (value.isNullOrBlank()) {
                return@forEach
            }
            printerHelper.helper.printTable(
                arrayOf(feeInfo.first, value),
                PrinterHelper.leftRightWidgetArray,
                PrinterHelper.leftRightAlignArray
            )
        }
        // Member benefits are printed by the helper after the fee rows and before the total.
        printerHelper.printFeeInfo(
            orderMemberBenefits = config.orderMemberBenefits
        )
        printerHelper.printText("\n")
        printerHelper.updateTextStyle(0, printerHelper.lineSize(), false)
        printerHelper.printText(printerHelper.oneLineText())
        printerHelper.updateTextStyle(0, printerHelper.headerFontSize(), false)
        val totalAmount = feeInfo.totalAmount
        // In both branches, checkNegative is true exactly when totalAmount is below zero, and it
        // is passed to rmb2f as its flag.
        val checkNegative = if (config.isFinishedOrder) {
            totalAmount < BigDecimal.ZERO
        } else {
            feeInfo.totalAmount < BigDecimal.ZERO
        }
        val totalAmountWeigh = totalAmount.rmb2f(checkNegative)
        printerHelper.helper.printTable(
            arrayOf("总计", totalAmountWeigh),
            PrinterHelper.leftRightWidgetArray,
            PrinterHelper.leftRightAlignArray
        )
        // When negative is 1, a small-print note says the negative total was adjusted to 0.
        if (feeInfo.negative == 1) {
            printerHelper.updateTextStyle(
                0,
                printerHelper.minTextSize(),
                false
            )
            printerHelper.printText("当前订单合计金额为负数，已为您自动校对为0\n")
        }
        // The total discount row is printed only when totalDiscountAmount is non-null.
        printerHelper.updateTextStyle(0, printerHelper.textSize(), true)
        // 使用总优惠
        feeInfo.totalDiscountAmount?.let { it ->
            printerHelper.helper.printTable(
                arrayOf("总折扣金额", it.rmb2fCheckNegative()),
                PrinterHelper.leftRightWidgetArray,
                PrinterHelper.leftRightAlignArray
            )
        }
        printerHelper.updateTextStyle(0, printerHelper.lineSize(), false)
        printerHelper.printText(printerHelper.oneLineText())
        val payWay = feeInfo.payWay
        // Received amount and change are printed only when payWay is 3 and the order is finished.
        // Pre-settlement receipts never show them.
        if (payWay == 3 && config.isFinishedOrder) {
            // 实收、 找零
            feeInfo.receivedAmount?.let { it ->
                printerHelper.helper.printTable(
                    arrayOf("实收", it.rmb2f()),
                    PrinterHelper.leftRightWidgetArray,
                    PrinterHelper.leftRightAlignArray
                )
            }
            feeInfo.changeAmount?.let { it ->
                printerHelper.helper.printTable(
                    arrayOf("找零", it.rmb2f()),
                    PrinterHelper.leftRightWidgetArray,
                    PrinterHelper.leftRightAlignArray
                )
            }
        }
        // Alignment is set directly on the printer service here, outside updateTextStyle.
        printerHelper.printerService.setAlignment(1, null)
        // 支付方式
        OrderUtils.getPayWayText(
            payWay,
            isPrint = true
        ).ifBlank { null }?.let { payWayValue ->
            printerHelper.helper.printTable(
                arrayOf("支付方式", payWayValue),
                PrinterHelper.leftRightWidgetArray,
                PrinterHelper.leftRightAlignArray
            )
        }
        printerHelper.printerService.setAlignment(1, null)
        printerHelper.printLine(2)
        // The trade number is printed as a barcode only when it is non-blank, followed by two
        // printLine calls.
        if (config.payTradeNo.isNullOrBlank().not()) {
            //条码信息
            printerHelper.printBarCode(config.payTradeNo)
            printerHelper.printLine(2)
        }
        // The invoice URL is printed as a QR code with a 扫码开票 caption, and nothing is printed when
        // the URL is null or blank.
        if (config.invoiceUrl.isNullOrBlank().not()) {
            printerHelper.printQrCode(config.invoiceUrl)
            printerHelper.printLine(1)
            printerHelper.printText("扫码开票")
            printerHelper.printLine(2)
        }
    }
}
