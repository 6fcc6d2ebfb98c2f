/*
 * A multi-type adapter that uses each bean's code as its view type, so the provider registered
 * with that itemViewType binds the row.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.printer.provider

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.belnevan.ihk.common.model.print.PrinterFieldBean

class PrinterProvider(list: MutableList<PrinterFieldBean>) : BaseProviderMultiAdapter<PrinterFieldBean>(list) {

    override fun getItemType(data: List<PrinterFieldBean>, position: Int) = data[position].code
}
