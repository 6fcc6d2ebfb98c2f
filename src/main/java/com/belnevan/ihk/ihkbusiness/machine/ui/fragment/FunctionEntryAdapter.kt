/*
 * Shows FunctionEntry items with an icon, a title and a badge count, and passes each tap to one
 * listener as the entry's code. Counts live on the items themselves, so updateSubscriptCountByCode
 * changes the matching entry and redraws only that row.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.ihkbusiness.machine.R
import com.belnevan.ihk.ihkbusiness.machine.databinding.AppItemStoreFunctionEntryBinding
import com.belnevan.ihk.ihkbusiness.machine.help.FunctionEntry

class FunctionEntryAdapter :
    BaseQuickAdapter<FunctionEntry, BaseViewHolder>(R.layout.app_item_store_function_entry) {

    /**
     * Only one listener is kept: a later onItemClick call replaces it, and taps before any call do
     * nothing.
     */
    private var onItemClick: ((type: Int) -> Unit)? = null

    fun onItemClick(listener: (type: Int) -> Unit) {
        this.onItemClick = listener
    }

    /**
     * Stops at the first entry whose code matches. A later duplicate keeps its old count, and an
     * unknown code changes nothing. Passing null hides the badge.
     */
    fun updateSubscriptCountByCode(code: Int, subscriptCount: Int?) {
        data.forEachIndexed { index, functionEntry ->
            if (functionEntry.code == code) {
                functionEntry.count = subscriptCount
                notifyItemChanged(index)
                return
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: FunctionEntry) {
        AppItemStoreFunctionEntryBinding.bind(holder.itemView).run {
            // The listener is set again on each bind, so a recycled row reports the code of the
            // item it now shows.
            root.setOnClickListener {
                onItemClick?.invoke(item.code)
            }
            ivIcon.setImageResource(item.icon)
            tvTitle.setText(item.title)

            val count = item.count
            // The badge shows only for counts of 1 or more. For example, 5 shows "5", 98 shows
            // "98", and 99 or 150 show "99+". Zero, negatives and null hide it.
            if (count != null && count >= 1) {
                tvCount.text = if (count < 99) count.toString() else "99+"
                tvCount.visibility = View.VISIBLE
            } else {
                // Both branches set the text and the visibility, so a recycled row never keeps the
                // badge of its previous item.
                tvCount.text = null
                tvCount.visibility = View.GONE
            }
        }
    }

}
