/*
 * Lets DiffUtil pair TableSeat rows across list updates by id and skip rebinding any pair whose
 * items compare equal.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter.callback

import androidx.recyclerview.widget.DiffUtil
import com.belnevan.ihk.common.model.storefront.TableSeat

class TableSeatCallback: DiffUtil.ItemCallback<TableSeat>() {
    override fun areItemsTheSame(oldItem: TableSeat, newItem: TableSeat): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: TableSeat, newItem: TableSeat): Boolean =
        oldItem == newItem
}
