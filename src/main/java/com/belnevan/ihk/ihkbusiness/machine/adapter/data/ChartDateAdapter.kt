/*
 * Binds DateChart entries into item_date_layout, putting dateStr in title_tv and marking the
 * selected date by tinting the view's background and changing its text color.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter.data

import android.content.res.ColorStateList
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.model.data.DateChart
import com.belnevan.ihk.common.util.color
import com.belnevan.ihk.ihkbusiness.machine.R

class ChartDateAdapter(list: MutableList<DateChart>) :
    BaseQuickAdapter<DateChart, BaseViewHolder>(R.layout.item_date_layout, list) {
    override fun convert(holder: BaseViewHolder, item: DateChart) {
        val titleTv = holder.getView<AppCompatTextView>(R.id.title_tv)
        titleTv.text = item.dateStr
        // The tint recolors whatever background the layout gives title_tv without swapping
        // drawables. Both branches set tint and text color because recycled rows must lose any
        // earlier selection.
        if (item.isSelected) {
            titleTv.backgroundTintList = ColorStateList.valueOf(color(com.belnevan.ihk.resource.R.color.ee1c22))
            titleTv.setTextColor(color(R.color.white))
        } else {
            titleTv.backgroundTintList = ColorStateList.valueOf(color(com.belvazo.merchant.machine.R.color.ffeeeeee))
            titleTv.setTextColor(color(com.belvazo.merchant.machine.R.color.ff333333))
        }
    }
}
