/*
 * Shows a merchant data dashboard: a grid of turnover indicators for a chosen date range, a bar
 * chart of daily business with a per-day breakdown, goods and combo specification rankings, and a
 * goods sales chart. initializeView wires the lists, and initializeData asks the view model for
 * turnover at range index 1 and for the business detail. initializeEvent observes both results.
 * Turnover goes to the indicator grid. The detail record fans out to the three initView overloads,
 * one per included layout, plus the two ranking adapters. Every click handler drops repeats within
 * 500 ms; clicks either change the date range and re-query, or open another activity.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.belnevan.ihk.common.model.data.BarChartItem
import com.belnevan.ihk.common.model.data.ChartData
import com.belnevan.ihk.common.model.data.DateChart
import com.belnevan.ihk.common.model.data.OneDataListItem
import com.belnevan.ihk.common.model.data.PieChartItem
import com.belnevan.ihk.common.model.data.TurnoverTopRecord
import com.belnevan.ihk.common.model.data.turnoverRecord
import com.belnevan.ihk.common.support.Select
import com.belnevan.ihk.common.tool.extra.intExtras
import com.belnevan.ihk.common.tool.format
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.common.util.ext.showOrHide
import com.belnevan.ihk.ihkbusiness.machine.adapter.data.IndicatorAdapter
import com.belnevan.ihk.ihkbusiness.machine.adapter.data.IndicatorDateAdapter
import com.belnevan.ihk.ihkbusiness.machine.adapter.data.RankingAdapter
import com.belnevan.ihk.ihkbusiness.machine.adapter.data.diff.TurnoverDiff
import com.belnevan.ihk.ihkbusiness.machine.chart.CustomValueFormatter
import com.belnevan.ihk.ihkbusiness.machine.databinding.FragmentDataCenterBinding
import com.belnevan.ihk.ihkbusiness.machine.databinding.LayoutDataCenterCenterBinding
import com.belnevan.ihk.ihkbusiness.machine.databinding.LayoutDataCenterEndBinding
import com.belnevan.ihk.ihkbusiness.machine.databinding.LayoutDataCenterStartBinding
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.BusinessDetailsActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.IndicatorActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.OrderBillActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.RankActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.ext.initChart
import com.belnevan.ihk.ihkbusiness.machine.vm.DataCenterVM
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.core.extension.initGrid
import com.belnevan.mercer.core.extension.initHorizontal
import com.belnevan.mercer.core.extension.initVertical
import com.belnevan.mercer.core.extension.lastClickTime
import com.belnevan.mercer.core.tool.observeNotNull
import com.belnevan.mercer.core.ui.CommonFragment
import java.io.Serializable

/**
 * 数据中心
 */
class DataCenterFragment : CommonFragment<FragmentDataCenterBinding, DataCenterVM>() {
    /**
     * Stays null until initializeView reads it from the extras; jumpBillOrderActivity forwards it
     * unchanged, null included.
     */
    private var menuCode: Int? = null
    /**
     * Read lazily on first access; back() treats only the value 1 differently.
     */
    private val backType by lazy { intExtras("back_type") }

    /**
     * Holds goodsSpaceList of the business detail for dataCenterLayout.rvSpec, built with a true
     * flag that comboSalesAdapter does not pass.
     */
    private val goodsSpaceSalesAdapter: RankingAdapter by lazy {
        RankingAdapter(mutableListOf(), true)
    }

    private val comboSalesAdapter: RankingAdapter by lazy {
        RankingAdapter(mutableListOf())
    }
    /**
     * The diff callback lets setDiffNewData update only changed indicator cells when a new
     * turnover result arrives.
     */
    private val adapter by lazy {
        IndicatorAdapter(mutableListOf()).apply {
            setDiffCallback(TurnoverDiff())
        }
    }

    /**
     * The list order is the range index sent to queryTurnover, so index 1 starts selected to match
     * the initial queryTurnover(1). Reordering these entries breaks that pairing.
     */
    val indicatorDateAdapter by lazy {
        val list = mutableListOf<DateChart>()
        list.add(DateChart(string(R.string.zuotian), false))
        list.add(DateChart(string(com.belvazo.merchant.machine.R.string.jinri), true))
        list.add(DateChart(string(R.string.jin_s_ri, 7), false))
        list.add(DateChart(string(R.string.jin_s_ri, 30), false))
        IndicatorDateAdapter(list)
    }

    override suspend fun FragmentDataCenterBinding.initializeView() {
        menuCode = intExtras("main_menus_code")
        initStartLayout(startCenterLayout)
        dataCenterLayout.rvSpec.initVertical(
            requireContext(),
            goodsSpaceSalesAdapter
        )
        endCenterLayout.rvCombo.initVertical(
            requireContext(),
            comboSalesAdapter
        )
    }

    override suspend fun FragmentDataCenterBinding.initializeEvent() {
        // Each turnover emission replaces the whole indicator list, converted through
        // turnoverRecord().
        observeNotNull(viewModel().turnover()) {
            adapter.setDiffNewData(it.turnoverRecord().toMutableList())
        }
        observeNotNull(viewModel().businessDetail()) {
            initView(startCenterLayout, it)
            initView(dataCenterLayout, it)
            initView(endCenterLayout, it)
            // The no-data label shows when the specification list is null or empty; goodsSpaceList
            // is built again for the adapter on the next lines.
            goodsSpaceList(it).apply {
                dataCenterLayout.tvNoData.showOrHide(isNullOrEmpty())
            }
            dataCenterLayout.tvGoodsName.text = it.foodOrderGoodNameVO.goodsName
            goodsSpaceSalesAdapter.setDiffNewData(goodsSpaceList(it))
            comboList(it).apply {
                endCenterLayout.tvNoData.showOrHide(isNullOrEmpty())
            }
            val comboName = it.foodOrderComboMealVO.goodsName
            // A null, blank or "0" combo name is shown as empty text.
            endCenterLayout.tvComboName.text =
                if (comboName.isNullOrBlank() || comboName == "0") "" else comboName

            // A record without a specification list passes null to the adapter.
            comboSalesAdapter.setDiffNewData(
                comboList(it)?.toMutableList()
            )
        }

        clickEvent()
    }

    /**
     * Ignores clicks that come within 500 ms of the previous accepted click.
     */
    private inline fun View.clickNoRepeat(crossinline block: (View) -> Unit) {
        // lastClickTime is kept per View. With clicks at 1000, 1400 and 1600 ms, the second is
        // dropped (400 ≤ 500) and the third runs (600 > 500, measured from the last accepted click
        // at 1000).
        setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime > 500L) {
                lastClickTime = currentTimeMillis
                block(it)
            }
        }
    }

    private fun FragmentDataCenterBinding.clickEvent() {
        backIv.clickNoRepeat { back() }
        indicatorDateAdapter.setOnItemClickListener { _, view, position ->
            val currentTimeMillis = System.currentTimeMillis()
            // The same 500 ms rule, keyed on the clicked item view, so fast taps on one date chip
            // are dropped.
            if (currentTimeMillis - view.lastClickTime > 500) {
                view.lastClickTime = currentTimeMillis
                indicatorDateAdapter.data.getOrNull(position)?.let {
                    // Move the selection mark to the clicked date range
                    val selected = indicatorDateAdapter.data.getOrNull(position) as Select?
                    if (selected != null) {
                        // Clears every currently selected item and refreshes each one, so exactly
                        // one range stays marked after the click.
                        indicatorDateAdapter.data.forEachIndexed { index, item ->
                            val select = item as Select
                            if (select.isSelected) {
                                select.isSelected = false
                                indicatorDateAdapter.notifyItemChanged(index)
                            }
                        }
                        selected.isSelected = true
                        indicatorDateAdapter.notifyItemChanged(position)
                    }
                    // The adapter position is passed as the range index, so it follows the order
                    // built in indicatorDateAdapter.
                    viewModel().queryTurnover(position)
                }
            }
        }
        startCenterLayout.tvCoreIndicatorsNext.clickNoRepeat {
            requireActivity().startActivity(
                Intent(
                    requireActivity(),
                    IndicatorActivity::class.java
                )
            )
        }
        // The text and the icon both open the bill order screen.
        startCenterLayout.tvReportFormNext.clickNoRepeat {
            jumpBillOrderActivity()
        }
        startCenterLayout.ivReportFormNext.clickNoRepeat {
            jumpBillOrderActivity()
        }
        // In dataCenterLayout, ranks_type 0 is sent to both BusinessDetailsActivity and
        // RankActivity; the endCenterLayout handlers below send 1.
        dataCenterLayout.tvNext.clickNoRepeat {
            requireActivity().startActivity(
                Intent(
                    requireActivity(),
                    BusinessDetailsActivity::class.java
                ).putExtra("ranks_type", 0)
            )
        }
        dataCenterLayout.ivNext.clickNoRepeat {
            requireActivity().startActivity(
                Intent(
                    requireActivity(),
                    BusinessDetailsActivity::class.java
                ).putExtra("ranks_type", 0)
            )
        }
        dataCenterLayout.nextTv.clickNoRepeat {
            requireActivity().startActivity(
                Intent(
                    requireActivity(),
                    RankActivity::class.java
                ).putExtra("ranks_type", 0)
            )
        }
        dataCenterLayout.nextIv.clickNoRepeat {
            requireActivity().startActivity(
                Intent(
                    requireActivity(),
                    RankActivity::class.java
                ).putExtra("ranks_type", 0)
            )
        }
        endCenterLayout.tvNext.clickNoRepeat {
            requireActivity().startActivity(
                Intent(
                    requireActivity(),
                    BusinessDetailsActivity::class.java
                ).putExtra("ranks_type", 1)
            )
        }
        endCenterLayout.ivNext.clickNoRepeat {
            requireActivity().startActivity(
                Intent(
                    requireActivity(),
                    BusinessDetailsActivity::class.java
                ).putExtra("ranks_type", 1)
            )
        }
        endCenterLayout.nextTv.clickNoRepeat {
            requireActivity().startActivity(
                Intent(
                    requireActivity(),
                    RankActivity::class.java
                ).putExtra("ranks_type", 1)
            )
        }
        endCenterLayout.nextIv.clickNoRepeat {
            requireActivity().startActivity(
                Intent(
                    requireActivity(),
                    RankActivity::class.java
                ).putExtra("ranks_type", 1)
            )
        }
    }

    /**
     * Index 1 matches the entry preselected in indicatorDateAdapter, so the marked range and the
     * loaded data agree at start.
     */
    override suspend fun DataCenterVM.initializeData() {
        viewModel().queryTurnover(1)
        viewModel().queryBusinessDetail()
    }

    /**
     * The date ranges scroll horizontally; the indicators are laid out in a three-column grid.
     */
    private fun initStartLayout(binding: LayoutDataCenterStartBinding) {
        binding.dateRv.initHorizontal(
            requireContext(),
            indicatorDateAdapter
        )
        binding.indicatorRv.initGrid(
            requireContext(),
            adapter,
            3,
        )
    }

    private fun initView(
        binding: LayoutDataCenterStartBinding,
        state: TurnoverTopRecord
    ) = binding.run {
        // Each pair from produceChart becomes one bar item: first as the label, second as the
        // value.
        tvTodayIncomeChart.submitData(state.produceChart().map {
            BarChartItem(
                it.first,
                it.second
            )
        })
        // produceTurnoverTop is called three times, once per field.
        tvTurnoverAmount.text = state.produceTurnoverTop().first
        tvEstimatedIncome.text = state.produceTurnoverTop().second
        tvNumberOfOrders.text = state.produceTurnoverTop().third
    }

    private fun initView(binding: LayoutDataCenterCenterBinding, record: TurnoverTopRecord) =
        binding.run {
            // The x-axis labels come from thenDate in list order, so label i lines up with the bar
            // at x = i built in getBarEntity.
            val dataList = record.oneDataList.map { it.thenDate }
            chart.initChart(dataList)
            chart.data = getBarEntity(record)
            chart.invalidate()
            // last() throws on an empty list, which becomes null and ends the block. The chart
            // then has empty data, no selection listener, and no detail text set.
            val item = try {
                record.oneDataList.last()
            } catch (e: Exception) {
                null
            } ?: return@run
            chart.onChartValueSelectedListener =
                object : OnChartValueSelectedListener {
                    override fun onValueSelected(e: Entry?, h: Highlight?) {
                        // The entry's data is the list index stored by getBarEntity, so a tapped
                        // bar looks up its own day in oneDataList.
                        val data = e?.data
                        if (data is Int) {
                            binding.setThenBesidesDetail(record.oneDataList[data])
                        }
                    }

                    override fun onNothingSelected() {}
                }
            // Before any bar is tapped, the detail shows the last day in the list.
            binding.setThenBesidesDetail(item)
        }

    fun LayoutDataCenterCenterBinding.setThenBesidesDetail(element: OneDataListItem) {
        // thenDate must contain "/". For "3/15", split gives "3" and "15" for the format; with no
        // "/", split[1] throws.
        val split = element.thenDate.split("/")
        tvDate.text = getString(R.string._s_yue_s_ri, split[0], split[1])
        tvDoshokuOfNum.text = element.thenEatInOrder.toString()
        // The dine-in, delivery and other volumes are each formatted with PRICE_FORMAT and then
        // inserted into the hkd_d string.
        tvDoshokuOfBusiness.text =
            string(com.belvazo.merchant.machine.R.string.hkd_d, element.thenEatInVolume.format(PRICE_FORMAT))
        tvTakeAwayDeliveryOfNum.text = element.thenTakeoutOrder.toString()
        tvTakeAwayDeliveryOfBusiness.text =
            string(com.belvazo.merchant.machine.R.string.hkd_d, element.thenTakeoutVolume.format(PRICE_FORMAT))
        tvTakeAwayOfNum.text = element.thenBesidesOrder.toString()
        tvTakeAwayOfBusiness.text =
            string(com.belvazo.merchant.machine.R.string.hkd_d, element.thenBesidesVolume.format(PRICE_FORMAT))
    }

    private fun initView(binding: LayoutDataCenterEndBinding, record: TurnoverTopRecord) =
        binding.run {
            val data = goodsList(record)
            // The no-data label shows only when the ranking list is empty; the chart still
            // receives the empty list.
            noDataTv.showOrHide(data.isEmpty())
            goodsSalesChart.submitData(data)
        }

    private fun goodsList(record: TurnoverTopRecord): List<BarChartItem> {
        return record.foodOrdRankDataList.map {
            // A goods item named "Tea" with total 12 is labelled "Tea 12" followed by the fen
            // string, and 12 is the bar value.
            BarChartItem("${it.goodsName} ${it.total}${string(R.string.fen)}", it.total)
        }
    }

    /**
     * Returns null when the goods have no specification list. Otherwise each combination becomes
     * one ChartData whose pie slices come from its rule names.
     */
    private fun goodsSpaceList(record: TurnoverTopRecord) =
        record.foodOrderGoodNameVO.foodOrderSpecificationsVOList?.map { item ->
            ChartData(item.combinationName, item.detailRuleNameList.map {
                PieChartItem(
                    it.detailRuleName,
                    it.proportion,
                    it.percentage(),
                    it.description()
                )
            })
        }?.toMutableList()

    /**
     * Builds the same structure as goodsSpaceList from the combo meal, except that description is
     * called with true.
     */
    private fun comboList(record: TurnoverTopRecord): List<ChartData>? {
        return record.foodOrderComboMealVO.foodOrderSpecificationsVOList?.map { item ->
            ChartData(item.combinationName, item.detailRuleNameList.map {
                PieChartItem(
                    it.detailRuleName,
                    it.proportion,
                    it.percentage(),
                    it.description(true)
                )
            })
        }?.toMutableList()
    }

    /**
     * The cast to Serializable? makes putExtra use the Serializable overload, so a null menuCode
     * is passed through as null.
     */
    fun jumpBillOrderActivity(){
        requireActivity().startActivity(
            Intent(
                requireActivity(),
                OrderBillActivity::class.java
            ).also { it.putExtra("main_menus_code", menuCode as Serializable?) }
        )
    }

    private fun getBarEntity(record: TurnoverTopRecord): BarData {
        val entries = ArrayList<BarEntry>()
        // Bar i has x = i and y = thenBusinessVolume, read through its string form into BigDecimal
        // and then Float. The index is also stored as entry data for the selection listener.
        record.oneDataList.forEachIndexed { index, item ->
            entries.add(
                BarEntry(
                    index.toFloat(),
                    item.thenBusinessVolume.toString().toBigDecimal().toFloat(),
                    index
                )
            )
        }
        val barDataSet = BarDataSet(entries, "")
        barDataSet.color = color(R.color.ff3ab4fa)
        barDataSet.valueFormatter = CustomValueFormatter(2)
        barDataSet.highLightAlpha = 20
        barDataSet.valueTextSize = 13f
        val data = BarData(mutableListOf<IBarDataSet>(barDataSet))
        // Each bar takes half of one x-axis unit, so neighbouring bars never touch.
        data.barWidth = 0.5f

        return data
    }

    fun back() {
        // When backType is 1, it routes to the lite order screen or the main screen depending on
        // UserDataManager.isLiteMode() before finishing. In every other case, including a missing
        // extra, it only finishes the activity.
        if (backType == 1) {
            activity?.apply {
                if (UserDataManager.isLiteMode()) {
                    ARouter.getInstance().build("/order/LitePlaceOrderActivity").navigation()
                    finish()
                } else {
                    ARouter.getInstance().build("/main/MainActivity").navigation()
                    finish()
                }

            }

        } else {
            activity?.finish()
        }
    }

    companion object {
        /**
         * Number pattern used for every volume shown in the per-day detail.
         */
        const val PRICE_FORMAT = "0,000.00"
    }
}
