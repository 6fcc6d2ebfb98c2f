/*
 * Renders DateChart entries as date chips in item_date_layout, showing dateStr and giving the
 * selected chip a different tint and text color. Unlike ChartDateAdapter, it sets its own
 * background drawable on every bind before tinting it.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter.data

import android.content.res.ColorStateList
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.model.data.DateChart
import com.belnevan.ihk.common.util.color
import com.belnevan.ihk.ihkbusiness.machine.R

class IndicatorDateAdapter(list: MutableList<DateChart>) :
    BaseQuickAdapter<DateChart, BaseViewHolder>(
        R.layout.item_date_layout, list
    ) {
    override fun convert(holder: BaseViewHolder, item: DateChart) {
        val titleTv = holder.getView<AppCompatTextView>(R.id.title_tv)
        titleTv.text = item.dateStr
        titleTv.setBackgroundResource(com.belnevan.ihk.resource.R.drawable.shape_rectangle_fff7f7f7_c15)
        // The tint applies to the drawable set just above. Each branch sets both tint and text
        // color so a recycled chip drops its previous state.
        if (item.isSelected) {
            titleTv.backgroundTintList =
                ColorStateList.valueOf(color(com.belnevan.ihk.resource.R.color.fffff1f1))
            titleTv.setTextColor(color(com.belnevan.ihk.resource.R.color.ee1c22))
        } else {
            titleTv.backgroundTintList =
                ColorStateList.valueOf(color(com.belnevan.ihk.resource.R.color.fff7f7f7))
            titleTv.setTextColor(color(com.belvazo.merchant.machine.R.color.ff333333))
        }
    }
}
