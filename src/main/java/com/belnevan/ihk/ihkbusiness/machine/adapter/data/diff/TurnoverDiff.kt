/*
 * Treats TurnoverRecord entries with the same title as one row for DiffUtil, and rebinds that row
 * only when the old and new records are unequal.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter.data.diff

import androidx.recyclerview.widget.DiffUtil
import com.belnevan.ihk.common.model.data.TurnoverRecord

class TurnoverDiff: DiffUtil.ItemCallback<TurnoverRecord>() {
    override fun areItemsTheSame(oldItem: TurnoverRecord, newItem: TurnoverRecord): Boolean =
        oldItem.title == newItem.title

    override fun areContentsTheSame(oldItem: TurnoverRecord, newItem: TurnoverRecord): Boolean =
        oldItem == newItem
}
