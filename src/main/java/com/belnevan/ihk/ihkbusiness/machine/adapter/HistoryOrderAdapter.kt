/*
 * Binds searched orders to rows of the check-order layout. OrderUtils turns the codes for type,
 * status and pay method into text. The status text depends on the order type, the order status and
 * the take-out status together, and the pay text depends on both payWay and payType. Order time
 * and checkout time share one formatter, and the subtotal is shown through getTake2fNumber.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.model.order.search.SearchOrder
import com.belnevan.ihk.common.tool.getTake2fNumber
import com.belnevan.ihk.common.util.OrderUtils
import com.belnevan.ihk.ihkbusiness.machine.R
import com.belnevan.ihk.ihkbusiness.machine.databinding.ItemCheckOrderBinding

class HistoryOrderAdapter :
    BaseQuickAdapter<SearchOrder, BaseViewHolder>(R.layout.item_check_order) {
    override fun convert(holder: BaseViewHolder, item: SearchOrder) {
        ItemCheckOrderBinding.bind(holder.itemView).apply {
            tvOrderNo.text = item.orderNo
            tvOrderType.text = OrderUtils.getOrderType(item.orderType)
            tvOrderStatus.text = OrderUtils.getOrderStatus(
                item.orderType,
                item.orderStatus,
                item.takeOutStatus
            )
            tvBillingTime.text = OrderUtils.getTime(item.orderTime)
            tvBillingStaff.text = item.whoOrder
            tvCheckoutTime.text = OrderUtils.getTime(item.cashierTime)
            tvCheckoutStaff.text = item.whoCashier
            tvPayWay.text = OrderUtils.getPayWayText(item.payWay, item.payType)
            tvTotal.text = item.subtotal.getTake2fNumber()
        }
    }

}
