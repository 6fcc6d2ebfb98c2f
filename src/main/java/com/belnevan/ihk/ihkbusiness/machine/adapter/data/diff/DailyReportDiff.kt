package com.belnevan.ihk.ihkbusiness.machine.adapter.data.diff

import androidx.recyclerview.widget.DiffUtil

class DailyReportDiff: DiffUtil.ItemCallback<Triple<String, Int, String>>() {
    /**
     * The label (first) identifies the report row; its style and value may change in place.
     */
    override fun areItemsTheSame(oldItem: Triple<String, Int, String>, newItem: Triple<String, Int, String>): Boolean =
        oldItem.first == newItem.first

    override fun areContentsTheSame(oldItem: Triple<String, Int, String>, newItem: Triple<String, Int, String>): Boolean =
        oldItem == newItem
}
