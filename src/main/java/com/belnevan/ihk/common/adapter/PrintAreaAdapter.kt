/*
 * Shows each print area record as a list row with its child area name and a selected or unselected
 * icon, chosen by the record's selected flag; the adapter only reads that flag and never changes
 * it.
 */
package com.belnevan.ihk.common.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.model.print.PrintAreaRecord
import com.belnevan.ihk.ihkbusiness.machine.common.R

class PrintAreaAdapter(printArea: MutableList<PrintAreaRecord>) :
    BaseQuickAdapter<PrintAreaRecord, BaseViewHolder>(R.layout.item_print_area, printArea) {

    override fun convert(holder: BaseViewHolder, item: PrintAreaRecord) {
        holder.setText(R.id.print_area_name_tv, item.childAreaName)
        // Both branches set the icon because rows are recycled, so setting only the selected case
        // would leave a stale icon on a reused row.
        if (item.selected) {
            holder.setImageResource(R.id.select_iv, com.belnevan.ihk.resource.R.drawable.ic_selected_2)
        } else {
            holder.setImageResource(R.id.select_iv, com.belnevan.ihk.resource.R.drawable.ic_not_select)
        }
    }
}
