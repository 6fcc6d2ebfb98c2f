/*
 * Tells DiffUtil how to compare GoodsOrderDesc lists: entries are the same row when goodsId
 * matches, and unchanged only when the model's equals holds.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter.callback

import androidx.recyclerview.widget.DiffUtil
import com.belnevan.ihk.common.model.order.GoodsOrderDesc

class GoodsOrderCallback: DiffUtil.ItemCallback<GoodsOrderDesc>() {
    override fun areItemsTheSame(oldItem: GoodsOrderDesc, newItem: GoodsOrderDesc): Boolean =
        oldItem.goodsId == newItem.goodsId

    override fun areContentsTheSame(
        oldItem: GoodsOrderDesc,
        newItem: GoodsOrderDesc
    ): Boolean = oldItem == newItem
}
