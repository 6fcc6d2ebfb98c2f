/*
 * Shows table areas as rows of RedPointTextView, each set with the area name and a red point
 * driven by showRed().
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.model.storefront.TableArea
import com.belnevan.ihk.common.util.color
import com.belnevan.ihk.ihkbusiness.machine.R
import com.belnevan.ihk.ihkbusiness.machine.view.RedPointTextView
import com.belvazo.merchant.machine.R as MerchantR
import com.belnevan.ihk.resource.R as ResR

class TableAreaAdapter(tableAreaList: List<TableArea>) : BaseQuickAdapter<TableArea, BaseViewHolder>(R.layout.item_table_area, tableAreaList.toMutableList()) {
    override fun convert(holder: BaseViewHolder, item: TableArea) {
        val tableAreaTv = holder.getView<RedPointTextView>(R.id.table_area_tv)
        tableAreaTv.setContent(item.areaName)
        tableAreaTv.showRedPoint(item.showRed())
        // Selected rows get the bordered fff1f1 drawable and ee1c22 text; others get a white
        // background and ff333333 text. Both branches set background and text colour, so recycled
        // rows reset.
        if (item.isSelected) {
            holder.itemView.setBackgroundResource(ResR.drawable.shape_rectangle_fff1f1_line_ffc9c9)
            tableAreaTv.setTextColor(ResR.color.ee1c22.color())
        } else {
            holder.itemView.setBackgroundColor(R.color.white.color())
            tableAreaTv.setTextColor(MerchantR.color.ff333333.color())
        }
    }
}
