/*
 * Lets DiffUtil match Goods rows by id and redraw a matched row only when the items differ by
 * equals.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter.callback

import androidx.recyclerview.widget.DiffUtil
import com.belnevan.ihk.common.model.goods.Goods

class GoodsCallback: DiffUtil.ItemCallback<Goods>() {
    override fun areItemsTheSame(oldItem: Goods, newItem: Goods): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Goods, newItem: Goods): Boolean =
        oldItem == newItem
}
