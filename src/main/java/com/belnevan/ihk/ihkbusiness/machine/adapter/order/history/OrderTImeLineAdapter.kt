/*
 * Binds each OrderTimeLine into one row of a single layout, copying its four strings into the
 * matching text views.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter.order.history

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.ihkbusiness.machine.R
import com.belnevan.ihk.ihkbusiness.machine.databinding.ItemOrderTimeLineBinding

class OrderTImeLineAdapter :
    BaseQuickAdapter<OrderTimeLine, BaseViewHolder>(R.layout.item_order_time_line) {

    override fun convert(holder: BaseViewHolder, item: OrderTimeLine) {
        val binding = ItemOrderTimeLineBinding.bind(holder.itemView)
        binding.apply {
            tvUserName.text = item.userName
            tvAction.text = item.action
            tvTimeOrPhone.text = item.timeOrPhone
            tvPayNumberOrRefundPayNumber.text = item.tradeNumber
            // The trade number view is hidden when the value is null or blank and shown otherwise,
            // so a recycled row never keeps the previous row's visibility.
            tvPayNumberOrRefundPayNumber.visibility =
                if (item.tradeNumber.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }
}
