/*
 * A dialog callback that first closes the dialog, then asks the fragment's PlaceOrderVM to cancel
 * a pending child order or to delete the whole order.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.afollestad.materialdialogs.MaterialDialog
import com.belnevan.ihk.common.model.order.OrderDetail
import com.belnevan.ihk.ihkbusiness.machine.vm.PlaceOrderVM

class NotFuturePayCancelConfirm(
    private val orderDetail: OrderDetail,
    private val fragment: DineShoppingCartFragment,
) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        dialog.dismiss()

        // When an unconfirmed child order exists, only that child is cancelled and the order
        // itself is kept. Otherwise the order is deleted by its id. Each path passes its own
        // completion callback built from the fragment.
        if(orderDetail.hasUnConfirmChildOrder()){
            fragment.viewModel<PlaceOrderVM>().cancelChildOrder(
                orderDetail.unConfirmChildOrderId(),
                NotFuturePayChildCancelDone(
                    fragment, orderDetail
                )
            )
        }else{
            fragment.viewModel<PlaceOrderVM>().deleteOrder(
                orderDetail.id,
                NotFuturePayDeleteDone(fragment)
            )
        }
    }
}
