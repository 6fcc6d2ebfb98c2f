/*
 * DiffUtil comparison for SubProduct lists, where row identity needs both ruleId and type.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter.callback

import androidx.recyclerview.widget.DiffUtil
import com.belnevan.ihk.common.model.goods.SubProduct

class SubProductCallback: DiffUtil.ItemCallback<SubProduct>() {
    /**
     * Entries with the same ruleId but different types count as separate rows, so they are removed
     * and inserted rather than updated in place.
     */
    override fun areItemsTheSame(oldItem: SubProduct, newItem: SubProduct): Boolean =
        oldItem.ruleId == newItem.ruleId && oldItem.type == newItem.type


    override fun areContentsTheSame(oldItem: SubProduct, newItem: SubProduct): Boolean =
        oldItem == newItem
}
