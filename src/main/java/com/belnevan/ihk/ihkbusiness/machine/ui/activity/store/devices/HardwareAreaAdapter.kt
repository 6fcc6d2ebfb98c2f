/*
 * Binds each hardware area record into a single text row, styling it by the record's select flag
 * and showing its child area name. The adapter wraps a caller-supplied list and installs a diff
 * callback, so list updates can be applied as per-item changes instead of a full refresh.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.devices

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.model.print.PrintHardwareAreaRecord
import com.belnevan.ihk.common.util.color
import com.belnevan.ihk.ihkbusiness.machine.R

/**
 * An area is the same row when its id matches; any other change (name, selection) rebinds it.
 */
private val callback = object : DiffUtil.ItemCallback<PrintHardwareAreaRecord>() {
    override fun areItemsTheSame(oldItem: PrintHardwareAreaRecord, newItem: PrintHardwareAreaRecord): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: PrintHardwareAreaRecord, newItem: PrintHardwareAreaRecord): Boolean =
        oldItem == newItem
}

class HardwareAreaAdapter(list: MutableList<PrintHardwareAreaRecord> = mutableListOf()) :
    BaseQuickAdapter<PrintHardwareAreaRecord, BaseViewHolder>(
        layoutResId = R.layout.item_hardware_area,
        data = list
    ) {

    init {
        // Installing the callback at construction means later diff-based data updates compare rows
        // by id and content.
        setDiffCallback(callback)
    }

    override fun convert(holder: BaseViewHolder, item: PrintHardwareAreaRecord) {
        val nameTextView = holder.getView<AppCompatTextView>(R.id.root_text_view)
        // Background and text colour both use the same select check, so a row's fill and its text
        // colour always switch together.
        nameTextView.setBackgroundResource(
            if (item.select) com.belnevan.ihk.resource.R.drawable.shape_rectangle_ee1c22_c8 else com.belnevan.ihk.resource.R.drawable.shape_rectangle_fff1f1f1_c8
        )
        nameTextView.setTextColor(
            if (item.select) com.belnevan.ihk.resource.R.color.ee1c22.color() else com.belvazo.merchant.machine.R.color.ff333333.color()
        )
        nameTextView.text = item.childAreaName
    }
}
