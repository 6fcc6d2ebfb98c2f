/*
 * Handler for the take-out confirm dialog: given the dialog and a chosen delivery value, it sends
 * the confirmation with the captured order id and print flag.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.afollestad.materialdialogs.MaterialDialog
import com.belnevan.ihk.common.model.order.OrderDetail

internal class TakeOutConfirmLambda(
    private val fragment: TakeAwayShoppingCartFragment,
    private val orderDetail: OrderDetail,
    private val isPrint: Int,
) : (MaterialDialog, Int) -> Unit {
    override fun invoke(dialog: MaterialDialog, delivery: Int) {
        // The dialog is passed along, so it is dismissed only when the view model invokes
        // TakeOutConfirmDialogLambda.
        fragment.viewModel().takeOutConfirm(
            orderDetail.id,
            delivery,
            isPrint,
            TakeOutConfirmDialogLambda(dialog, fragment, orderDetail, delivery)
        )
    }
}
