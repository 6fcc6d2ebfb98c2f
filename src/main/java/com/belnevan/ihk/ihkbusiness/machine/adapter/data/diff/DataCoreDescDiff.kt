package com.belnevan.ihk.ihkbusiness.machine.adapter.data.diff

import androidx.recyclerview.widget.DiffUtil
import com.belnevan.ihk.common.model.data.DataCoreDesc

class DataCoreDescDiff:DiffUtil.ItemCallback<DataCoreDesc>() {

    /**
     * Rows count as the same item when both have the same title id.
     */
    override fun areItemsTheSame(oldItem: DataCoreDesc, newItem: DataCoreDesc): Boolean {
        return oldItem.title == newItem.title
    }

    override fun areContentsTheSame(oldItem: DataCoreDesc, newItem: DataCoreDesc): Boolean {
        // Contents match when DataCoreDesc.equals holds, so the row is rebound only when that
        // check fails.
        return oldItem == newItem
    }
}
