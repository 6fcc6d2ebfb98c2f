/*
 * Shows table areas as tiles in the same item_more_order layout used for takeaway orders. Each
 * tile is labelled with the area name and flagged by the point view when showRed() is true.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.model.storefront.TableInfo
import com.belnevan.ihk.common.util.color
import com.belnevan.ihk.common.util.ext.showOrHide
import com.belnevan.ihk.ihkbusiness.machine.R
import com.belnevan.ihk.resource.R as ResR

class MoreTableAreaAdapter(list: List<TableInfo>) : BaseQuickAdapter<TableInfo, BaseViewHolder>(R.layout.item_more_order, list.toMutableList()) {
    override fun convert(holder: BaseViewHolder, item: TableInfo) {

        val areaNameTv = holder.getView<AppCompatTextView>(R.id.area_name_tv)
        val newOrderPoint = holder.getView<View>(R.id.new_order_point)

        areaNameTv.text = item.areaName
        newOrderPoint.showOrHide(item.showRed())


        // Selected tiles get a plain colour background, which replaces the drawable, so the
        // unselected branch must set the drawable back. Each branch sets background and text
        // colour together so recycled tiles stay consistent.
        if (item.isSelected) {
            holder.itemView.setBackgroundColor(ResR.color.ee1c22.color())
            areaNameTv.setTextColor(R.color.white.color())
        } else {
            holder.itemView.setBackgroundResource(ResR.drawable.shape_rectangle_f7f8fa_r2)
            areaNameTv.setTextColor(ResR.color.ff323233.color())
        }
    }
}
