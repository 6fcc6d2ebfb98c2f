/*
 * Draws lite orders as selectable tiles. A tile shows either the tag-number group or the area-name
 * text, depending on whether the order has a tag number. Selection is shown through the background
 * and the colour of all three text views, and a point view flags orders that shorRedPoint marks.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter

import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.model.light.LiteOrder
import com.belnevan.ihk.common.util.color
import com.belnevan.ihk.common.util.ext.showOrHide
import com.belnevan.ihk.ihkbusiness.machine.R
import com.belvazo.merchant.machine.R as MerchantR
import com.belnevan.ihk.resource.R as ResR

class MoreLiteOrderAdapter(list: List<LiteOrder>) : BaseQuickAdapter<LiteOrder, BaseViewHolder>(R.layout.item_more_lite_order, list.toMutableList()) {
    override fun convert(holder: BaseViewHolder, item: LiteOrder) {
        val tagNumGroup = holder.getView<Group>(R.id.tag_num_group)
        val tagNumTv = holder.getView<AppCompatTextView>(R.id.tag_num_tv)
        val serialNoTv = holder.getView<AppCompatTextView>(R.id.serial_no_tv)
        val areaNameTv = holder.getView<AppCompatTextView>(R.id.area_name_tv)
        val newOrderPoint = holder.getView<View>(R.id.new_order_point)
        // serial_no_tv and area_name_tv both receive serialNo. A null tagNumber becomes an empty
        // string, so a recycled tile does not keep an earlier tag.
        holder.setText(R.id.serial_no_tv, item.serialNo)
            .setText(R.id.tag_num_tv, item.tagNumber ?: "")
            .setText(R.id.area_name_tv, item.serialNo)
        // These two calls are complementary: for an order with a tag number the group shows and
        // the area text hides, and the reverse happens without one.
        tagNumGroup.showOrHide(item.hasTagNumber())
        areaNameTv.showOrHide(!item.hasTagNumber())
        holder.itemView.setBackgroundResource(if (item.isSelected) ResR.drawable.shape_rectangle_ee1c22_c2 else ResR.drawable.shape_rectangle_f7f8fa_r2)
        // Text colour follows item.select, white when set and otherwise the merchant ff333333
        // colour resource, and is applied to all three text views.
        val textColor =
            if (item.select) Color.WHITE
            else MerchantR.color.ff333333.color()

        areaNameTv.setTextColor(textColor)
        tagNumTv.setTextColor(textColor)
        serialNoTv.setTextColor(textColor)
        newOrderPoint.showOrHide(item.shorRedPoint)
    }
}
