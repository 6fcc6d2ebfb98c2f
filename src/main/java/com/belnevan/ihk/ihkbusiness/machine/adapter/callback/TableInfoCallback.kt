package com.belnevan.ihk.ihkbusiness.machine.adapter.callback

import androidx.recyclerview.widget.DiffUtil
import com.belnevan.ihk.common.model.storefront.TableInfo

class TableInfoCallback: DiffUtil.ItemCallback<TableInfo>() {
    /**
     * An area header (type 0) carries the area id and a seat (type 1) the seat id, so both the
     * type and the id identify the row.
     */
    override fun areItemsTheSame(oldItem: TableInfo, newItem: TableInfo): Boolean =
        oldItem.type == newItem.type && oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: TableInfo, newItem: TableInfo): Boolean =
        oldItem == newItem
}
