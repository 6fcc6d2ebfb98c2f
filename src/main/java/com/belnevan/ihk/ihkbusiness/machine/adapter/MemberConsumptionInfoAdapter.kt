/*
 * Lists a member's past orders, one row per SearchOrder, filling in the order number, type,
 * billing and checkout times and staff, payment method and subtotal. Labels and times come from
 * OrderUtils rather than from the raw field values.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.model.order.search.SearchOrder
import com.belnevan.ihk.common.tool.take2fNumber
import com.belnevan.ihk.common.util.OrderUtils
import com.belnevan.ihk.ihkbusiness.machine.R
import com.belnevan.ihk.ihkbusiness.machine.databinding.ItemMemberConsumptionInfoBinding

/**
 * Passing null starts the adapter with an empty list; rows appear only once data is set later.
 */
class MemberConsumptionInfoAdapter : BaseQuickAdapter<SearchOrder, BaseViewHolder>(R.layout.item_member_consumption_info, null) {
    override fun convert(holder: BaseViewHolder, item: SearchOrder) {

        // The view binding is built on the recycled itemView on every bind instead of being cached
        // in the holder.
        ItemMemberConsumptionInfoBinding.bind(holder.itemView).apply {
            tvOrderNo.text = item.orderNo
            tvOrderType.text = OrderUtils.getOrderType(item.orderType)
            tvBillingTime.text = OrderUtils.getTime(item.orderTime)
            tvBillingStaff.text = item.whoOrder
            tvCheckoutTime.text = OrderUtils.getTime(item.cashierTime)
            tvCheckoutStaff.text = item.whoCashier
            tvPayWay.text = OrderUtils.getPayWayText(item.payWay, item.payType)
            tvTotal.text = item.subtotal.take2fNumber
        }
    }
}
