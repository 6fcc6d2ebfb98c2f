/*
 * Shows each Triple<String, Int, String> in a CustomTextView, passing the whole triple to its
 * setValue so that view handles the display.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter.data

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.ihkbusiness.machine.R
import com.belnevan.ihk.ihkbusiness.machine.adapter.data.diff.DailyReportDiff
import com.belnevan.mercer.core.weidget.view.CustomTextView

class DailyReportAdapter(list: MutableList<Triple<String, Int, String>>) :
    BaseQuickAdapter<Triple<String, Int, String>, BaseViewHolder>(
        R.layout.item_daily_report, list
    ) {
    /**
     * Registers DailyReportDiff so that replacing the list through the base adapter's diff support
     * updates only the changed rows instead of refreshing all of them.
     */
    init {
        setDiffCallback(DailyReportDiff())
    }

    override fun convert(holder: BaseViewHolder, item: Triple<String, Int, String>) {
        val view = holder.getView<CustomTextView>(R.id.custom_text_view)
        view.setValue(item)
    }
}
