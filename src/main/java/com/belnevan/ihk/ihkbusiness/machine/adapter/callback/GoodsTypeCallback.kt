/*
 * Diffs GoodsType lists for DiffUtil: two entries are the same row when their ids match, and
 * unchanged when they compare equal.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter.callback

import androidx.recyclerview.widget.DiffUtil
import com.belnevan.ihk.common.model.goods.GoodsType

class GoodsTypeCallback: DiffUtil.ItemCallback<GoodsType>() {
    override fun areItemsTheSame(oldItem: GoodsType, newItem: GoodsType): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: GoodsType, newItem: GoodsType): Boolean =
        oldItem == newItem
}
