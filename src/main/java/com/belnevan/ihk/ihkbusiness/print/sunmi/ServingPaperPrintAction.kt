/*
 * Prints one serving-paper receipt through PrinterHelper from a ServingPaperConfig. It maps the
 * goods through the config's transform, then prints a title block, then the staff, time and order
 * details. After a divider and a bold table heading, it prints one row per item. Each item row is
 * followed by remarks, sub-goods or original-price notes, depending on the item type.
 */
package com.belnevan.ihk.ihkbusiness.print.sunmi

import com.belnevan.ihk.common.tool.YYYY_MM_DD_HH_MM_SS_3
import com.belnevan.ihk.common.tool.rmb2f
import com.sunmi.peripheral.printer.SunmiPrinterService

internal class ServingPaperPrintAction<T>(
    private val config: ServingPaperConfig<T>,
) : (SunmiPrinterService) -> Unit {
    override fun invoke(printerService: SunmiPrinterService) {
        // This is null when there is no transform, and an empty goods list gives an empty list.
        // Either case ends the action before anything is printed.
        val goodsItemList = config.transform?.let { transform ->  config.goodsList.map { transform(it) }}
        if (goodsItemList.isNullOrEmpty()) {
            return
        }

        val newOrder = if (config.isAddOrder) {
            "\u3010加单\u3011"
        } else {
            ""
        }

        PrinterHelper.updateTextStyle(1, PrinterHelper.titleSize(), false)
        // Dine-in lite mode labels the order by serial number, and other modes by table name. A
        // null value is printed as the text "null".
        val codeInfo = if (config.isDineInAndLiteMode) {
            "流水号：${config.serialNo}"
        } else {
            "台号：${config.tableName}"
        }
        PrinterHelper.printText("${config.shopName}\n${newOrder}${codeInfo}")

        // The tag number line appears only in lite mode, and only when the tag number has visible
        // text.
        if (config.isDineInAndLiteMode && !config.tagNumber.isNullOrBlank()) {
            PrinterHelper.printText("餐牌号:${config.tagNumber}")
        }

        // 员工名字，人数
        PrinterHelper.updateTextStyle(0, PrinterHelper.textSize(), false)
        PrinterHelper.helper.printTable(
            arrayOf("下单人：${config.orderStaff}", "人数：${config.person}"),
            PrinterHelper.leftRightWidgetArray,
            PrinterHelper.leftRightAlignArray
        )

        // 下单时间
        PrinterHelper.updateTextStyle(0, PrinterHelper.textSize(), false)
        PrinterHelper.printText("下单时间：${YYYY_MM_DD_HH_MM_SS_3.format(config.orderTime)}")

        // 订单号
        PrinterHelper.updateTextStyle(bold = false)
        PrinterHelper.printText("订单编号：${config.orderNo}")

        // 印单 1
        PrinterHelper.updateTextStyle(bold = false)
        PrinterHelper.printText("#印单 1")

        // 分割线
        PrinterHelper.updateTextStyle(0, PrinterHelper.lineSize(), false)
        PrinterHelper.printText(PrinterHelper.oneLineText())

        // 菜品表头
        PrinterHelper.updateTextStyle(0, PrinterHelper.textSize(), true)
        // The heading and every item row use the same weight and alignment arrays, so their
        // columns line up.
        PrinterHelper.helper.printTable(
            arrayOf("菜品*数量", "单价"),
            PrinterHelper.servingPaperDishesWeightArray,
            PrinterHelper.servingPaperDishesAlignArray
        )

        PrinterHelper.updateTextStyle(0, PrinterHelper.textSize(), false)
        goodsItemList.forEach { goodsItem ->
            PrinterHelper.updateTextStyle(0, PrinterHelper.textSize(), false)
            PrinterHelper.helper.printTable(
                arrayOf("${goodsItem.goodsName} ×${goodsItem.count}", goodsItem.price),
                PrinterHelper.servingPaperDishesWeightArray,
                PrinterHelper.servingPaperDishesAlignArray
            )
            // Type 0 prints remarks and price notes. Any other type lists its sub-goods instead.
            if (goodsItem.goodsType == 0) {
                if (!goodsItem.remark.isNullOrBlank()) {
                    // Each newline in the remark starts a new indented line, so a remark with one
                    // newline prints as two lines.
                    val remark = goodsItem.remark?.split("\n")
                    remark?.forEach { PrinterHelper.printText("  $it") }
                }
                // The combo note takes precedence, so a member item that has a combo shows only
                // the combo original price.
                if(goodsItem.hasCombo()) {
                    PrinterHelper.updateTextStyle(fontSize = PrinterHelper.minTextSize())
                    PrinterHelper.printText("优惠单品原价 ${goodsItem.originPrice.rmb2f()}")
                } else if(goodsItem.isMemberGoods == true){
                    PrinterHelper.updateTextStyle(fontSize = PrinterHelper.minTextSize())
                    PrinterHelper.printText("***会员商品，原价 ${goodsItem.originPrice.rmb2f()}")
                }
            } else {
                goodsItem.subGoods?.forEach { subGoods ->
                    for (i in 1..subGoods.count) {
                        PrinterHelper.helper.printText("  ${subGoods.goodsName}\n")
                        val rules = subGoods.printRuleNames()
                        if (rules.isNotEmpty()) {
                            PrinterHelper.helper.printText("  --$rules\n")
                        }
                    }
                }

                // Composite items get only the member note, and only when no combo applies.
                if (!goodsItem.hasCombo() && goodsItem.isMemberGoods == true) {
                    PrinterHelper.updateTextStyle(fontSize = PrinterHelper.minTextSize())
                    PrinterHelper.printText("***会员商品，原价 ${goodsItem.originPrice.rmb2f()}")
                }
            }
        }

        // Resets the alignment to 1 on the printer service after all items are printed.
        PrinterHelper.printerService.setAlignment(1, null)
    }
}
