/*
 * Tells DiffUtil that LiteOrder entries sharing an id are one row, and that the row is rebound
 * only when equals reports a difference.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter.callback

import androidx.recyclerview.widget.DiffUtil
import com.belnevan.ihk.common.model.light.LiteOrder

class LiteOrderCallback: DiffUtil.ItemCallback<LiteOrder>() {
    override fun areItemsTheSame(oldItem: LiteOrder, newItem: LiteOrder): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: LiteOrder, newItem: LiteOrder): Boolean =
        oldItem == newItem
}
