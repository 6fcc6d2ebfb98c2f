/*
 * Compares OperatorGoods for DiffUtil: a matching goodsId marks the same row, and that row is
 * rebound only when equals reports a difference.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter.callback

import androidx.recyclerview.widget.DiffUtil
import com.belnevan.ihk.common.model.order.OperatorGoods

class OperatorGoodsCallback: DiffUtil.ItemCallback<OperatorGoods>() {
    override fun areItemsTheSame(oldItem: OperatorGoods, newItem: OperatorGoods): Boolean =
        oldItem.goodsId == newItem.goodsId

    override fun areContentsTheSame(oldItem: OperatorGoods, newItem: OperatorGoods): Boolean =
        oldItem == newItem
}
