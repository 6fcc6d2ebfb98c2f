/*
 * Compares PrinterHostBean lists for DiffUtil: the id decides whether two entries are the same
 * printer host row, and equals whether it changed.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter.callback

import androidx.recyclerview.widget.DiffUtil
import com.belnevan.ihk.common.model.print.PrinterHostBean

class PrinterHostCallback: DiffUtil.ItemCallback<PrinterHostBean>() {
    override fun areItemsTheSame(oldItem: PrinterHostBean, newItem: PrinterHostBean): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: PrinterHostBean, newItem: PrinterHostBean): Boolean =
        oldItem == newItem
}
