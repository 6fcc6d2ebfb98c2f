/*
 * Shows each printer host as a row with its name and print count, and compares list updates item
 * by item through a diff callback.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter.printer

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.model.print.PrinterHostBean
import com.belnevan.ihk.ihkbusiness.machine.R
import com.belnevan.ihk.ihkbusiness.machine.adapter.callback.PrinterHostCallback

/**
 * 打印机列表适配器（DiffUtil）
 */
class PrinterListAdapter(list: MutableList<PrinterHostBean>) :
    BaseQuickAdapter<PrinterHostBean, BaseViewHolder>(R.layout.item_printer, list) {
    init {
        // The diff callback is set in init, so it is already in place before the list is first
        // updated.
        setDiffCallback(PrinterHostCallback())

    }
    override fun convert(holder: BaseViewHolder, item: PrinterHostBean) {
        holder.setText(R.id.tv_printer_name, item.hostName)
            .setText(R.id.tv_count, item.printCount.toString())
    }

}
