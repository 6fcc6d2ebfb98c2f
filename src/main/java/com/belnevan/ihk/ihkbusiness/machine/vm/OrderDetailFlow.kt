/*
 * Queries one order's detail through the view model's placeOrderApi and emits the result to the
 * flow's collector.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.ihk.common.model.core.NetResult
import com.belnevan.ihk.common.model.order.OrderDetail
import kotlinx.coroutines.flow.FlowCollector

class OrderDetailFlow(private val orderId: String?, private val vm: PlaceOrderVM) {
    suspend operator fun FlowCollector<NetResult<OrderDetail>>.invoke() {
        // A null or blank id emits nothing, so the flow completes empty.
        if (orderId.isNullOrBlank()) {
            return
        }
        val result = vm.placeOrderApi.queryOrderDetail(orderId)
        emit(result)
    }
}
