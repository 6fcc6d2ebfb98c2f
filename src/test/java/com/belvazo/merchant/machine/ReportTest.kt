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
import com.google.gson.JsonArray
import com.google.gson.JsonObject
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
@Config(qualifiers = "w1024dp-h640dp-land-mdpi")
class ReportTest : AppTest() {
    private lateinit var section: UniteFragmentTwoActivity

    /** Places a paid (or unpaid) order of today with its goods lines: name to count, spec items. */
    private fun order(id: Long, type: Int, amount: Int, paid: Boolean = true, vararg goods: Triple<String, Int, List<String>>, daysAgo: Long = 0) {
        backend.state().putOrder(JsonObject().apply {
            addProperty("id", id); addProperty("businessId", 1001); addProperty("orderType", type)
            addProperty("payStatus", if (paid) 1 else 0); addProperty("totalAmount", amount)
            addProperty("orderTime", System.currentTimeMillis() - daysAgo * 86_400_000); addProperty("finishTime", System.currentTimeMillis())
            addProperty("seatId", 0); addProperty("delFlag", 0)
            add("goodsList", JsonArray().apply {
                goods.forEach { (name, count, specs) ->
                    add(JsonObject().apply {
                        addProperty("goodsId", name.hashCode().toString()); addProperty("goodsName", name)
                        addProperty("goodsType", if (name.endsWith("套餐")) 1 else 0); addProperty("count", count)
                        // "group/item", or an item of the spiciness group.
                        add("specs", JsonArray().apply {
                            specs.map { if ('/' in it) it.split('/') else listOf("辣度", it) }.forEach { (group, item) ->
                                add(JsonObject().apply { addProperty("combinationName", group); addProperty("name", item) })
                            }
                        })
                    })
                }
            })
        })
    }

    private fun dataCentre(): DataCenterFragment {
        val main = logInTo(MainActivity::class.java)
        closeAd(main)
        val tabs = main.viewBinding().topBar.tabRv
        waitUntil("the tab row") { tabs.childCount == 4 }
        tap(tabs.getChildAt(1))
        section = startScreen(UniteFragmentTwoActivity::class.java, nextScreen(main)).get()
        waitUntil("the data centre") { section.supportFragmentManager.fragments.any { it is DataCenterFragment && it.view != null } }
        return section.supportFragmentManager.fragments.first { it is DataCenterFragment } as DataCenterFragment
    }

    private fun placeDay() {
        // The figures checked are those of the orders placed here, not the seed's orders of today.
        backend.state().dropOrdersOf(1001)
        order(110101, 0, 100, true, Triple("水煮牛肉", 2, listOf("微辣")), Triple("米饭", 3, emptyList()))
        order(110102, 1, 30, true, Triple("水煮牛肉", 1, listOf("特辣")))
        order(110103, 2, 45, true, Triple("可乐", 1, emptyList()))
        order(110104, 0, 20, false, Triple("米饭", 1, emptyList()))
    }

    @Test
    fun dataCentreSumsTodaysOrdersByChannelAndPeriod() {
        placeDay()
        val centre = dataCentre().viewBinding()
        val start = centre.startCenterLayout
        waitUntil("today's figures") { start.tvTurnoverAmount.text.toString() == "175.00" }
        assertEquals("195.00", start.tvEstimatedIncome.text.toString())
        assertEquals("4", start.tvNumberOfOrders.text.toString())
        waitUntil("the indicators") { visibleTexts(start.indicatorRv).contains("3") }

        // The 7-day chart: one bar a day, today's last with the paid turnover.
        val bars = (centre.dataCenterLayout.chart.data as BarData).dataSets[0] as BarDataSet
        assertEquals(7, bars.entryCount)
        assertEquals(175f, bars.getEntryForIndex(6).y)
        assertEquals("1", centre.dataCenterLayout.tvDoshokuOfNum.text.toString())
        // The best seller with specs and its split.
        assertEquals("水煮牛肉", centre.dataCenterLayout.tvGoodsName.text.toString())
        assertEquals(listOf("辣度:" to listOf("微辣 67%", "特辣 33%")), pies(centre.dataCenterLayout.rvSpec))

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

    private fun details(next: () -> Unit): BusinessDetailsActivity {
        Thread.sleep(600)
        next()
        return startScreen(BusinessDetailsActivity::class.java, nextScreen(section)).get()
    }

    @Suppress("UNCHECKED_CAST")
    private fun bars(chart: HorizontalChart) =
        (HorizontalChart::class.java.getDeclaredField("datas").apply { isAccessible = true }.get(chart) as List<BarChartItem>)
            .map { it.content }

    @Test
    fun businessDetailsChartTheWeekByTurnoverAndByOrders() {
        placeDay()
        order(110105, 0, 60, true, Triple("米饭", 2, emptyList()), daysAgo = 2)
        val centre = dataCentre().viewBinding()
        val details = details { tap(centre.dataCenterLayout.tvNext) }
        val layout = details.viewBinding().businessLayout
        waitUntil("the chart") { layout.chart.data != null }
        val turnover = (layout.chart.data as BarData).dataSets[0] as BarDataSet
        assertEquals(listOf(0f, 0f, 0f, 0f, 60f, 0f, 175f), turnover.entries.map { it.y })
        assertEquals("1", layout.dineOrderNumberTv.text.toString())
        assertEquals("1", layout.takeOutNumberTv.text.toString())
        snapshot(layout.root, "business_details")

        tap(layout.orderNoTv)
        waitUntil("the order counts") { ((layout.chart.data as BarData).dataSets[0] as BarDataSet).entries.map { it.y } == listOf(0f, 0f, 0f, 0f, 1f, 0f, 3f) }
    }

    @Test
    fun goodsSalesRankByPeriod() {
        placeDay()
        order(110105, 0, 60, true, Triple("米饭", 2, emptyList()), daysAgo = 2)
        val centre = dataCentre().viewBinding()
        val details = details { tap(centre.endCenterLayout.tvNext) }
        val sales = details.viewBinding().goodsSalesLayout
        // Today: paid orders only.
        waitUntil("today's ranking") { bars(sales.goodsSalesChart).size == 3 }
        assertEquals(listOf("水煮牛肉 3分", "米饭 3分", "可乐 1分"), bars(sales.goodsSalesChart))

        tap(sales.dateRv.getChildAt(2))
        waitUntil("the 7-day ranking") { bars(sales.goodsSalesChart).firstOrNull() == "米饭 5分" }
        assertTrue(backend.received().last { it.path() == "/orders/food/operation/data/sales_ranks" }.body().replace("\\", "").contains("\"fewDay\":7"))

        // A custom range: from two days ago to yesterday.
        tap(sales.dateRv.getChildAt(3))
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        listOf(R.id.start_date_picker to 2L, R.id.end_date_picker to 1L).forEach { (id, back) ->
            val day = java.time.LocalDate.now().minusDays(back)
            dialog.findViewById<android.widget.DatePicker>(id).updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
        }
        tap(dialog.findViewById<View>(R.id.confirm_tv))
        waitUntil("the range's ranking") { bars(sales.goodsSalesChart) == listOf("米饭 2分") }
    }

    private fun rank(next: () -> Unit): RankActivity {
        Thread.sleep(600)
        next()
        return startScreen(RankActivity::class.java, nextScreen(section)).get()
    }

    /** Each pie of the ranking: its title and the labels of its slices. */
    private fun pies(list: RecyclerView) = (0 until list.childCount).map { i ->
        val item = list.getChildAt(i)
        item.findViewById<TextView>(R.id.title_tv).text.toString() to
            (item.findViewById<PieChart>(R.id.chart).data as PieData).dataSet.entries.map { it.label }
    }

    @Test
    fun goodsSpecRankingSplitsTheBestSellerAndFiltersByGoods() {
        placeDay()
        order(110106, 0, 12, true, Triple("可乐", 1, listOf("温度/常温")), Triple("可乐", 1, listOf("温度/加冰")))
        val centre = dataCentre().viewBinding()
        val rank = rank { tap(centre.dataCenterLayout.nextTv) }
        waitUntil("the best seller") { rank.viewBinding().goodsNameTv.text.toString() == "水煮牛肉" }
        assertEquals(listOf("辣度:" to listOf("微辣 67%", "特辣 33%")), pies(rank.viewBinding().chartRv))

        // Today's figures, then another goods.
        tap(rank.viewBinding().dateRv.getChildAt(0))
        tap(rank.viewBinding().goodsSpinner)
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .findViewById<RecyclerView>(R.id.recycler_view_list)
        assertEquals(listOf("水煮牛肉", "可乐"), visibleTexts(popup))
        tap(popup.getChildAt(1))
        waitUntil("the chosen goods") { pies(rank.viewBinding().chartRv) == listOf("温度:" to listOf("常温 50%", "加冰 50%")) }
        assertEquals("可乐", rank.viewBinding().goodsNameTv.text.toString())
    }

    @Test
    fun comboRankingSplitsTheBestSellingCombo() {
        order(110107, 0, 80, true, Triple("双人套餐", 2, listOf("主菜/宫保鸡丁", "饮品/可乐")),
            Triple("双人套餐", 1, listOf("主菜/鱼香肉丝", "饮品/可乐")))
        val centre = dataCentre().viewBinding()
        val rank = rank { tap(centre.endCenterLayout.nextTv) }
        waitUntil("the combo") { rank.viewBinding().goodsNameTv.text.toString() == "双人套餐" }
        assertEquals(listOf("主菜" to listOf("宫保鸡丁 (2/67%)", "鱼香肉丝 (1/33%)"), "饮品" to listOf("可乐 (3/100%)")), pies(rank.viewBinding().chartRv))
    }

    @Test
    fun dailyReportSumsTheRangeByChannelAndPrints() {
        placeDay()
        val centre = dataCentre().viewBinding()
        tap(centre.startCenterLayout.tvReportFormNext)
        val report = startScreen(OrderBillActivity::class.java, nextScreen(section)).get()
        val b = report.viewBinding()
        waitUntil("the report") { b.startLayout.subtotalTv.text.contains("175.00") }
        assertTrue(b.centerLayout.dineLayout.subtotalTv.text.contains("100.00"))
        assertEquals(listOf("1", "1"), listOf(b.centerLayout.takeAwayLayout.countTv.text.toString(), b.centerLayout.takeOutLayout.countTv.text.toString()))
        snapshot(b.root, "daily_report")

        tap(b.printTv)
        waitUntil("the print job") { backend.state().printJobs().size == 1 }
        assertEquals(b.startingTimeEdit.text.toString(), java.text.SimpleDateFormat("yyyy-MM-dd HH:mm")
            .format(java.util.Date(backend.state().printJobs()[0].get("startTime").asLong)))
    }
}
