/*
 * Item click listener for the quick-amount buttons. Taps are throttled per item view, and an
 * accepted tap passes the chosen QuickMoneyBean to selectedQuickMoney. Unlike the discount and
 * payment lists, this listener clears no focus first.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.belnevan.ihk.common.model.bill.QuickMoneyBean
import com.belnevan.mercer.core.extension.getLastClickTime
import com.belnevan.mercer.core.extension.setLastClickTime

class BillQuickMoneyItemClickListener(
    private val duration: Int,
    private val itemAdapter: BaseQuickAdapter<*, *>,
    private val activity: BillActivity
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - getLastClickTime(view) > duration) {
            setLastClickTime(view, currentTimeMillis)
            // A position no longer present in the data gives null and is skipped. The cast
            // requires QuickMoneyBean items.
            itemAdapter.data.getOrNull(position)?.let {
                activity.selectedQuickMoney(it as QuickMoneyBean)
            }
        }
    }
}
