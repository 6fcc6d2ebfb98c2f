/*
 * Draws each table area as a label with an optional red dot. Selected areas get a tinted
 * background and red text, and all others get a white background and dark text. Both branches set
 * the background and the text color, so a recycled row never keeps the styling of the area it
 * showed before.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.model.storefront.TableInfo
import com.belnevan.ihk.common.util.color
import com.belnevan.ihk.ihkbusiness.machine.R
import com.belnevan.ihk.ihkbusiness.machine.view.RedPointTextView

class AreaAdapter(list: MutableList<TableInfo>) :
    BaseQuickAdapter<TableInfo, BaseViewHolder>(R.layout.item_table_area, list) {

    override fun convert(holder: BaseViewHolder, item: TableInfo) {
        holder.getView<RedPointTextView>(R.id.table_area_tv).apply {
            setContent(item.areaName)
            showRedPoint(item.showRed())
            if (item.isSelected) {
                holder.itemView.setBackgroundResource(com.belnevan.ihk.resource.R.drawable.shape_rectangle_fff1f1_line_ffc9c9)
                setTextColor(color(com.belnevan.ihk.resource.R.color.ee1c22))
            } else {
                holder.itemView.setBackgroundColor(color(R.color.white))
                setTextColor(color(com.belvazo.merchant.machine.R.color.ff333333))
            }
        }
    }
}
