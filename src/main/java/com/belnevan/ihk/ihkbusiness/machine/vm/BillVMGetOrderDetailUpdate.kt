/*
 * Suspend callback for an order-detail result that can publish it to the view model's
 * _orderDetail, then hands non-null results to block.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.ihk.common.model.order.OrderDetail

class BillVMGetOrderDetailUpdate(
    private val isUpdate: Boolean,
    private val billVM: BillVM,
    private val block: (OrderDetail) -> Unit
) : suspend (OrderDetail?) -> Unit {
    override suspend operator fun invoke(result: OrderDetail?) {
        // When isUpdate is true, null is posted as well, while block below runs only for a
        // non-null result.
        if (isUpdate) billVM._orderDetail.postValue(result)
        result?.let(block)
    }
}
