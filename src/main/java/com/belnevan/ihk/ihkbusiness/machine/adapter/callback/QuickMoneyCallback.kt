/*
 * Matches QuickMoneyBean entries across list updates by id, then uses equals to decide whether
 * DiffUtil must redraw a matched row.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter.callback

import androidx.recyclerview.widget.DiffUtil
import com.belnevan.ihk.common.model.bill.QuickMoneyBean

class QuickMoneyCallback: DiffUtil.ItemCallback<QuickMoneyBean>() {
    override fun areItemsTheSame(oldItem: QuickMoneyBean, newItem: QuickMoneyBean): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: QuickMoneyBean, newItem: QuickMoneyBean): Boolean =
        oldItem == newItem
}
