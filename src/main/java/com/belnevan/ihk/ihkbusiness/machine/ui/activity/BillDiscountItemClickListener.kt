/*
 * Item click listener for the discount list. Taps on the same item view are throttled by duration
 * milliseconds. An accepted tap clears focus through noneFocus before it passes the tapped
 * Discount and its position to discountClick.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.belnevan.ihk.common.model.bill.Discount
import com.belnevan.mercer.core.extension.getLastClickTime
import com.belnevan.mercer.core.extension.setLastClickTime

class BillDiscountItemClickListener(
    private val duration: Int,
    private val itemAdapter: BaseQuickAdapter<*, *>,
    private val activity: BillActivity
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - getLastClickTime(view) > duration) {
            setLastClickTime(view, currentTimeMillis)
            // getOrNull skips positions outside the current data, for example a tap arriving after
            // the list has shrunk. The cast assumes the adapter holds Discount items.
            itemAdapter.data.getOrNull(position)?.let {
                activity.noneFocus()
                activity.discountClick(it as Discount, position)
            }
        }
    }
}
