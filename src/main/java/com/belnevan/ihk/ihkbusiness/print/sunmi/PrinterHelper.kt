/*
 * Drives a Sunmi built-in receipt printer. It lazily binds the print service and provides small
 * formatting primitives: alignment, font size, bold, text, blank lines, barcodes, QR codes and
 * weighted tables. Whole receipts are built from these primitives. Font sizes, divider width and
 * end-of-job handling are chosen by comparing printPaper to "58mm" and "80mm"; most of these
 * functions treat any other value like 80mm. Serving-paper, order-sticker and
 * pending/finished-order jobs go through execPrintTask, which resets the printer, runs the job's
 * action and appends the shared footer inside one runCatching. printPaper and printerDailyPaper
 * write to the service directly without that wrapper.
 */
package com.belnevan.ihk.ihkbusiness.print.sunmi

import android.os.Build
import com.blankj.utilcode.util.TimeUtils
import com.belnevan.ihk.common.model.data.DailyReportVO
import com.belnevan.ihk.common.model.order.OrderMemberBenefits
import com.belnevan.ihk.common.model.router.PrintData
import com.belnevan.ihk.common.tool.equalsZero
import com.belnevan.ihk.common.tool.getIntString
import com.belnevan.ihk.common.tool.rmb2f
import com.belnevan.ihk.common.user.UserDataManager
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
import com.sunmi.peripheral.printer.InnerResultCallback
import com.sunmi.peripheral.printer.SunmiPrinterService
import java.math.BigDecimal
import java.util.Date

object PrinterHelper {

    /**
     * The getter is renamed on the JVM because the default getter name, getHelper, would clash
     * with the explicit getHelper() function below. The first read runs createHelper, which calls
     * initSunmiPrinterService on the singleton.
     */
    @get:JvmName("helperValue") internal val helper by lazy { createHelper() }

    /**
     * Resolved through getHelper(), so the first read of the service also forces helper
     * initialisation. The same JvmName rename avoids a clash with getPrinterService().
     */
    @get:JvmName("printerServiceValue") internal val printerService by lazy { createPrinterService() }

    /**
     * Shorter divider returned by oneLineText() for 58mm paper; the longer one below is used for
     * every other paper value.
     */
    private const val minOneLineText = "----------------------------------"

    private const val oneLineText = "--------------------------------------"

    private val printPaper by lazy { PrintPaperInitializer() }

    internal val servingPaperDishesWeightArray by lazy { ServingPaperDishesWeightProvider() }

    internal val servingPaperDishesAlignArray by lazy { ServingPaperDishesAlignProvider() }

    internal val orderStickerDishesWeightArray by lazy { OrderStickerDishesWeightArrayInitializer() }

    internal val orderStickerDishesAlignArray by lazy { OrderStickerDishesAlignArrayInitializer() }

    internal val leftRightWidgetArray by lazy { LeftRightWidgetArrayInitializer() }

    internal val leftRightAlignArray by lazy { LeftRightAlignArrayInitializer() }

    private const val PRINT_MEMBER_VOUCHERS_TEXT = "会员专享券"

    private const val PRINT_MEMBER_ORIGINAL_PRICE_TEXT = "***会员商品，原价"

    private const val FORMAT_MEMBER_DISCOUNT = "会员折扣（%s折）"

    private const val FONT_SIZE_50 = 50f

    private const val FONT_SIZE_20 = 20f

    private const val FONT_SIZE_22 = 22f

    private const val FONT_SIZE_25 = 25f

    private const val FONT_SIZE_30 = 30f

    private const val FONT_SIZE_38 = 38f

    private const val FONT_SIZE_40 = 40f

    /**
     * Alignment codes follow the setAlignment contract documented in updateTextStyle: 0 left, 1
     * centre, 2 right.
     */
    private const val ALIGN_LEFT = 0

    private const val ALIGN_CENTER = 1

    private const val ALIGN_RIGHT = 2

    private val footerText = UserDataManager.footerText

    /**
     * 获取 SDK 服务
     */
    private fun createPrinterService(): SunmiPrinterService =
        getHelper().sunmiPrinterService

    internal fun getHelper(): SunmiPrintHelper = helper

    internal fun getPrinterService(): SunmiPrinterService = printerService

    /**
     * 是否找到打印服务
     *
     * @return true 是 ;  false 否
     */
    fun sunmiPrintServiceIsFound() =
        SunmiPrintHelper.getInstance().sunmiPrinter == SunmiPrintHelper.FoundSunmiPrinter

    /**
     * 获取打印机状态
     */
    fun printStatus(): Int {
        // Touching helper here initialises the print service binding on the first call.
        return helper.checkPrinterStatus()
    }

    /**
     * 打开钱箱
     */
    fun openCashBox(fail: () -> Unit) {
        // The caller's fail lambda is handed to OpenCashBoxCallback; this method returns as soon
        // as the command is issued.
        SunmiPrintHelper.getInstance().commandOpenCashBox(OpenCashBoxCallback(fail))
    }

    /**
     * 检查是否有钱箱
     */
    fun checkCashBoxStatus(): Boolean {
        // Decided purely by an exact, case-sensitive comparison of the device brand string,
        // without querying the printer.
        return Build.BRAND == "SUNMI"
    }

    private fun createHelper() = run {
        SunmiPrintHelper.getInstance().apply {
            initSunmiPrinterService()
        }
    }

    /**
     * Wraps a whole job so that any exception is caught and reported, including one from the lazy
     * service lookup. Examples are printerInit, the action itself or the footer. onFinish gets
     * (true, null) on success or (false, exception message) on failure. The job is not retried.
     */
    private fun execPrintTask(
        task: (SunmiPrinterService) -> Unit,
        onFinish: ((success: Boolean, message: String?) -> Unit)? = null
    ) {
        runCatching {
            // Resets the printer to its default state, so styles left over from an earlier job do
            // not leak into this one.
            printerService.printerInit(null)
            printCommonHeader()
            task(printerService)
            // Runs after the task, so every wrapped job ends with the footer text and then a paper
            // cut, or four feed lines on 58mm.
            printCommonFooter()
        }.onSuccess {
            onFinish?.invoke(true, null)
        }.onFailure {
            onFinish?.invoke(false, it.message)
        }
    }

    /**
     * 设置对齐方式 ；字体大小 ；字体样式
     */
    internal fun updateTextStyle(
        align: Int? = null,
        fontSize: Float? = null,
        bold: Boolean? = null
    ) {
        /*
        * 设置对齐方式
        * @param alignment 对齐方式，0-居左 ，1-居中 ，2-居右。
        * @param callback 状态回调
        * */
        align?.let { printerService.setAlignment(it, null) }
        /*
        * 设置字号
        * @param fontSize 参数无需指定单位的。px 也是一个单位。
        * @param callback 状态回调
        * */
        fontSize?.let { printerService.setFontSize(it, null) }

        // Each argument left null leaves that setting unchanged. Bold uses the same style call as
        // boldText: value 1 switches it on and 2 switches it off.
        bold?.let { printerService.setPrinterStyle(1002, if (it) 1 else 2) }

    }

    /**
     * Non-null overload, so calls like updateTextStyle(ALIGN_CENTER, titleSize(), false) resolve
     * here as the more specific match. The body must pass bold by name: a positional Boolean would
     * resolve back to this overload and recurse forever.
     */
    internal fun updateTextStyle(align: Int? = null, fontSize: Float? = null, isBold: Boolean) =
        updateTextStyle(align, fontSize, bold = isBold)

    /**
     * 打印文本
     *
     * @param text 文本内容
     * @param appendLine 是否换行
     * @param callback
     */
    internal fun printText(
        text: String?, appendLine: Boolean = true, callback: InnerResultCallback? = null
    ) {

        // Null, empty or whitespace-only text prints nothing, not even the line break.
        if (text.isNullOrBlank()) return

        val textToPrint = if (appendLine) "$text\n" else text

        // Any callback is passed through unchanged; the default of null means the result is not
        // observed.
        printerService.printText(textToPrint, callback)
    }

    /**
     * 打印空白行
     *
     * @param lineCount
     */
    internal fun printLine(lineCount: Int) {
        // Each repetition sends one newline, so printLine(0) or a negative count prints nothing.
        repeat(lineCount) {
            printerService.printText("\n", null)
        }
    }

    /**
     * 打印条形码
     *
     * @param barCodeContent 条形码内容
     * @param callback
     */
    internal fun printBarCode(barCodeContent: String, callback: InnerResultCallback? = null) {
        /**
         * 设置打印条形码
         * @param data 设置条形码内容
         * @param symbology 设置条形码类型
         * @param height 设置高度，范围是1到255，默认为162
         * @param width 设置宽度，范围是 2至 6，默认为 2
         * @param textposition 设置文字位置，0-不打印文字，1-文字在条码上方，2-文字在条码下方，默认为0
         * @param callback 状态回调
         * */
        printerService.printBarCode(barCodeContent, 8, 125, 2, 2, callback)
    }

    /**
     * 打印二维码
     *
     * @param qrCodeContent 二维内容
     * @param callback
     */
    internal fun printQrCode(qrCodeContent: String, callback: InnerResultCallback? = null) {
        /**
         * 打印QR码
         *
         * @param data 输入二维码打印内容
         * @param moudleSize 设置二维码宽度(单位像素)
         *  例设置为8，那么二维码的宽度为8*33=264像素
         * @param errorLevel 设置二维码容错等级，0-容错率最低，3-容错率最高
         * @param callback 状态回调
         */
        printerService.printQRCode(qrCodeContent, 8, 0, callback)
    }

    /**
     * Used for the store-name heading in the daily report: 38 on 58mm paper, 50 otherwise.
     */
    internal fun headerFontSize() = when(printPaper) {
        "58mm" -> FONT_SIZE_38
        "80mm" -> FONT_SIZE_50
        else -> FONT_SIZE_50
    }

    private fun printCommonHeader() {
    }

    private fun printCommonFooter() {

        // Separates the receipt body from the footer with one blank line.
        printLine(1)

        updateTextStyle(
            align = 1,
            fontSize = footerFontSize(),
            bold = false
        )
        // Spaces are stripped from the footer before printing. A null or blank footer is skipped
        // by printText, while the feed or cut below still happens.
        printText(UserDataManager.footerText?.replace(" ", ""))

        // 58mm paper gets four blank lines instead of a cut. 80mm and any unrecognised paper value
        // get a cut.
        when (printPaper) {
            "58mm" -> {
                printLine(4)
            }
            "80mm" -> {
                cutPaper()
            }
            else -> {
                cutPaper()
            }
        }
    }

    /**
     * Unlike most size helpers here, an unrecognised paper value gets its own size (30), not the
     * 80mm size (25).
     */
    private fun footerFontSize() = when(printPaper) {
        "58mm" -> FONT_SIZE_22
        "80mm" -> FONT_SIZE_25
        else -> FONT_SIZE_30
    }

    /**
     * 切纸
     */
    private fun cutPaper(callback: InnerResultCallback? = null) {
        printerService.cutPaper(callback)
    }

    /**
     * 打印出餐单
     *
     * @param printData
     */
    fun printPaper(printData: PrintData) {
        // Throws if index is null. Any index above 1 marks the ticket as an add-on order, so index
        // 2 prints the 【加单】 prefix before the seat line.
        val addOrder = if (printData.index!! > 1) "【加单】" else ""

        // 开启流水单已经不需要区域、桌台号信息
        val seatNo = if (printData.isLite) {
            "流水号：${printData.serialNo}"
        } else {
            "台号：${printData.areaName}-${printData.seatName}-${printData.seatNo}"
        }

        // This path does not go through execPrintTask, so there is no printerInit reset or
        // runCatching here. Exceptions reach the caller, and styles start from whatever the
        // printer last had.
        updateTextStyle(ALIGN_CENTER, titleSize(), false)

        printText(
            "${printData.businessName}\n" + "$addOrder$seatNo"
        )

        if (printData.isLite) {
            // The tag number line only appears in lite mode, and only when tagNum has visible
            // text.
            if (!printData.tagNum.isNullOrBlank()) {
                printText("餐牌号:${printData.tagNum}")
            }
        }

        updateTextStyle(ALIGN_LEFT, textSize(), false)

        // Two-column row laid out with the left/right weight and alignment arrays: orderer on the
        // left, head count on the right.
        helper.printTable(
            arrayOf(
                "下单人：${printData.whoOrder}", "人数：${printData.personCount}"
            ), leftRightWidgetArray, leftRightAlignArray
        )

        updateTextStyle(ALIGN_LEFT, textSize(), false)

        printText("下单时间：${printData.orderTime}")

        updateTextStyle(bold = false)

        printText("订单编号：${printData.orderNo}")

        updateTextStyle(bold = false)

        printText("#印单 ${printData.index}")

        updateTextStyle(align = ALIGN_LEFT, fontSize = lineSize(), false)

        // Divider width depends on paper size, and lineSize() scales its font so the dashes span
        // the line.
        printText(oneLineText())

        // title
        updateTextStyle(align = ALIGN_LEFT, fontSize = textSize(), bold = true)
        // The column header uses the same weights and alignments as each dish row below, so the
        // columns line up.
        helper.printTable(
            arrayOf(
                "菜品*数量",
                "单价",
            ), servingPaperDishesWeightArray, servingPaperDishesAlignArray
        )

        // 菜品清单
        updateTextStyle(align = ALIGN_LEFT, fontSize = textSize(), bold = false)
        printData.goodsList.forEach { good ->
            updateTextStyle(fontSize = textSize())
            helper.printTable(
                arrayOf(
                    "${good.name} ×${good.count}",
                    "${good.price}",
                ), servingPaperDishesWeightArray, servingPaperDishesAlignArray
            )

            val goodType = good.goodType

            // goodType 0 is handled as a single dish with its rules listed. Any other value is
            // expanded into its sub-items.
            if (goodType == 0) {
                good.rules?.forEach { rule ->
                    // rule
                    printText("  $rule")
                }

                // For a combo only the full original price is printed. Otherwise the member
                // summary is printed only for member goods.
                if (good.hasCombo()) {
                    updateTextStyle(fontSize = minTextSize())
                    printText(good.fullOriginalPrice().toString())
                } else {
                    // 会员商品
                    if (good.isMember()) {
                        updateTextStyle(fontSize = minTextSize())

                        val fullMember = good.fullMember() + "\n"
                        printText(fullMember)
                    }
                }
            } else {
                // Each sub-item is repeated count times before moving to the next one. A count of
                // 2 with sub-items A and B prints A, A, B, B, each followed by its rules joined
                // with "、" when that join is not blank.
                good.goodsList?.forEach { combo ->
                    for (index in 0 until good.count) {
                        // Goes to the helper's own printText with an explicit newline, not this
                        // object's printText, so the blank-text skip in this object's printText is
                        // not applied here.
                        helper.printText("  ${combo.name}\n")
                        // 规则
                        combo.rules?.joinToString("、")?.takeIf { it.isNotBlank() }?.also {
                            helper.printText("  --${it}\n")
                        }
                    }
                }

                // For non-combo member goods, the member price note is followed by the original
                // price formatted with rmb2f.
                if (!good.hasCombo()) {
                    // 会员商品
                    if (good.isMember()) {
                        updateTextStyle(fontSize = minTextSize())
                        printText(
                            PRINT_MEMBER_ORIGINAL_PRICE_TEXT + " ${good.originalPrice.rmb2f()}\n"
                        )
                    }
                }
            }
        }

        // The footer is added here by hand because this path skips execPrintTask.
        printCommonFooter()

        // Leaves the printer centred after the job, as the footer set it.
        printerService.setAlignment(ALIGN_CENTER, null)
    }

    fun <T> printServingPaper(
        config: ServingPaperConfig<T>,
        onFinish: ((success: Boolean, message: String?) -> Unit)? = null
    ) {
        // The action object is passed as the task, so it runs after printerInit and the empty
        // header and before the footer.
        execPrintTask(
            ServingPaperPrintAction(config), onFinish
        )
    }

    /**
     * Returns the shorter dash line only for 58mm paper.
     */
    internal fun oneLineText() = when(printPaper) {
        "58mm" -> minOneLineText
        "80mm" -> oneLineText
        else -> oneLineText
    }

    /**
     * title 字体大小
     */
    internal fun titleSize(): Float {
        // Title size is 30 on 58mm and 40 otherwise.
        return when (printPaper) {
            "58mm" -> FONT_SIZE_30
            "80mm" -> FONT_SIZE_40
            else -> FONT_SIZE_40
        }
    }

    /**
     * 正文 字体大小
     */
    internal fun textSize() = when (printPaper) {
        "58mm" -> 22f
        "80mm" -> 22f
        else -> 22f
    }

    /**
     * 小号正文 字体大小
     */
    internal fun minTextSize() = when (printPaper) {
        "58mm" -> FONT_SIZE_20
        "80mm" -> FONT_SIZE_25
        else -> FONT_SIZE_25
    }

    /**
     * 分割线 字体大小
     */
    internal fun lineSize() = when (printPaper) {
        "58mm" -> FONT_SIZE_22
        "80mm" -> FONT_SIZE_30
        else -> FONT_SIZE_30
    }

    fun <T> printOrderSticker(
        config: OrderStickerConfig<T>,
        onFinish: ((success: Boolean, message: String?) -> Unit)? = null
    ) {
        // Same wrapper as printServingPaper: reset, run the sticker action, footer, then report
        // success or the failure message.
        execPrintTask(
            PrintOrderStickerAction(config), onFinish
        )
    }

    fun <T> printPendingOrderOrFinishOrder(
        config: PendingOrFinishedOrderConfig<T>,
        onFinish: ((success: Boolean, message: String?) -> Unit)? = null
    ) {
        execPrintTask(
            PendingOrderPrintAction(config), onFinish
        )
    }

    /*
    * 打印日结统计报表
    * */
    fun printerDailyPaper(dailyReportVO: DailyReportVO, fail: () -> Unit, block: () -> Unit) {
        // Any exception stops the report part-way, skips block and calls fail without the error.
        // There is no printerInit and no common footer, so the job ends with three blank lines and
        // no cut.
        runCatching {
            val foodDailyReportVO = dailyReportVO.foodDailyReportVO

            // Store name is centred and bold at the paper's header size; the heading under it is
            // centred, plain and at body size.
            updateTextStyle(1, headerFontSize(),true)
            printText(UserDataManager.storeName)
            updateTextStyle(1, textSize(), false)
            printText("统计报表")
            updateTextStyle(
                align = ALIGN_LEFT, fontSize = textSize()
            )
            printText("开始时间：${TimeUtils.millis2String(dailyReportVO.startTime, "yyyy-MM-dd HH:mm:ss")}")
            printText("结束时间：${TimeUtils.millis2String(dailyReportVO.endTime, "yyyy-MM-dd HH:mm:ss")}")
            printText("打印时间：${TimeUtils.date2String(Date(), "yyyy-MM-dd HH:mm:ss")}")
            printText(oneLineText())
            printThreeTable(
                arrayOf("费用类型", "数量", "价格")
            )
            // Without braces this condition guards only the heading line; the rows below are
            // printed regardless.
            if (!foodDailyReportVO.dailyReportFinishVO.finishDataIsEmpty())
            printText("已完成")
            // Each triple prints as name, count truncated by toInt(), and the text value in the
            // three-column layout.
            listOf(foodDailyReportVO.dailyReportFinishVO).map {
                printThreeTable(
                    arrayOf(
                        "  -${it.first}",
                        it.second.toInt().toString(),
                        it.third
                    )
                )
            }
            // The finished-orders subtotal is the only subtotal printed in bold. Bold is switched
            // off straight after so the following rows are plain.
            foodDailyReportVO.dailyReportFinishVO?.totalPrice?.let {
                boldText(true)
                printTwoTable(arrayOf("  小计", "$it"))
                boldText(false)
            }
            listOf2(foodDailyReportVO.dailyReportFinishVO).map {
                helper.printTable(
                    arrayOf(
                        "  -${it.first}",
                        it.second.toInt().toString(),
                        it.third
                    ), orderStickerDishesWeightArray, orderStickerDishesAlignArray
                )
            }
            // The refunded heading appears only when listOf3 yields at least one row for the
            // finished data.
            if (listOf3(foodDailyReportVO.dailyReportFinishVO).isNotEmpty()) {
                printText("已退款")
            }
            listOf3(foodDailyReportVO.dailyReportFinishVO).map {
                printThreeTable(
                    arrayOf(
                        "  -${it.first}",
                        it.second.toInt().toString(),
                        it.third
                    )
                )
            }
            if (!foodDailyReportVO.dailyReportFinishVO.finishDataIsEmpty()) printText(oneLineText())
            // As above, only the 用餐类型 heading depends on this check.
            if (!orderTypeDataIsEmpty(dailyReportVO.foodDailyReportVO))
            printText("用餐类型")
            listOf(foodDailyReportVO.dailyReportDineTypeVO).mapIndexed { index, triple ->
                printThreeTable(
                    arrayOf(
                        dailyTitle(index, triple.first),
                        triple.second.toInt().toString(),
                        triple.third
                    )
                )
            }
            // The dine-type subtotal is printed whenever totalPrice is non-null, even when it is
            // zero. The two subtotals further down skip a zero total.
            foodDailyReportVO.dailyReportDineTypeVO?.totalPrice?.let {
                printTwoTable(arrayOf("小计", "$it"))
            }
            listOf3(foodDailyReportVO.dailyReportDineTypeVO).mapIndexed { index, triple ->
                printThreeTable(
                    arrayOf(
                        dailyTitle(index, triple.first),
                        triple.second.toInt().toString(),
                        triple.third
                    )
                )
            }
            if (!foodDailyReportVO.dailyReportDineTypeVO.dineDataIsEmpty()) printText(oneLineText())
            listOf(foodDailyReportVO.dailyReportTakeoutTypeVO).mapIndexed { index, triple ->
                printThreeTable(
                    arrayOf(
                        dailyTitle(index, triple.first),
                        triple.second.toInt().toString(),
                        triple.third
                    )
                )
            }
            foodDailyReportVO.dailyReportTakeoutTypeVO?.totalPrice?.let {
                // Skips the subtotal row when the total is zero, so an empty section adds no 小计
                // line.
                if (it.equalsZero().not()) printTwoTable(arrayOf("小计", "$it"))
            }
            listOf3(foodDailyReportVO.dailyReportTakeoutTypeVO).mapIndexed { index, triple ->
                printThreeTable(
                    arrayOf(
                        dailyTitle(index, triple.first),
                        triple.second.toInt().toString(),
                        triple.third
                    )
                )
            }
            if (!foodDailyReportVO.dailyReportTakeoutTypeVO.takeAwayDataIsEmpty()) printText(oneLineText())
            listOf(foodDailyReportVO.dailyReportTakewayTypeVO).mapIndexed { index, triple ->
                printThreeTable(
                    arrayOf(
                        dailyTitle(index, triple.first),
                        triple.second.toInt().toString(),
                        triple.third
                    )
                )
            }
            foodDailyReportVO.dailyReportTakewayTypeVO?.totalPrice?.let {
                if (it.equalsZero().not()) printTwoTable(
                    arrayOf(
                        "小计", "$it"
                    )
                )
            }
            listOf2(foodDailyReportVO.dailyReportTakewayTypeVO).mapIndexed { index, triple ->
                printThreeTable(
                    arrayOf(
                        dailyTitle(index, triple.first),
                        triple.second.toInt().toString(),
                        triple.third
                    )
                )
            }
            listOf3(foodDailyReportVO.dailyReportTakewayTypeVO).mapIndexed { index, triple ->
                printThreeTable(
                    arrayOf(
                        dailyTitle(index, triple.first),
                        triple.second.toInt().toString(),
                        triple.third
                    )
                )
            }
            if (!foodDailyReportVO.dailyReportTakewayTypeVO.takeOutDataIsEmpty()) printText(oneLineText())
            // The offline and online payment sections each get a heading and a closing divider
            // only when their data is not empty. Their rows are printed in either case.
            if (!foodDailyReportVO.dailyReportOfflinePayVO.offlineDataIsEmpty()) printText("支付方式-线下 (商家收款)")
            listOf(foodDailyReportVO.dailyReportOfflinePayVO).map {
                printThreeTable(
                    arrayOf(
                        "  -${it.first}",
                        it.second.toInt().toString(),
                        it.third
                    )
                )
            }
            if (!foodDailyReportVO.dailyReportOfflinePayVO.offlineDataIsEmpty()) printText(oneLineText())
            if (!foodDailyReportVO.dailyReportOnlinePayVO.onlineDataIsEmpty()) printText("支付方式-线上 (用户支付)")
            listOf(foodDailyReportVO.dailyReportOnlinePayVO).map {
                printThreeTable(
                    arrayOf(
                        "  -${it.first}",
                        it.second.toInt().toString(),
                        it.third
                    )
                )
            }
            if (!foodDailyReportVO.dailyReportOnlinePayVO.onlineDataIsEmpty()) printText(oneLineText())

            // Feeds three blank lines before block runs; block is reached only if every print step
            // above succeeded.
            printLine(3)
            block()
        }.onFailure { fail() }
    }

    /*
    * 数据前添加间隔距离
    * @param index 如果是section的数据则不添加
    * @param titleText section的数据
    * */
    private fun dailyTitle(index: Int, titleText: String) =
        if (index == 0) " -$titleText" else "   -$titleText"

    /*
    * 日结使用一栏显示三列数据
    * */
    private fun printThreeTable(array: Array<String>) {
        // Reuses the order-sticker weights and alignments as a generic three-column layout.
        helper.printTable(array, orderStickerDishesWeightArray, orderStickerDishesAlignArray)
    }

    /*
    * 日结使用一栏显示两列数据
    * */
    private fun printTwoTable(array: Array<String>) {
        // Reuses the serving-paper weights and alignments as a generic two-column layout.
        helper.printTable(array, servingPaperDishesWeightArray, servingPaperDishesAlignArray)
    }

    /**
     * 打印会员和券的费用信息
     *
     * @param orderMemberBenefits 费用信息
     */
    internal fun printFeeInfo(orderMemberBenefits: OrderMemberBenefits?) {

        // A null benefits object prints nothing; each of the two rows below is printed
        // independently.
        if (orderMemberBenefits == null) {
            return
        }

        // 会员券
        if (orderMemberBenefits.memberCouponAmount != null) {
            // The coupon row is printed whenever memberCouponAmount is present, with the amount
            // formatted by rmb2f(true).
            helper.printTable(
                arrayOf(
                    PRINT_MEMBER_VOUCHERS_TEXT, orderMemberBenefits.memberCouponAmount.rmb2f(true)
                ), leftRightWidgetArray, leftRightAlignArray
            )
        }
        // 会员折扣
        if (orderMemberBenefits.memberDiscount != null) {
            // The stored discount is multiplied by 10 before getIntString formats it for the (%s折)
            // label, so a stored 0.85 enters formatting as 8.50.
            val memberDiscount = orderMemberBenefits.memberDiscount

            helper.printTable(
                arrayOf(
                    String.format(
                        FORMAT_MEMBER_DISCOUNT, "${memberDiscount?.multiply(BigDecimal(10)).getIntString()}"
                    ), orderMemberBenefits.memberDiscountAmount.rmb2f(true)
                ), leftRightWidgetArray, leftRightAlignArray
            )
        }
    }

    /**
     * 计算总优惠金额
     *
     * @param input 常规优惠
     * @param orderMemberBenefits 会员优惠
     */
    private fun calculationTotalDiscount(
        input: BigDecimal?, orderMemberBenefits: OrderMemberBenefits?
    ): BigDecimal? {

        // Returns null only when the regular discount and both member amounts are all null.
        // Otherwise each missing part counts as zero.
        if (input == null && orderMemberBenefits?.memberCouponAmount == null && orderMemberBenefits?.memberDiscountAmount == null) {
            return null
        }

        // Sums the three parts, so an input of 5 with no coupon and a member discount of 2 gives
        // 7.
        return (input ?: BigDecimal.ZERO).add(orderMemberBenefits?.memberCouponAmount ?: BigDecimal.ZERO)
            .add(
                orderMemberBenefits?.memberDiscountAmount ?: BigDecimal.ZERO
            )
    }

    /**
     * 粗体
     */
    private fun boldText(isBold: Boolean) {

        val bold = if (isBold) {
            1
        } else {
            2
        }
        // Same style call as the bold branch of updateTextStyle: 1 turns bold on and 2 turns it
        // off.
        printerService.setPrinterStyle(1002, bold)
    }
}
