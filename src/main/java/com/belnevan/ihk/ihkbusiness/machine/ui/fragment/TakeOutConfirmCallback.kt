/*
 * Turns the dialog's delivery choice into a take-out confirm request through the fragment's view
 * model.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.afollestad.materialdialogs.MaterialDialog
import com.belnevan.ihk.common.model.order.OrderDetail

internal class TakeOutConfirmCallback(
    private val fragment: TakeOutShoppingCartFragment,
    private val orderDetail: OrderDetail,
    private val isPrint: Int
) : (MaterialDialog, Int) -> Unit {
    override fun invoke(dialog: MaterialDialog, delivery: Int) {
        // The follow-up callback gets the same dialog and delivery value for the next step.
        fragment.viewModel().takeOutConfirm(
            orderDetail.id,
            delivery,
            isPrint,
            TakeOutConfirmDismissQuery(dialog, fragment, orderDetail, delivery)
        )
    }
}
