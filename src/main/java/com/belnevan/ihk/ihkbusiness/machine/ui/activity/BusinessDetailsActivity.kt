/*
 * Shows one of two sales statistics screens, picked by the "ranks_type" extra: a bar chart of
 * daily turnover or order counts with a per-channel breakdown of one day, or a bar chart ranking
 * goods by quantity sold over a chosen date range. The views are set up first, then the click
 * handlers are wired, then the first query runs; every query result is drawn through
 * businessDetail or goodsSaleData. The date options come from the shared top-level dateList, which
 * both exit paths reset before finishing.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity

import android.content.res.ColorStateList
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.belnevan.ihk.common.model.data.BarChartItem
import com.belnevan.ihk.common.model.data.DateChart
import com.belnevan.ihk.common.model.data.FoodOrdRankDataListItem
import com.belnevan.ihk.common.model.data.OneDataListItem
import com.belnevan.ihk.common.model.data.TurnoverTopRecord
import com.belnevan.ihk.common.model.data.dateList
import com.belnevan.ihk.common.model.data.reset
import com.belnevan.ihk.common.support.Select
import com.belnevan.ihk.common.tool.Direction
import com.belnevan.ihk.common.tool.YYYY_MM_DD_2
import com.belnevan.ihk.common.tool.day
import com.belnevan.ihk.common.tool.extra.intExtras
import com.belnevan.ihk.common.tool.format
import com.belnevan.ihk.common.util.DialogUtils
import com.belnevan.ihk.common.util.ext.gone
import com.belnevan.ihk.common.util.ext.visible
import com.belnevan.ihk.ihkbusiness.machine.adapter.data.ChartDateAdapter
import com.belnevan.ihk.ihkbusiness.machine.chart.CustomValueFormatter
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityBusinessDetailsBinding
import com.belnevan.ihk.ihkbusiness.machine.proxy.IMenusTabActivity
import com.belnevan.ihk.ihkbusiness.machine.proxy.MenusTabActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.ext.initChart
import com.belnevan.ihk.ihkbusiness.machine.vm.DataCenterVM
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.core.extension.initHorizontal
import com.belnevan.mercer.core.extension.lastClickTime
import com.belnevan.mercer.core.tool.observeNotNull
import com.belnevan.mercer.core.ui.CommonActivity
import java.util.ArrayList
import java.util.Date

/**
 * Screen activity whose tab bar is bound through the delegated menus helper; which half of the
 * layout is used is fixed by type for the activity's lifetime.
 */
class BusinessDetailsActivity :
    CommonActivity<ActivityBusinessDetailsBinding, DataCenterVM>(), IMenusTabActivity by MenusTabActivity() {
    /**
     * 0 selects the turnover screen and 1 the goods ranking; any other value leaves both layouts
     * in their XML state and runs no query.
     */
    private val type by lazy {
        intExtras("ranks_type")
    }
    private val dateAdapter: ChartDateAdapter by lazy { ChartDateAdapter(dateList) }

    override suspend fun ActivityBusinessDetailsBinding.initializeView() {
        bindMenusActivityAndTabLayout(this@BusinessDetailsActivity, topBar.tbLayout)
        // Only one of the two included layouts is made visible; the other is hidden in the
        // matching init method.
        when (type) {
            BUSINESS_TURNOVER_TYPE -> initBusinessDetail()
            GOODS_SALE_RANK_TYPE -> initGoodsSales()
        }
    }

    private fun ActivityBusinessDetailsBinding.initBusinessDetail() {
        titleTv.text = string(R.string.yingyemingxi)
        // Shows the default seven-day window, from six days before today up to today, e.g. a range
        // ending on the 10th starts on the 4th.
        businessLayout.dateTv.text =
            YYYY_MM_DD_2.format(day(6, Direction.BEFORE)) + " —— " + YYYY_MM_DD_2.format(
                0.day(Direction.BEFORE)
            )
        businessLayout.root.visible()
        goodsSalesLayout.root.gone()
    }

    private fun ActivityBusinessDetailsBinding.initGoodsSales() {
        titleTv.text = string(R.string.sales_ranking)
        goodsSalesLayout.root.visible()
        goodsSalesLayout.dateRv.initHorizontal(requireContext(), dateAdapter)
        // Today's date alone, matching the initial query made with a range of 0 in initializeData.
        goodsSalesLayout.dateTv.text = YYYY_MM_DD_2.format(Date())
        businessLayout.root.gone()
    }

    override suspend fun ActivityBusinessDetailsBinding.initializeEvent() {
        // clicks within 500 ms of the previous one are ignored
        backIv.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - backIv.lastClickTime > 500L) {
                backIv.lastClickTime = currentTimeMillis
                dateList.reset()
                finish()
            }
        }
        // Any later non-null turnover record is redrawn with the turnover metric, whichever tab is
        // highlighted at that moment.
        observeNotNull(viewModel().turnoverTopRecord()) {
            businessDetail(this, it, BUSINESS_TURNOVER_TYPE)
        }
        businessLayout.businessDetailTv.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - businessLayout.businessDetailTv.lastClickTime > 500L) {
                businessLayout.businessDetailTv.lastClickTime = currentTimeMillis
                turnoverClick()
            }
        }
        businessLayout.orderNoTv.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - businessLayout.orderNoTv.lastClickTime > 500L) {
                businessLayout.orderNoTv.lastClickTime = currentTimeMillis
                orderNumberClick()
            }
        }
        // Debounce is kept per item view, so quick clicks on different dates are each handled.
        dateAdapter.setOnItemClickListener { _, view, position ->
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - view.lastClickTime > 500L) {
                view.lastClickTime = currentTimeMillis
                dateAdapter.data.getOrNull(position)?.let {
                    it as DateChart
                    // Position maps to a range: 0 is today, 1 is three days, 2 is seven days, and
                    // any later item asks the user for a custom start and end time.
                    when (position) {
                        BUSINESS_TURNOVER_TYPE -> goodsSaleClick(position, BUSINESS_TURNOVER_TYPE)
                        ORDER_NUMBER_TYPE -> goodsSaleClick(position, 3)
                        2 -> goodsSaleClick(position, 7)
                        else -> {
                            DialogUtils.selectDateDialog(this@BusinessDetailsActivity) { startTime, endTime ->
                                goodsSaleClick(position, -1, startTime, endTime)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs the first query for the chosen screen; the goods ranking starts with a range of 0,
     * which goodsSaleClick also treats as today.
     */
    override suspend fun DataCenterVM.initializeData() {
        when (type) {
            BUSINESS_TURNOVER_TYPE -> {
                viewModel().queryBusinessDetailRank { data ->
                    businessDetail(viewBinding(), data, BUSINESS_TURNOVER_TYPE)
                }
            }

            GOODS_SALE_RANK_TYPE -> {
                viewModel().queryGoodsSaleRank(0) { data ->
                    goodsSaleData(viewBinding(), data)
                }
            }
        }

    }

    /**
     * Redraws the chart from the record and re-installs the selection listener, so each call
     * replaces the previous data and listener; select decides whether turnover or order count is
     * plotted.
     */
    private fun businessDetail(
        binding: ActivityBusinessDetailsBinding,
        data: TurnoverTopRecord,
        select: Int
    ) {
        with(binding.businessLayout) {
            // X-axis labels are the days' thenDate values, in the same order as the bar indices.
            chart.initChart(data.oneDataList.map { it.thenDate })
            val entities = getBarEntity(data, select)
            chart.data = entities
            // Needed so the chart redraws with the new data object.
            chart.invalidate()
            // An empty list makes last() throw; that is turned into null and returns early,
            // leaving the old detail panel and listener in place.
            val info = try {
                data.oneDataList.last()
            } catch (e: Exception) {
                null
            } ?: return@with
            chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    // The bar's data is the list index that getBarEntity stored in each entry, so
                    // it maps straight back to the day's record.
                    val index = e?.data as? Int
                    index?.let {
                        data.oneDataList[index].let {
                            setThenBesidesDetail(binding, it)
                        }
                    }
                }

                override fun onNothingSelected() {}

            })
            // By default the breakdown shows the last day in the list.
            setThenBesidesDetail(binding, info)
        }
    }

    /**
     * Fills the breakdown panel for one day: order counts and volumes for eat-in, the channel
     * shown as take-away and takeout.
     */
    private fun setThenBesidesDetail(binding: ActivityBusinessDetailsBinding, info: OneDataListItem) {
        with(binding.businessLayout) {
            // thenDate must contain at least one "/", since the first two parts are passed into
            // the date string; with no separator time[1] throws.
            val time = info.thenDate.split("/")
            timeTv.text = getString(R.string._s_yue_s_ri, time[0], time[1])
            dineOrderNumberTv.text = info.thenEatInOrder.toString()
            dineTurnoverTv.text = string(
                com.belvazo.merchant.machine.R.string.hkd_d,
                info.thenEatInVolume.format("0,000.00")
            )
            takeAwayNumberTv.text = info.thenBesidesOrder.toString()
            takeAwayTurnoverTv.text = string(
                com.belvazo.merchant.machine.R.string.hkd_d,
                info.thenBesidesVolume.format("0,000.00")
            )
            takeOutNumberTv.text = info.thenTakeoutOrder.toString()
            takeOutTurnoverTv.text = string(
                com.belvazo.merchant.machine.R.string.hkd_d,
                info.thenTakeoutVolume.format("0,000.00")
            )
        }
    }

    /**
     * Highlights the turnover tab, greys the order-count tab, then re-queries and plots turnover.
     */
    private fun ActivityBusinessDetailsBinding.turnoverClick() {
        businessLayout.apply {
            businessDetailTv.setBackgroundResource(R.drawable.shape_rectangle_ffffffff_c12)
            businessDetailTv.backgroundTintList = ColorStateList.valueOf(color(R.color.ee1c22))
            businessDetailTv.setTextColor(color(com.belnevan.ihk.ihkbusiness.machine.R.color.white))
            orderNoTv.setBackgroundResource(R.drawable.shape_rectangle_ffffffff_c12)
            orderNoTv.backgroundTintList =
                ColorStateList.valueOf(color(com.belvazo.merchant.machine.R.color.ffeeeeee))
            orderNoTv.setTextColor(color(com.belvazo.merchant.machine.R.color.ff333333))
        }
        viewModel().queryBusinessDetailRank { data ->
            businessDetail(this@turnoverClick, data, BUSINESS_TURNOVER_TYPE)
        }
    }

    /**
     * Mirror of turnoverClick: highlights the order-count tab and plots thenOrder from the same
     * query.
     */
    private fun ActivityBusinessDetailsBinding.orderNumberClick() {
        businessLayout.apply {
            businessDetailTv.setBackgroundResource(R.drawable.shape_rectangle_ffffffff_c12)
            businessDetailTv.backgroundTintList =
                ColorStateList.valueOf(color(com.belvazo.merchant.machine.R.color.ffeeeeee))
            businessDetailTv.setTextColor(color(com.belvazo.merchant.machine.R.color.ff333333))
            orderNoTv.setBackgroundResource(R.drawable.shape_rectangle_ffffffff_c12)
            orderNoTv.backgroundTintList = ColorStateList.valueOf(color(R.color.ee1c22))
            orderNoTv.setTextColor(color(com.belnevan.ihk.ihkbusiness.machine.R.color.white))
        }
        viewModel().queryBusinessDetailRank { data ->
            businessDetail(this@orderNumberClick, data, ORDER_NUMBER_TYPE)
        }
    }

    /**
     * Each ranked item becomes one bar labelled with its name, its total and the unit string, with
     * the total as the bar value; the list is presized to the input size.
     */
    private fun goodsSaleData(
        binding: ActivityBusinessDetailsBinding,
        data: List<FoodOrdRankDataListItem>
    ) {
        binding.goodsSalesLayout.apply {
            goodsSalesChart.submitData(ArrayList<BarChartItem>(data.size).apply {
                data.forEach {
                    add(
                        BarChartItem(
                            it.goodsName + " " + it.total + string(R.string.fen),
                            it.total
                        )
                    )
                }
            })
        }
    }

    /**
     * fewDay is the range passed to the query: 0 for today, 3 or 7 for that many days ending
     * today, and anything else for the custom startTime to endTime, with null times formatted as
     * 0.
     */
    private fun ActivityBusinessDetailsBinding.goodsSaleClick(
        position: Int,
        fewDay: Int?,
        startTime: Long? = null,
        endTime: Long? = null
    ) {
        goodsSalesLayout.apply {
            dateTv.text = when (fewDay) {
                BUSINESS_TURNOVER_TYPE -> YYYY_MM_DD_2.format(Date())
                // Three days inclusive: two days before today through today.
                3 -> YYYY_MM_DD_2.format(day(2, Direction.BEFORE)) + " —— " + YYYY_MM_DD_2.format(
                    0.day(Direction.BEFORE)
                )

                7 -> YYYY_MM_DD_2.format(day(6, Direction.BEFORE)) + " —— " + YYYY_MM_DD_2.format(
                    0.day(Direction.BEFORE)
                )

                else ->
                    YYYY_MM_DD_2.format(startTime ?: 0L) + "——" + (YYYY_MM_DD_2.format(endTime ?: 0L))
            }
            // Single selection: every selected item is cleared with its own row refresh, then only
            // the clicked row is marked; an out-of-range position leaves the selection as it was
            // but the query below still runs.
            dateAdapter.apply {
                (data.getOrNull(position) as Select?)?.let { selected ->
                    data.forEachIndexed { index, chart ->
                        chart as Select
                        if (chart.isSelected) {
                            chart.isSelected = false
                            notifyItemChanged(index)
                        }
                    }
                    selected.isSelected = true
                    notifyItemChanged(position)
                }
            }
        }

        // Queried after the UI update, so the date label and selection change before the new
        // ranking arrives.
        viewModel().queryGoodsSaleRank(fewDay, startTime, endTime) { data ->
            goodsSaleData(this@goodsSaleClick, data)
        }
    }

    /**
     * Same exit as the back icon, so both paths reset dateList before finishing.
     */
    override fun onBackPressed() {
        dateList.reset()
        finish()
    }

    /**
     * Builds one bar per day with x as the list index, y as turnover (select 0) or order count
     * (any other value), and the index kept as entry data for the selection listener.
     */
    private fun getBarEntity(data: TurnoverTopRecord, select: Int): BarData {
        val entries = ArrayList<BarEntry>()
        data.oneDataList.forEachIndexed { index, thenInfo ->
            entries.add(
                BarEntry(
                    index.toFloat(),
                    when (select) {
                        BUSINESS_TURNOVER_TYPE -> thenInfo.thenBusinessVolume.toFloat()
                        else -> thenInfo.thenOrder.toFloat()
                    },
                    index
                )
            )

        }
        val set = BarDataSet(entries, "")
        set.color = color(R.color.ff3ab4fa)
        // Turnover values go through CustomValueFormatter with 2; order counts use the chart
        // library's default formatter with 0 decimal digits.
        if (select == BUSINESS_TURNOVER_TYPE) set.valueFormatter = CustomValueFormatter(2)
        else {
            set.valueFormatter = DefaultAxisValueFormatter(0)
        }
        set.highLightAlpha = 20
        val dataSets = ArrayList<IBarDataSet>()
        dataSets.add(set)
        val data = BarData(dataSets)
        // Bar width is in x units, so with bars one index apart each bar fills half the gap.
        data.barWidth = 0.5f
        return data
    }

    /**
     * The values overlap by role: 0 is both the turnover screen and the turnover metric, and 1 is
     * both the order-count metric and the goods ranking screen; changing one constant changes each
     * place that compares against it.
     */
    companion object {
        const val BUSINESS_DETAIL_TYPE = 0
        const val BUSINESS_TURNOVER_TYPE = 0
        const val ORDER_NUMBER_TYPE = 1

        const val GOODS_SALE_RANK_TYPE = 1
    }

}
