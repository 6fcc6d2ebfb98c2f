package com.belnevan.ihk.ihkbusiness.machine.ui.activity.printer.provider

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.model.print.PrinterFieldBean
import com.belnevan.ihk.common.util.ext.showOrHide
import com.belnevan.ihk.ihkbusiness.machine.R

/**
 * Binds view type 3 rows, whose whole item view is a text view showing the field's valueStr.
 */
class PrinterFieldFourProvider(
    override val itemViewType: Int = 3,
    override val layoutId: Int = R.layout.store_item_printer_field_four//布局
) : BaseItemProvider<PrinterFieldBean>() {

    override fun convert(helper: BaseViewHolder, item: PrinterFieldBean) {
        (helper.itemView as AppCompatTextView).text = item.valueStr

        // Visibility is applied on every bind, since a recycled view may still carry another row's
        // state.
        helper.itemView.showOrHide(item.isShow)
    }
}
