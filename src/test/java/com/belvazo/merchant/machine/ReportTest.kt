/*
 * Checks the data centre reports against orders placed through the app's own ordering and billing
 * APIs before the main screen opens. It covers today's figures and chart, business details, the
 * goods and spec rankings, the combo ranking, and the daily report with its printing. dataCentre
 * logs in, runs the given order block, and opens the main screen and the data centre section. It
 * stores main and section, so it must run before details, rank or the daily report's service
 * start. sell returns each order's id so placeWeek can backdate one. placeDay first drops the
 * store's existing orders, so the checked totals come only from the orders placed here.
 */
package com.belvazo.merchant.machine

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belnevan.ihk.common.model.data.BarChartItem
import com.belnevan.ihk.ihkbusiness.machine.R
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.BusinessDetailsActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.IndicatorActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.MainActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.OrderBillActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.RankActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.UniteFragmentTwoActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.fragment.DataCenterFragment
import com.belnevan.mercer.core.weidget.chart.HorizontalChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.PieData
import com.belnevan.ihk.common.model.goods.SubGoods
import com.belnevan.ihk.common.model.order.DineBill
import com.belnevan.ihk.common.model.order.OperatorGoods
import com.belnevan.ihk.common.model.order.OperatorOrderInfo
import com.belnevan.ihk.common.model.order.TakeAwayBill
import com.belnevan.ihk.common.model.order.TakeAwaySubmit
import com.belnevan.ihk.common.tool.getAndroidId
import com.belnevan.ihk.ihkbusiness.machine.service.PrinterService
import com.belnevan.mercer.core.Peach
import com.belnevan.mercer.core.net.BillApi
import com.belnevan.mercer.core.net.PlaceOrderApi
import kotlinx.coroutines.runBlocking
import net.posprinter.POSPrinter
import com.sunmi.peripheral.printer.InnerPrinterManager
import org.robolectric.shadows.ShadowBuild
import org.robolectric.Robolectric
import stubs.backend.PrinterEndpoints
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The data centre (menu 302) and its reports, summed by the backend stand-in from the orders. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w1024dp-h640dp-land-mdpi")
class ReportTest : AppTest() {
    /**
     * Set by dataCentre; details and rank read from it the next screen it started.
     */
    private lateinit var section: UniteFragmentTwoActivity

    /**
     * Created on first use rather than with the test instance.
     */
    private val place by lazy { Peach.get(PlaceOrderApi::class.java) }
    private val bills by lazy { Peach.get(BillApi::class.java) }

    /** A cart line as the order screen sends it: the goods, its count, its spec items or its combo's items. */
    private fun goods(id: Long, name: String, count: Int, rules: List<Long> = emptyList(), items: List<Pair<String, Long>> = emptyList()) =
        OperatorGoods(id, name, if (items.isEmpty()) 0 else 1, BigDecimal.ZERO, count, ruleIdList = rules.toMutableList(),
            goodsList = items.map { (group, item) -> SubGoods(group, "", 1, 0, 1, goodsId = item, count = 1, upStatus = 1) }.toMutableList(),
            haveLinke = if (rules.isEmpty()) 0 else 1)

    /**
     * Orders [lines] through the app's ordering calls, at table [seatId] (0: a self-pickup order),
     * and pays the bill with [payWay] as the bill screen does (null: left unpaid). The order's id.
     */
    private fun sell(seatId: Long, vararg lines: OperatorGoods, payWay: Int? = 3): Long = runBlocking {
        // A self-pickup order uses a new pickup number as its cart key. A table order uses the
        // cache key of the first seat without an order, and !! fails if that seat has none.
        val key = if (seatId == 0L) place.takeAwayMealNo().result.pickupNum
            else place.tableDetail(seatId).result.seatNoVOList.first { it.orderId == null }.cacheKey!!
        val type = if (seatId == 0L) 1 else 0
        // Each line goes to the cart in its own call, with its count and the current time.
        lines.forEach { place.operatorShoppingCart(OperatorOrderInfo(1, null, it.count, System.currentTimeMillis(), key, it, type)) }
        // Submitting turns the cart under key into an order, whose id is returned as a Long.
        val id = (if (seatId == 0L) place.takeAwayOrder(TakeAwaySubmit(orderType = 1, pickupNum = key, customerName = ""))
            else place.dineInOrder(key, "", 1, 0)).result.orderId.toLong()
        // The bill pays exactly the total the backend computed, with every discount and change
        // amount zero.
        val total = place.queryOrderDetail(id.toString()).result.totalAmount
        val zero = BigDecimal.ZERO
        // Self-pickup orders get a takeaway bill and table orders a dine bill; with payWay null
        // neither runs and the order stays unpaid.
        if (payWay != null && seatId == 0L) bills.takeAwayBill(TakeAwayBill(id, payWay, zero, zero, total, zero, 0, total, zero, zero, 0,
            isNegativeSign = 0, reliefState = 0, receivedAmount = null, isPrintInvoiceQRCode = 0))
        if (payWay != null && seatId != 0L) bills.confirmPayment(DineBill(id, payWay, zero, zero, total, zero, 0, total, zero, zero, zero, zero,
            zero, 1, 0, 0, null, 0))
        id
    }

    /**
     * Today's orders, placed through the app: at A1 two spicy beef (mild, small) and three rice, in
     * cash; a self-pickup beef (extra hot, small), by WeChat; at A2 a rice left unpaid.
     */
    private fun placeDay() {
        // The figures checked are those of the orders placed here, not the seed's.
        backend.state().dropOrdersOf(1001)
        // Paid with the default pay way, cash.
        sell(111, goods(2103, "水煮牛肉", 2, listOf(7101, 7201)), goods(2201, "米饭", 3))
        sell(0, goods(2103, "水煮牛肉", 1, listOf(7103, 7201)), payWay = 2)
        // Left unpaid, so it is missing from every figure that counts paid orders only.
        sell(112, goods(2201, "米饭", 1), payWay = null)
    }

    private lateinit var main: MainActivity

    /** Logs in, places the orders of [orders] through the app, and opens the data centre. */
    private fun dataCentre(orders: () -> Unit = {}): DataCenterFragment {
        // logIn returns the intent of the next screen. Orders are placed before it starts, so the
        // reports' first load already includes them.
        val next = logIn()
        orders()
        main = startScreen(MainActivity::class.java, next).get().also { closeHomeBanner(it) }
        val tabs = main.viewBinding().topBar.tabRv
        // Waits for all four tabs; the second opens the data centre section.
        waitUntil("the tab row") { tabs.childCount == 4 }
        tap(tabs.getChildAt(1))
        section = startScreen(UniteFragmentTwoActivity::class.java, nextScreen(main)).get()
        waitUntil("the data centre") { section.supportFragmentManager.fragments.any { it is DataCenterFragment && it.view != null } }
        return section.supportFragmentManager.fragments.first { it is DataCenterFragment } as DataCenterFragment
    }

    @Test
    fun dataCentreSumsTodaysOrdersByChannelAndPeriod() {
        val centre = dataCentre { placeDay() }.viewBinding()
        val start = centre.startCenterLayout
        // 180.00 is the paid turnover: the A1 cash bill, 122.00 in the daily report test, plus the
        // self-pickup bill, 180.00 − 122.00 = 58.00.
        waitUntil("today's figures") { start.tvTurnoverAmount.text.toString() == "180.00" }
        // 2.00 above the turnover, the difference being the unpaid A2 order.
        assertEquals("182.00", start.tvEstimatedIncome.text.toString())
        // All three orders count here, paid or not.
        assertEquals("3", start.tvNumberOfOrders.text.toString())

        // The 7-day chart: one bar a day, today's last with the paid turnover.
        val bars = (centre.dataCenterLayout.chart.data as BarData).dataSets[0] as BarDataSet
        assertEquals(7, bars.entryCount)
        // Index 6 is today; placeDay leaves the six earlier days empty.
        assertEquals(180f, bars.getEntryForIndex(6).y)
        assertEquals("1", centre.dataCenterLayout.tvDoshokuOfNum.text.toString())
        // The best seller with specs and its split, group by group.
        assertEquals("水煮牛肉", centre.dataCenterLayout.tvGoodsName.text.toString())
        // Of 3 beef portions 2 are mild and 1 extra hot, so 2/3 shows as 67% and 1/3 as 33%. All 3
        // share one size, 100%.
        assertEquals(listOf("辣度:" to listOf("微辣 67%", "特辣 33%"), "份量:" to listOf("小份 100%")), pies(centre.dataCenterLayout.rvSpec))
        snapshot(centre.root, "data_centre")
        // Scrolls the chart into view before the next snapshot; the end layout is brought in the
        // same way.
        centre.dataCenterLayout.chart.requestRectangleOnScreen(android.graphics.Rect(0, 0, 1, centre.dataCenterLayout.chart.height), true)
        snapshot(centre.root, "data_centre_chart")
        centre.endCenterLayout.root.requestRectangleOnScreen(android.graphics.Rect(0, 0, 1, centre.endCenterLayout.root.height), true)
        snapshot(centre.root, "data_centre_end")
        // The goods ranking counts portions (份).
        assertEquals(listOf("水煮牛肉 3份", "米饭 3份"), bars(centre.endCenterLayout.goodsSalesChart))

        // The third date option asks for the 7-day figures.
        tap(start.dateRv.getChildAt(2))
        waitUntil("the 7-day query") { backend.received().any { it.path() == "/orders/food/operation/data/middle/2" } }
    }

    @Test
    fun indicatorDefinitionsOpenFromTheDataCentre() {
        val centre = dataCentre().viewBinding()
        tap(centre.startCenterLayout.tvCoreIndicatorsNext)
        val next = nextScreen(section)
        assertEquals(IndicatorActivity::class.java.name, next.component?.className)
        val screen = startScreen(IndicatorActivity::class.java, next).get()
        // Full mode explains the turnover rate too.
        waitUntil("the definitions") { visibleTexts(screen.viewBinding().indicatorRv).containsAll(listOf(
            screen.getString(com.belnevan.ihk.resource.R.string.yingyee), screen.getString(com.belnevan.ihk.resource.R.string.fantailv))) }
    }

    /**
     * Taps next, then starts the business details screen from the intent section recorded.
     */
    private fun details(next: View): BusinessDetailsActivity {
        tap(next)
        return startScreen(BusinessDetailsActivity::class.java, nextScreen(section)).get()
    }

    /**
     * HorizontalChart keeps its items in a private datas field, read here by reflection; each
     * item's content is the text shown, name and portions.
     */
    @Suppress("UNCHECKED_CAST")
    private fun bars(chart: HorizontalChart) =
        (HorizontalChart::class.java.getDeclaredField("datas").apply { isAccessible = true }.get(chart) as List<BarChartItem>)
            .map { it.content }

    /** Today's orders and, two days ago, two rice at A3. */
    private fun placeWeek() {
        placeDay()
        // sell returns the order id, which backdate moves two days back.
        backend.state().backdate(sell(113, goods(2201, "米饭", 2)), 2)
    }

    @Test
    fun businessDetailsChartTheWeekByTurnoverAndByOrders() {
        val centre = dataCentre { placeWeek() }.viewBinding()
        val details = details(centre.dataCenterLayout.tvNext)
        val layout = details.viewBinding().businessLayout
        waitUntil("the chart") { layout.chart.data != null }
        val turnover = (layout.chart.data as BarData).dataSets[0] as BarDataSet
        // Seven days, oldest first: two days ago the two rice at 4.00, today the 180.00 of paid
        // bills.
        assertEquals(listOf(0f, 0f, 0f, 0f, 4f, 0f, 180f), turnover.entries.map { it.y })
        assertEquals("1", layout.dineOrderNumberTv.text.toString())
        assertEquals("0", layout.takeOutNumberTv.text.toString())

        tap(layout.orderNoTv)
        // Orders per day: the backdated one, and today's two paid bills.
        waitUntil("the order counts") { ((layout.chart.data as BarData).dataSets[0] as BarDataSet).entries.map { it.y } == listOf(0f, 0f, 0f, 0f, 1f, 0f, 2f) }
        snapshot(layout.root, "business_details")
    }

    @Test
    fun goodsSalesRankByPeriod() {
        val centre = dataCentre { placeWeek() }.viewBinding()
        val details = details(centre.endCenterLayout.tvNext)
        val sales = details.viewBinding().goodsSalesLayout
        // Today: paid orders only.
        waitUntil("today's ranking") { bars(sales.goodsSalesChart).size == 2 }
        assertEquals(listOf("水煮牛肉 3份", "米饭 3份"), bars(sales.goodsSalesChart))

        tap(sales.dateRv.getChildAt(2))
        // Over 7 days rice leads with 3 today plus 2 two days ago, 5 in all.
        waitUntil("the 7-day ranking") { bars(sales.goodsSalesChart).firstOrNull() == "米饭 5份" }
        // Backslashes are stripped from the request body first, since it may hold escaped JSON; it
        // must ask for 7 days.
        assertTrue(backend.received().last { it.path() == "/orders/food/operation/data/sales_ranks" }.body().replace("\\", "").contains("\"fewDay\":7"))
        snapshot(sales.root, "goods_sales_rank")

        // A custom range: from two days ago to yesterday.
        tap(sales.dateRv.getChildAt(3))
        // The custom range opens a dialog with a start and an end picker.
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        listOf(R.id.start_date_picker to 2L, R.id.end_date_picker to 1L).forEach { (id, back) ->
            val day = java.time.LocalDate.now().minusDays(back)
            // DatePicker months count from 0, hence monthValue - 1.
            dialog.findViewById<android.widget.DatePicker>(id).updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
        }
        tap(dialog.findViewById<View>(R.id.confirm_tv))
        // Only the backdated order falls between two days ago and yesterday.
        waitUntil("the range's ranking") { bars(sales.goodsSalesChart) == listOf("米饭 2份") }
    }

    private fun rank(next: View): RankActivity {
        tap(next)
        return startScreen(RankActivity::class.java, nextScreen(section)).get()
    }

    /** Each pie of the ranking: its title and the labels of its slices. */
    private fun pies(list: RecyclerView) = (0 until list.childCount).map { i ->
        val item = list.getChildAt(i)
        // Only rows laid out in the list are read; each gives its title and the labels of its
        // pie's slices.
        item.findViewById<TextView>(R.id.title_tv).text.toString() to
            (item.findViewById<PieChart>(R.id.chart).data as PieData).dataSet.entries.map { it.label }
    }

    @Test
    fun goodsSpecRankingSplitsTheBestSellerAndFiltersByGoods() {
        val centre = dataCentre {
            placeDay()
            // Two colas with different spec choices, so the cola split is 50% each.
            sell(113, goods(2301, "可乐", 1, listOf(7301)), goods(2301, "可乐", 1, listOf(7302)))
        }.viewBinding()
        val rank = rank(centre.dataCenterLayout.nextTv)
        waitUntil("the best seller") { rank.viewBinding().goodsNameTv.text.toString() == "水煮牛肉" }
        assertEquals(listOf("辣度:" to listOf("微辣 67%", "特辣 33%"), "份量:" to listOf("小份 100%")), pies(rank.viewBinding().chartRv))
        snapshot(rank.viewBinding().root, "spec_rank")

        // Today's figures, then another goods.
        tap(rank.viewBinding().dateRv.getChildAt(0))
        tap(rank.viewBinding().goodsSpinner)
        // The goods choice appears in a popup window, taken as the application's latest.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .findViewById<RecyclerView>(R.id.recycler_view_list)
        assertEquals(listOf("水煮牛肉", "可乐"), visibleTexts(popup))
        tap(popup.getChildAt(1))
        // Choosing cola replaces the pies with its single spec group.
        waitUntil("the chosen goods") { pies(rank.viewBinding().chartRv) == listOf("温度:" to listOf("常温 50%", "加冰 50%")) }
        assertEquals("可乐", rank.viewBinding().goodsNameTv.text.toString())
    }

    @Test
    fun comboRankingSplitsTheBestSellingCombo() {
        val centre = dataCentre {
            // Two combos with the first item set and one with the second, so each group with
            // differing items splits 2 and 1, 67% and 33%, while the shared staple counts 3, 100%.
            sell(111, goods(2401, "单人套餐", 2, items = listOf("主菜" to 2101L, "主食" to 2201L, "饮品" to 2301L)),
                goods(2401, "单人套餐", 1, items = listOf("主菜" to 2102L, "主食" to 2201L, "饮品" to 2302L)))
        }.viewBinding()
        val rank = rank(centre.endCenterLayout.nextTv)
        waitUntil("the combo") { rank.viewBinding().goodsNameTv.text.toString() == "单人套餐" }
        assertEquals(listOf("主菜" to listOf("宫保鸡丁 (2/67%)", "鱼香肉丝 (1/33%)"), "主食" to listOf("米饭 (3/100%)"),
            "饮品" to listOf("可乐 (2/67%)", "柠檬茶 (1/33%)")), pies(rank.viewBinding().chartRv))
        snapshot(rank.viewBinding().root, "combo_rank")
    }

    /** The amount and count of a row of a report list: the other texts of the row with that title. */
    private fun reportRow(list: RecyclerView, title: String) = (0 until list.childCount).map { visibleTexts(list.getChildAt(it)) }.first { title in it } - title

    @Test
    fun dailyReportSumsTheRangeByChannelAndPayWayAndPrintsOnTheStoresPrinters() {
        // Today's orders and the seed's delivery order, paid 52.00 for its 44.00 of goods and its 8.00 fee.
        val delivery = backend.state().orders().first { it["id"].asLong == 150002L }.apply { addProperty("orderTime", System.currentTimeMillis()) }
        // The delivery order, retimed to now, is put back after placeDay drops the store's orders.
        val centre = dataCentre { placeDay(); backend.state().putOrder(delivery) }.viewBinding()
        // This device is the store's print host, its service started as the main screen asks.
        PrinterEndpoints.setHostDevice(backend.state(), 900001, getAndroidId(RuntimeEnvironment.getApplication())!!)
        // The service start the main screen asked for is read from main, which dataCentre stored.
        Robolectric.buildService(PrinterService::class.java, shadowOf(main).nextStartedService).create().startCommand(0, 1)
        tap(centre.startCenterLayout.tvReportFormNext)
        val report = startScreen(OrderBillActivity::class.java, nextScreen(section)).get()
        val b = report.viewBinding()
        // The subtotal counts the goods of the three paid orders, 122.00 + 58.00 + 44.00 = 224.00;
        // the unpaid rice is left out.
        waitUntil("the report") { b.startLayout.subtotalTv.text.contains("224.00") }
        // Dine-in holds only the paid A1 bill.
        assertTrue(b.centerLayout.dineLayout.subtotalTv.text.contains("122.00"))
        // One self-pickup order and one delivery order.
        assertEquals(listOf("1", "1"), listOf(b.centerLayout.takeAwayLayout.countTv.text.toString(), b.centerLayout.takeOutLayout.countTv.text.toString()))
        // By the pay way each bill was paid with; what was received is what the pay ways took.
        val offline = b.endLayout.offlinePaymentLayout.finishRv
        val cash = reportRow(offline, report.getString(com.belnevan.ihk.resource.R.string.xianjin))
        val weChat = reportRow(offline, report.getString(com.belnevan.ihk.resource.R.string.weixin))
        assertTrue(visibleTexts(offline).toString(), cash.contains("1") && cash.any { it.contains("122.00") })
        // WeChat took the self-pickup's 58.00 and the delivery's 52.00, 110.00 over 2 bills.
        assertTrue(visibleTexts(offline).toString(), weChat.contains("2") && weChat.any { it.contains("110.00") })
        // Received is 122.00 + 110.00 = 232.00, which is 8.00 above the subtotal by the delivery
        // fee.
        assertTrue(b.startLayout.actualIncomeTv.text.toString(), b.startLayout.actualIncomeTv.text.contains("232.00"))
        snapshot(b.root, "daily_report")

        POSPrinter.clearPrinted()
        // This device is also the store's cash register (CR-001), with its built-in printer.
        ShadowBuild.setSerial("CR-001")
        val builtIn = InnerPrinterManager.getInstance().printerService.apply { clearPrinted() }
        tap(b.printTv)
        // Tapping print records one job in the backend; its start time must match the start field
        // to the minute.
        waitUntil("the print job") { backend.state().printJobs().size == 1 }
        val job = backend.state().printJobs()[0]
        assertEquals(b.startingTimeEdit.text.toString(), java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(java.util.Date(job["startTime"].asLong)))
        // The server pushes it to the host of the store's cash printer and to the cash register, which print the report's figures.
        deliverPushes(report)
        // The network printer output carries the start time down to the second.
        waitUntil("the printed report") { POSPrinter.printedText().contains("统计报表") && POSPrinter.printedText().contains("224.00") }
        val printed = POSPrinter.printedText()
        assertTrue(printed, printed.contains("开始时间：" + java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(java.util.Date(job["startTime"].asLong))))
        assertTrue(printed, printed.contains("122.00") && printed.contains("110.00"))
        waitUntil("the report on the built-in printer") { builtIn.printedText.contains("统计报表") }
        for (figure in listOf("224.00", "122.00", "110.00")) assertTrue(builtIn.printedText, builtIn.printedText.contains(figure))
        // The delivery order's subtotal prints as it comes, with two decimals.
        assertTrue(builtIn.printedText, builtIn.printedLines.any { it.contains("小计") && it.contains("44.00") })

        // A range picked by finger, yesterday 08:30 to 22:30, gives that range's report: none of today's orders.
        val day = java.time.LocalDate.now().minusDays(1)
        // Each field opens a date-time popup. Yesterday is set with a 0-based month, the hour
        // comes from the pair, and the minute is 30.
        for ((field, hour) in listOf(b.startingTimeEdit to 8, b.endTimeEdit to 22)) {
            tap(field)
            val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            popup.findViewById<android.widget.DatePicker>(R.id.date_picker).updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
            popup.findViewById<android.widget.TimePicker>(R.id.time_picker).apply { this.hour = hour; minute = 30 }
            snapshot(popup, "date_time_picker")
            tap(popup.findViewById(R.id.tv_confirm))
        }
        tap(b.searchTv)
        // Converts yesterday at h:30 in the device's zone to epoch millis, the form the report
        // path carries.
        val at = { h: Int -> day.atTime(h, 30).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli() }
        // None of the orders fall in that range, so the subtotal ends in 0.00.
        waitUntil("the range's report") { backend.received().any { it.path().endsWith("/dailyReport/${at(8)}/${at(22)}") } && b.startLayout.subtotalTv.text.endsWith("0.00") }
        snapshot(b.root, "daily_report_range")
    }
}
