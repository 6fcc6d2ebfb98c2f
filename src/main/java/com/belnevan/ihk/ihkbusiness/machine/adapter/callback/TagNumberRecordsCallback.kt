/*
 * Diffs TagNumberRecords lists: records with equal ids are treated as the same row, which DiffUtil
 * rebinds only if equals returns false for them.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter.callback

import androidx.recyclerview.widget.DiffUtil
import com.belnevan.ihk.common.model.light.TagNumberRecords

class TagNumberRecordsCallback: DiffUtil.ItemCallback<TagNumberRecords>() {
    override fun areItemsTheSame(oldItem: TagNumberRecords, newItem: TagNumberRecords): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: TagNumberRecords, newItem: TagNumberRecords): Boolean =
        oldItem == newItem
}
