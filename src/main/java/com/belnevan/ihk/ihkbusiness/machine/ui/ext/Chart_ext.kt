/*
 * Shared MPAndroidChart setup for bar and pie charts, plus a bar-chart selection callback. The bar
 * setup hides the grid, legend, description and y-axis labels, starts both y axes at zero and
 * labels the bottom x axis from the given strings. The pie setup shows percentages with a vertical
 * legend on the right. Both start a one-second animation on each axis.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.ext

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.belvazo.merchant.machine.R
import com.belnevan.ihk.common.util.color

fun BarChart.initChart(values: List<String>) {
    setFitBars(true)  // 显示全部
    setExtraBottomOffset(10f)
    setDrawGridBackground(false)
    legend.isEnabled = false

    xAxis.apply {
        setDrawGridLines(false)
        setDrawAxisLine(true)
        position = XAxis.XAxisPosition.BOTTOM
        textSize = 15f
        // Labels are looked up by x index: an entry at x = 2 is labelled values[2], so entry x
        // values must be list positions.
        valueFormatter = IndexAxisValueFormatter(values)
    }

    axisLeft.apply {
        setDrawGridLines(false)
        setDrawAxisLine(false)
        setDrawLabels(false)
        // Fixing the minimum at 0 makes bars rise from the baseline even when every value is well
        // above zero; the right axis below gets the same setting.
        axisMinimum = 0f
    }

    axisRight.apply {
        setDrawGridLines(false)
        setDrawAxisLine(false)
        setDrawLabels(false)
        axisMinimum = 0f
    }

    description.isEnabled = false

    animateXY(1000, 1000)
}

fun PieChart.initPieChart() {
    setTransparentCircleAlpha(1)
    // Slices are shown as shares of the total: values 30 and 90 display as 25% and 75%.
    setUsePercentValues(true)
    setDrawEntryLabels(false)

    //是否可以通过手势旋转图表
    isRotationEnabled = false

    setExtraOffsets(0f, 0f, 5f, 0f)

    legend.apply {
        verticalAlignment = Legend.LegendVerticalAlignment.CENTER
        horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        orientation = Legend.LegendOrientation.VERTICAL
        form = Legend.LegendForm.CIRCLE
        // The legend may take up to half of the chart's size, and long labels wrap instead of
        // overflowing.
        maxSizePercent = 0.5f
        formToTextSpace = 5f
        xEntrySpace = 2f
        isWordWrapEnabled = true
        setDrawInside(false)
        textSize = 13f
        textColor = color(R.color.ff666666)
    }

    description.isEnabled = false

    // Passing null clears any highlighted slice, so the chart starts with no selection shown.
    highlightValues(null)

    animateXY(1000, 1000)
}

/**
 * Forwards the tapped entry, which may be null, to the callback. Deselection is ignored, so the
 * caller is not told when the selection is cleared.
 */
fun BarChart.setOnSelectedListener(onValueSelected: (Entry?) -> Unit) {
    setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
        override fun onValueSelected(e: Entry?, h: Highlight?) {
            onValueSelected.invoke(e)
        }

        override fun onNothingSelected() {
        }
    })
}
