/*
 * Renders the LiteOrder list as selectable rows. Each row shows either a tag-number group or a
 * plain serial line. A selected row swaps its background and text colors. A red dot shows when
 * shorRedPoint is set. LiteOrderCallback is registered in init as the diff callback, so the base
 * adapter uses it when new data is diffed in.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter.ligth

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.model.light.LiteOrder
import com.belnevan.ihk.common.util.color
import com.belnevan.ihk.common.util.ext.showOrHide
import com.belnevan.ihk.ihkbusiness.machine.R
import com.belnevan.ihk.ihkbusiness.machine.adapter.callback.LiteOrderCallback

class LiteOrderAdapter(liteOrderList:MutableList<LiteOrder>): BaseQuickAdapter<LiteOrder, BaseViewHolder>(R.layout.item_lite_order, liteOrderList) {

    init {
        setDiffCallback(LiteOrderCallback())
    }

    override fun convert(holder: BaseViewHolder, item: LiteOrder) {
        val view = holder.getView<Group>(R.id.tag_num_group)
        val tvTagNum = holder.getView<AppCompatTextView>(R.id.tag_num_tv)
        val tvSerialNo = holder.getView<AppCompatTextView>(R.id.serial_no_tv)
        val simple = holder.getView<AppCompatTextView>(R.id.tv_serial)
        val redPoint = holder.getView<View>(R.id.red_point_view)
        val verticalLine = holder.getView<AppCompatTextView>(R.id.vertical_line_tv)
        // All three text views are filled on every bind, and the visibility calls below decide
        // which one the user sees.
        holder
            .setText(R.id.serial_no_tv,item.serialNo)
            .setText(R.id.tag_num_tv,item.tagNumber.orEmpty())
            .setText(R.id.tv_serial,item.serialNo)
        // The two views are toggled as opposites: a row with a tag number shows the tag group (tag
        // plus serial), and a row without one shows only the single serial text.
        view.showOrHide(item.hasTagNumber())
        simple.showOrHide(!item.hasTagNumber())

        // Selected and unselected rows invert each other: selected rows get the ee1c22 background
        // with -1 as text color, while unselected rows get -1 as background with ff333333 text.
        // The same text color is applied to every text view and the divider line.
        holder.itemView.setBackgroundColor(if (item.select) color(com.belnevan.ihk.resource.R.color.ee1c22) else -1)
        val color:Int = if (item.select) -1 else color(com.belvazo.merchant.machine.R.color.ff333333)
        simple.setTextColor(color)
        tvTagNum.setTextColor(color)
        tvSerialNo.setTextColor(color)
        verticalLine.setBackgroundColor(color)

        redPoint.showOrHide(item.shorRedPoint)
    }

}
