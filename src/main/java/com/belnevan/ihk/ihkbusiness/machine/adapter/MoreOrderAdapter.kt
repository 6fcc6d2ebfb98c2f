/*
 * Shows takeaway orders as tiles labelled with their take-meal number, with a point view for
 * orders flagged by isShowRed. Selection changes both the tile's background drawable and its label
 * colour. Both are set on every bind, so recycled tiles do not keep the previous state.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.model.storefront.TakeAwayOrder
import com.belnevan.ihk.common.util.ext.showOrHide
import com.belnevan.ihk.ihkbusiness.machine.R
import com.belnevan.ihk.resource.R as ResR

class MoreOrderAdapter(list: List<TakeAwayOrder>) : BaseQuickAdapter<TakeAwayOrder, BaseViewHolder>(R.layout.item_more_order, list.toMutableList()) {
    override fun convert(holder: BaseViewHolder, item: TakeAwayOrder) {
        val areaNameTv = holder.getView<AppCompatTextView>(R.id.area_name_tv)
        val newOrderPoint = holder.getView<View>(R.id.new_order_point)

        areaNameTv.text = item.takeMealNo.toString()
        newOrderPoint.showOrHide(item.isShowRed)
        holder.itemView.setBackgroundResource(if (item.isSelected) ResR.drawable.shape_rectangle_ee1c22_c2 else ResR.drawable.shape_rectangle_f7f8fa_r2)

        // Selected tiles get white text from this module's colour resource; all others get
        // ff323233 from the shared resource module.
        areaNameTv.setTextColor(if (item.isSelected) ColorUtils.getColor(R.color.white) else ColorUtils.getColor(ResR.color.ff323233))
    }
}
