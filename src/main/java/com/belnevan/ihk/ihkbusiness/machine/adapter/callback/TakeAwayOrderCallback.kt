/*
 * Keys TakeAwayOrder rows on orderId for DiffUtil, so an order keeps its row across updates and is
 * rebound only when its items differ.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter.callback

import androidx.recyclerview.widget.DiffUtil
import com.belnevan.ihk.common.model.storefront.TakeAwayOrder

class TakeAwayOrderCallback: DiffUtil.ItemCallback<TakeAwayOrder>() {
    override fun areItemsTheSame(oldItem: TakeAwayOrder, newItem: TakeAwayOrder): Boolean =
        oldItem.orderId == newItem.orderId

    override fun areContentsTheSame(oldItem: TakeAwayOrder, newItem: TakeAwayOrder): Boolean =
        oldItem == newItem
}
