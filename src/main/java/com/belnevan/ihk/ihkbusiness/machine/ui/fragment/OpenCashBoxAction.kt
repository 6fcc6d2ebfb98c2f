/*
 * Callback that asks the fragment's view model to open the cash box. It uses the business id and
 * seat id captured from the given order detail.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.belnevan.ihk.common.model.order.OrderDetail
import kotlin.jvm.functions.Function0

internal class OpenCashBoxAction(private val fragment: DineShoppingCartFragment, private val orderDetail: OrderDetail) :
    Function0<Unit> {
    override fun invoke() {
        fragment.viewModel().openCashBox(orderDetail.businessId, orderDetail.seatId)
    }

}
