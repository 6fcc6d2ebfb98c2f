/*
 * Draws one pie chart per ChartData row with a title, turning the row's items into slices colored
 * from a shared resource palette. isHole chooses between a ring with a colon after the title and a
 * solid pie. List diffs go through ChartDataDiff.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter.data

import android.graphics.Color
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.belnevan.ihk.common.model.data.ChartData
import com.belnevan.ihk.common.model.data.PieChartItem
import com.belnevan.ihk.ihkbusiness.machine.R
import com.belnevan.ihk.ihkbusiness.machine.adapter.data.diff.ChartDataDiff
import com.belnevan.ihk.ihkbusiness.machine.ui.ext.initPieChart

class RankingAdapter(chartData: MutableList<ChartData>, val isHole: Boolean = false) :
    BaseQuickAdapter<ChartData, BaseViewHolder>(
        R.layout.order_item_ranking_pie_chart,
        chartData
    ) {
    /**
     * The palette is loaded lazily because the adapter's context is only available once it is
     * attached. It is read on the first bind and reused for every row, and the chart library
     * cycles it when there are more slices than colors.
     */
    private val colors by lazy {
        context.resources.getIntArray(com.belnevan.ihk.resource.R.array.chart_colors).toList()
    }

    init {
        setDiffCallback(ChartDataDiff())
    }

    override fun convert(holder: BaseViewHolder, item: ChartData) {
        val pieChart: PieChart = holder.getView(R.id.chart)
        val titleTv: AppCompatTextView = holder.getView(R.id.title_tv)
        titleTv.text = item.title + if (isHole) ":" else ""
        // Only the solid variant forces the hole radius to zero; the ring variant keeps the radius
        // the chart already has.
        if (!isHole) {
            pieChart.holeRadius = 0f
        }
        // Items that are not pie chart items get an empty entry
        val pieEntries = item.items.map {
            // For example, a PieChartItem with fullProperties 30 becomes a slice of 30 labeled
            // with its des, while any other item becomes a zero-sized slice with no label.
            PieEntry((it as? PieChartItem)?.fullProperties ?: 0f, (it as? PieChartItem)?.des)
        }
        val pieDataSet = PieDataSet(pieEntries, "")
        pieDataSet.setDrawValues(false)
        pieDataSet.selectionShift = 0f
        pieDataSet.colors = colors
        val data = PieData(pieDataSet)
        data.setValueFormatter(PercentFormatter(pieChart))
        data.setValueTextSize(11f)
        data.setValueTextColor(Color.WHITE)
        pieChart.initPieChart()
        pieChart.data = data
        pieChart.invalidate()
    }
}
