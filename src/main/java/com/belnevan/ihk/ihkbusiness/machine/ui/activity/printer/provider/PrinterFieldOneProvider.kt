package com.belnevan.ihk.ihkbusiness.machine.ui.activity.printer.provider

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.model.print.PrinterFieldBean
import com.belnevan.ihk.common.tool.foregroundColor
import com.belnevan.ihk.common.util.ext.showOrHide
import com.belnevan.ihk.ihkbusiness.machine.R

/**
 * Binds view type 0 rows as a title and value pair, shown or hidden by isShow.
 */
class PrinterFieldOneProvider(
    override val itemViewType: Int = 0,
    override val layoutId: Int = R.layout.store_item_printer_field_one//布局
) : BaseItemProvider<PrinterFieldBean>() {

    override fun convert(helper: BaseViewHolder, item: PrinterFieldBean) {

        val tvTitle = helper.getView<AppCompatTextView>(R.id.tv_title)
        // Titles flagged with hasRedStart go through foregroundColor instead of being set as plain
        // text.
        if (item.hasRedStart) {
            tvTitle.foregroundColor(item.title)
        } else {
            tvTitle.text = item.title
        }
        // The displayed value is valueStr, while the submitted value read by itemValue stays in
        // value.
        helper.setText(R.id.tv_value, item.valueStr)

        helper.itemView.showOrHide(item.isShow)
    }
}
