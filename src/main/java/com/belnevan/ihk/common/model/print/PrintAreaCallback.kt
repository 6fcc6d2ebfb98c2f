package com.belnevan.ihk.common.model.print

import androidx.recyclerview.widget.DiffUtil

class PrintAreaCallback : DiffUtil.ItemCallback<PrintAreaRecord>() {
    /**
     * id identifies the area; a changed name or selection rebinds the row in place.
     */
    override fun areItemsTheSame(oldItem: PrintAreaRecord, newItem: PrintAreaRecord): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: PrintAreaRecord, newItem: PrintAreaRecord): Boolean =
        oldItem == newItem
}
