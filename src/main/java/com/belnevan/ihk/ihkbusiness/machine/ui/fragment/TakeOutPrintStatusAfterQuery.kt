/*
 * Handed to sticker printing of a re-queried order; asks the fragment to update its print status.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.belnevan.ihk.common.model.order.OrderDetail

internal class TakeOutPrintStatusAfterQuery(
    private val fragment: TakeOutShoppingCartFragment,
    private val orderDetail: OrderDetail
) : () -> Unit {
    override fun invoke() = fragment.updatePrintStatus(orderDetail)
}
