/*
 * Shared stateless callback that accepts an order detail and discards it.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.ihk.common.model.order.OrderDetail

object BillVMGetOrderDetailIgnore : (OrderDetail) -> Unit {
    override fun invoke(detail: OrderDetail) {
    }
}
