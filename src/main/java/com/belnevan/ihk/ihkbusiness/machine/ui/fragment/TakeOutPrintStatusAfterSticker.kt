/*
 * Handed to sticker printing after a confirm with delivery; asks the fragment to update that
 * order's print status.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.belnevan.ihk.common.model.order.OrderDetail

internal class TakeOutPrintStatusAfterSticker(
    private val fragment: TakeOutShoppingCartFragment,
    private val orderDetail: OrderDetail
) : () -> Unit {
    override fun invoke() = fragment.updatePrintStatus(orderDetail)
}
