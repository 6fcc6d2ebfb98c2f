/*
 * Shows a sales-ranking screen that, depending on the "ranks_type" extra, lists either
 * goods-specification or combo sales as a grid of pie-chart items. On start it sends the view
 * model a default RanksBean query, and observers on the two view model results fill the matching
 * adapter and rebuild the goods list used by the spinner. Tapping a date chip or picking a goods
 * entry builds a new RanksBean from the chosen date position, the date text and the goods id held
 * in goodsNameTv's tag, then reissues the query for the current rank type. The shared dateList is
 * reset when leaving by the back icon or the back key, because chip selection flags are written
 * straight onto its items.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity

import com.belnevan.ihk.common.ext.selected
import com.belnevan.ihk.common.model.data.ChartData
import com.belnevan.ihk.common.model.data.DateChart
import com.belnevan.ihk.common.model.data.PieChartItem
import com.belnevan.ihk.common.model.data.dateList
import com.belnevan.ihk.common.model.data.reset
import com.belnevan.ihk.common.model.order.GoodsSpecSalesRank
import com.belnevan.ihk.common.model.order.RanksBean
import com.belnevan.ihk.common.tool.BEFORE
import com.belnevan.ihk.common.tool.YYYY_MM_DD_2
import com.belnevan.ihk.common.tool.day
import com.belnevan.ihk.common.tool.extra.intExtras
import com.belnevan.ihk.common.util.DialogUtils
import com.belnevan.ihk.common.util.ext.toTime
import com.belnevan.ihk.ihkbusiness.machine.adapter.data.ChartDateAdapter
import com.belnevan.ihk.ihkbusiness.machine.adapter.data.RankingAdapter
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityRankBinding
import com.belnevan.ihk.ihkbusiness.machine.proxy.IMenusTabActivity
import com.belnevan.ihk.ihkbusiness.machine.proxy.MenusTabActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.dialog.popup.SpinnerPopupWindow
import com.belnevan.ihk.ihkbusiness.machine.vm.DataCenterVM
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.core.extension.initGrid
import com.belnevan.mercer.core.extension.initHorizontal
import com.belnevan.mercer.core.extension.lastClickTime
import com.belnevan.mercer.core.extension.singleClick
import com.belnevan.mercer.core.extension.string
import com.belnevan.mercer.core.tool.observeNotNull
import com.belnevan.mercer.core.ui.CommonActivity
import java.util.Date

class RankActivity : CommonActivity<ActivityRankBinding, DataCenterVM>(), IMenusTabActivity by MenusTabActivity() {

    /**
     * Adapter for the goods-specification grid. It is attached to chartRv only for
     * RANKS_TYPE_GOODS_SPEC, but initGoodsSpecUi fills it whenever that result arrives.
     */
    private val goodsSpaceSalesAdapter by lazy {
        RankingAdapter(mutableListOf(), true)
    }
    /**
     * Adapter for the combo grid, attached only for RANKS_TYPE_COMBO.
     */
    private val comboSalesAdapter by lazy {
        RankingAdapter(mutableListOf())
    }
    /**
     * Wraps the shared dateList directly, so the isSelected flags set in selectDate stay on those
     * shared items until dateList.reset() runs.
     */
    private val dateAdapter by lazy {
        ChartDateAdapter(dateList)
    }
    /**
     * Read once on first access. A value matching neither constant leaves the title, the grid and
     * every query branch untouched.
     */
    private val ranksType by lazy {
        intExtras("ranks_type")
    }
    /**
     * Spinner entries as (name, id) pairs. The first value is shown as text and the second is
     * stored in goodsNameTv.tag. The list is replaced in full on each observed result.
     */
    val goodsNameList = mutableListOf<Pair<String, String>>()

    override suspend fun ActivityRankBinding.initializeView() {
        bindMenusActivityAndTabLayout(this@RankActivity, topBar.tbLayout)
        when (ranksType) {
            RANKS_TYPE_GOODS_SPEC -> {
                initGoodsSpace(this)
            }
            RANKS_TYPE_COMBO -> {
                initGoodsCombo(this)
            }
        }
        // The default date text is today, matching what ranksBean writes for position 0.
        dateRv.initHorizontal(requireContext(), dateAdapter)
        dateTv.text = YYYY_MM_DD_2.format(Date())
    }

    private fun initGoodsSpace(binding: ActivityRankBinding) {
        binding.titleTv.text = string(R.string.shangpinguigexiaoliang)
        binding.chartRv.initGrid(requireContext(), goodsSpaceSalesAdapter, SPAN_COUNT)
    }

    private fun initGoodsCombo(binding: ActivityRankBinding) {
        binding.titleTv.text = string(R.string.taocanzuhexiangliang)
        binding.chartRv.initGrid(requireContext(), comboSalesAdapter, SPAN_COUNT)
    }

    override suspend fun ActivityRankBinding.initializeEvent() {
        // Both observers are registered whatever ranksType is, and each only feeds its own
        // adapter.
        observeNotNull(viewModel().comboSalesRank()) {
            initComboUi(this, it)
        }
        observeNotNull(viewModel().goodsSpecRank()) {
            initGoodsSpecUi(this, it)
        }
        backIv.singleClick {
            dateList.reset()
            finish()
        }
        dateAdapter.setOnItemClickListener { _, view, position ->
            // Ignore repeated taps within 500 ms
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - view.lastClickTime > 500) {
                view.lastClickTime = currentTimeMillis
                // getOrNull drops taps whose position no longer maps to an item.
                val item = dateAdapter.data.getOrNull(position) ?: return@setOnItemClickListener
                selectDate(this, item, position)
            }
        }
        goodsSpinner.singleClick {
            // The popup is given the current goodsNameList, so it shows whatever the last observed
            // result supplied.
            SpinnerPopupWindow().show(it, goodsNameList) { item ->
                updateGoods(this, item)
            }
        }
    }

    /**
     * The first load sends a default-constructed RanksBean, before any date or goods has been
     * chosen.
     */
    override suspend fun DataCenterVM.initializeData() {
        when (ranksType) {
            RANKS_TYPE_GOODS_SPEC -> {
                viewModel().queryGoodsSpecRank(RanksBean())
            }
            RANKS_TYPE_COMBO -> {
                viewModel().queryComboRanks(RanksBean())
            }
        }
    }

    private fun initComboUi(binding: ActivityRankBinding, ranksResult: GoodsSpecSalesRank) {
        comboSalesAdapter.setDiffNewData(comboList(ranksResult))
        binding.goodsNameTv.text = ranksResult.goodNameList?.getOrNull(0)?.goodsNameList
        binding.goodsNameTv.text = ranksResult.foodOrderGoodNameVO?.goodsName
        // The tag stores the goods id that ranksBean later reads with as? String. A non-String tag
        // sends null.
        binding.goodsNameTv.tag = ranksResult.foodOrderGoodNameVO?.goodsId
        // The spinner label copies goodsNameTv so both show the same goods.
        binding.goodsSpinner.text = binding.goodsNameTv.string()
        goodsNameList.clear()
        // A null goodNameList leaves the spinner with no entries, not the previous ones.
        goodsNameList.addAll(
            ranksResult.goodNameList?.map {
                Pair(it.goodsNameList, it.goodsIdList)
            } ?: emptyList()
        )
    }

    private fun initGoodsSpecUi(binding: ActivityRankBinding, ranksResult: GoodsSpecSalesRank) {
        goodsSpaceSalesAdapter.setDiffNewData(goodsSpecList(ranksResult))
        binding.goodsNameTv.text = ranksResult.foodOrderGoodNameVO?.goodsName
        binding.goodsNameTv.tag = ranksResult.foodOrderGoodNameVO?.goodsId
        binding.goodsSpinner.text = binding.goodsNameTv.string()
        goodsNameList.clear()
        goodsNameList.addAll(
            ranksResult.goodNameList?.map {
                Pair(it.goodsNameList, it.goodsIdList)
            } ?: emptyList()
        )
    }

    /**
     * Turns each specification VO into one ChartData of pie items. It returns null when the VO or
     * its list is null. It differs from goodsSpecList only in calling description(true).
     */
    private fun comboList(ranksResult: GoodsSpecSalesRank): MutableList<ChartData>? {
        return ranksResult.foodOrderGoodNameVO?.foodOrderSpecificationsVOList?.map {
            ChartData(
                it.combinationName,
                it.detailRuleNameList.map {
                    PieChartItem(
                        it.detailRuleName,
                        it.proportion,
                        it.percentage(),
                        it.description(true)
                    )
                }
            )
        }?.toMutableList()
    }

    /**
     * Same mapping as comboList, but it calls description() with no argument.
     */
    private fun goodsSpecList(ranksResult: GoodsSpecSalesRank): MutableList<ChartData>? {
        return ranksResult.foodOrderGoodNameVO?.foodOrderSpecificationsVOList?.map {
            ChartData(
                it.combinationName,
                it.detailRuleNameList.map {
                    PieChartItem(
                        it.detailRuleName,
                        it.proportion,
                        it.percentage(),
                        it.description()
                    )
                }
            )
        }?.toMutableList()
    }

    /**
     * The label and tag are updated before any query, so ranksBean picks up the new goods id. If
     * selected() gives null, only the display changes and nothing is queried.
     */
    private fun updateGoods(binding: ActivityRankBinding, item: Pair<String, String>) {
        binding.goodsSpinner.text = item.first
        binding.goodsNameTv.text = item.first
        binding.goodsNameTv.tag = item.second
        val selected = dateAdapter.data.selected() ?: return
        when (selected) {
            // Position 3 is the custom range. Its bounds are not kept elsewhere, so they are
            // parsed back from dateTv's "start~end" text.
            3 -> {
                val dates = binding.dateTv.string().split("~")
                // Text without exactly one "~" separator, for example a single day, yields no
                // query at all.
                if (2 != dates.size) {
                    return
                }
                // Each half is parsed with the "yyyy-MM-dd" pattern into the Long bounds passed on
                // to ranksBean.
                val startTime = dates[0].toTime("yyyy-MM-dd")
                val endTime = dates[1].toTime("yyyy-MM-dd")
                when (ranksType) {
                    RANKS_TYPE_GOODS_SPEC -> {
                        queryGoodsSpecRank(binding, selected, startTime, endTime)
                    }
                    RANKS_TYPE_COMBO -> {
                        queryComboRank(binding, selected, startTime, endTime)
                    }
                }
            }
            else -> {
                // Preset positions need no bounds. ranksBean derives the period and also rewrites
                // dateTv.
                when (ranksType) {
                    RANKS_TYPE_GOODS_SPEC -> {
                        queryGoodsSpecRank(binding, selected)
                    }
                    RANKS_TYPE_COMBO -> {
                        queryComboRank(binding, selected)
                    }
                }
            }
        }
    }

    /**
     * Moves the chip highlight to position and queries. For position 3, the highlight, the date
     * text and the query all happen inside the dialog callback, so nothing changes until a range
     * is delivered.
     */
    private fun selectDate(binding: ActivityRankBinding, item: DateChart, position: Int) {
        if (3 == position) {
            DialogUtils.selectDateDialog(requireContext()) { startTime, endTime ->
                binding.dateTv.text = YYYY_MM_DD_2.format(startTime) + "~" + YYYY_MM_DD_2.format(endTime)
                // Every selected chip is cleared and refreshed before the chosen one is marked, so
                // at most one stays highlighted.
                dateAdapter.data.getOrNull(position)?.let { selectedItem ->
                    dateAdapter.data.forEachIndexed { index, chart ->
                        if (chart.isSelected) {
                            chart.isSelected = false
                            dateAdapter.notifyItemChanged(index)
                        }
                    }
                    selectedItem.isSelected = true
                    dateAdapter.notifyItemChanged(position)
                }
                when (ranksType) {
                    RANKS_TYPE_GOODS_SPEC -> {
                        queryGoodsSpecRank(binding, position, startTime, endTime)
                    }
                    RANKS_TYPE_COMBO -> {
                        queryComboRank(binding, position, startTime, endTime)
                    }
                }
            }
        } else {
            // Same single-selection update as the custom branch, done right away for preset chips.
            dateAdapter.data.getOrNull(position)?.let { selectedItem ->
                dateAdapter.data.forEachIndexed { index, chart ->
                    if (chart.isSelected) {
                        chart.isSelected = false
                        dateAdapter.notifyItemChanged(index)
                    }
                }
                selectedItem.isSelected = true
                dateAdapter.notifyItemChanged(position)
            }
            when (ranksType) {
                RANKS_TYPE_GOODS_SPEC -> {
                    queryGoodsSpecRank(binding, position)
                }
                RANKS_TYPE_COMBO -> {
                    queryComboRank(binding, position)
                }
            }
        }
    }

    /**
     * Thin wrapper that builds the request from the binding and sends it as a goods-spec query.
     */
    private fun queryGoodsSpecRank(binding: ActivityRankBinding, position: Int, startTime: Long? = null, endTime: Long? = null) {
        viewModel().queryGoodsSpecRank(ranksBean(binding, position, startTime, endTime))
    }

    /**
     * Same as queryGoodsSpecRank, but sends the request as a combo query.
     */
    private fun queryComboRank(binding: ActivityRankBinding, position: Int, startTime: Long? = null, endTime: Long? = null) {
        viewModel().queryComboRanks(ranksBean(binding, position, startTime, endTime))
    }

    /**
     * Maps a chip position to the period value and, as a side effect, rewrites dateTv. Position 0
     * gives 0 with today's date, 1 gives 3 with two days before to today, and 2 gives 7 with six
     * days before to today. Any other position gives -1, leaves dateTv alone and relies on
     * startTime and endTime.
     */
    private fun ranksBean(binding: ActivityRankBinding, position: Int, startTime: Long? = null, endTime: Long? = null): RanksBean {
        val time = when (position) {
            0 -> {
                binding.dateTv.text = YYYY_MM_DD_2.format(Date())
                0
            }
            1 -> {
                binding.dateTv.text = YYYY_MM_DD_2.format(2.day(BEFORE)) + "~" + YYYY_MM_DD_2.format(0.day(BEFORE))
                3
            }
            2 -> {
                binding.dateTv.text = YYYY_MM_DD_2.format(6.day(BEFORE)) + "~" + YYYY_MM_DD_2.format(0.day(BEFORE))
                7
            }
            else -> {
                -1
            }
        }
        return RanksBean(time, startTime, endTime, binding.goodsNameTv.tag as? String)
    }

    override fun onBackPressed() {
        // Same cleanup as the back icon, so chip selection does not carry over to the next time
        // the screen opens.
        dateList.reset()
        finish()
    }

    companion object {

        /**
         * Column count shared by both chart grids.
         */
        const val SPAN_COUNT = 3

        /**
         * Values compared against the "ranks_type" extra to choose title, adapter and query.
         */
        const val RANKS_TYPE_GOODS_SPEC = 0

        const val RANKS_TYPE_COMBO = 1
    }
}
