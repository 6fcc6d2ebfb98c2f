/*
 * Matches SubGoods rows for DiffUtil by goodsId and treats a row as changed whenever equals fails,
 * which triggers a rebind of that row.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter.callback

import androidx.recyclerview.widget.DiffUtil
import com.belnevan.ihk.common.model.goods.SubGoods

class SubGoodsCallback: DiffUtil.ItemCallback<SubGoods>() {
    override fun areItemsTheSame(oldItem: SubGoods, newItem: SubGoods): Boolean =
        oldItem.goodsId == newItem.goodsId

    override fun areContentsTheSame(oldItem: SubGoods, newItem: SubGoods): Boolean =
        oldItem == newItem
}
