/*
 * Matches ChartData rows by title, so two charts with the same title count as one row; equals then
 * decides whether it is redrawn.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter.data.diff

import androidx.recyclerview.widget.DiffUtil
import com.belnevan.ihk.common.model.data.ChartData

class ChartDataDiff: DiffUtil.ItemCallback<ChartData>() {
    override fun areItemsTheSame(oldItem: ChartData, newItem: ChartData): Boolean =
        oldItem.title == newItem.title

    override fun areContentsTheSame(oldItem: ChartData, newItem: ChartData): Boolean =
        oldItem == newItem
}
