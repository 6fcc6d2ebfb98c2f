package com.belnevan.ihk.ihkbusiness.machine.adapter.printer

import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.model.print.ChildPrinter
import com.belnevan.ihk.ihkbusiness.machine.R

/**
 * The printers bound to a printer host, each with its number and an unbind button (tv_unbound).
 */
class BoundPrinterAdapter(list: MutableList<ChildPrinter>) :
    BaseQuickAdapter<ChildPrinter, BaseViewHolder>(R.layout.item_bound_printer, list) {

    init {
        // setDiffNewData only updates the list through a diff callback.
        setDiffCallback(object : DiffUtil.ItemCallback<ChildPrinter>() {
            override fun areItemsTheSame(oldItem: ChildPrinter, newItem: ChildPrinter): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: ChildPrinter, newItem: ChildPrinter): Boolean =
                oldItem == newItem
        })
    }

    override fun convert(holder: BaseViewHolder, item: ChildPrinter) {
        holder.setText(R.id.tv_printer_no, item.printNo)
    }
}
