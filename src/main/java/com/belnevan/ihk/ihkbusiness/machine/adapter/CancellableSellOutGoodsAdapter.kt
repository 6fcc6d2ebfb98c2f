/*
 * Lists goods by name in the area option layout and marks the whole row selected from each item's
 * selected flag; no click handling is bound here.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.model.goods.Goods
import com.belnevan.ihk.ihkbusiness.machine.R

class CancellableSellOutGoodsAdapter :
    BaseQuickAdapter<Goods, BaseViewHolder>(R.layout.item_appointment_area_option) {

    override fun convert(holder: BaseViewHolder, item: Goods) {
        holder.itemView.isSelected = item.selected
        holder.getView<TextView>(R.id.tv_area).text = item.goodsName
    }
}
