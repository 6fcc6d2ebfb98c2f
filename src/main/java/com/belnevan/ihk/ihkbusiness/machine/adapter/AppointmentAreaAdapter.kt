/*
 * Shows appointment areas as a single-choice list: tapping an unselected area moves the selection
 * to it and reports that area's id through the registered callback. The selection lives in each
 * item's select flag, and select keeps the old and new rows in step and redraws both.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.model.appointment.AppointmentArea
import com.belnevan.ihk.common.model.core.OptionalItem
import com.belnevan.ihk.ihkbusiness.machine.R
import com.belnevan.mercer.core.extension.getLastClickTime
import com.belnevan.mercer.core.extension.setLastClickTime

class AppointmentAreaAdapter :
    BaseQuickAdapter<OptionalItem<AppointmentArea>, BaseViewHolder>(R.layout.item_appointment_area_option) {

    private var onAreaSelected: ((Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: OptionalItem<AppointmentArea>) {
        holder.getView<TextView>(R.id.tv_area).apply {
            this.text = item.data.areaName
            this.isSelected = item.select
            // ignore repeated clicks within 500 ms
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - getLastClickTime() > 500L) {
                    setLastClickTime(currentTimeMillis)
                    // Tapping the area that is already selected does nothing.
                    if (!item.select) {
                        select(holder.adapterPosition)
                    }
                }
            }
        }
    }

    fun setOnAreaSelected(onAreaSelected: (Int) -> Unit) {
        this.onAreaSelected = onAreaSelected
    }


    /**
     * Positions outside the data, such as -1 from a holder no longer in the list, are ignored. The
     * previous selection is looked up before the new flag is set; otherwise, choosing an earlier
     * row would make indexOfFirst return that row, and the old row would stay selected. For
     * example, with row 2 selected, select(4) sets row 4, clears row 2, refreshes both and passes
     * row 4's area id to the callback. Calling it with the current position refreshes that row and
     * reports its id again.
     */
    fun select(position: Int) {
        if (position in data.indices) {
            val previousIndex = data.indexOfFirst(OptionalItem<*>::select)
            getItem(position).select = true
            if (previousIndex != -1 && previousIndex != position) {
                getItem(previousIndex).select = false
                notifyItemChanged(previousIndex)
            }
            notifyItemChanged(position)
            onAreaSelected?.invoke(getItem(position).data.id)

        }

    }
}
