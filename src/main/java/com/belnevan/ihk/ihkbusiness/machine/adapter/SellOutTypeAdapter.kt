/*
 * Shows goods types as single TextView rows whose text is the type name.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.model.goods.GoodsType
import com.belnevan.ihk.ihkbusiness.machine.R

class SellOutTypeAdapter : BaseQuickAdapter<GoodsType, BaseViewHolder>(R.layout.item_sell_out_sort, null) {
    override fun convert(holder: BaseViewHolder, item: GoodsType) {
        // the item layout root is the TextView itself
        (holder.itemView as TextView).apply {
            text = item.typeName
            // Copying isSelected onto the view's selected state lets state-list drawables or
            // colours in the layout mark the chosen type.
            isSelected = item.isSelected
        }
    }
}
