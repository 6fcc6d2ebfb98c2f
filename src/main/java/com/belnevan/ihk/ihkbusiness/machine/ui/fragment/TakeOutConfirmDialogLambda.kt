/*
 * Runs after a take-out confirmation reports back: it closes the dialog first, then queries the
 * order's detail again.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.afollestad.materialdialogs.MaterialDialog
import com.belnevan.ihk.common.model.order.OrderDetail

internal class TakeOutConfirmDialogLambda(
    private val dialog: MaterialDialog,
    private val fragment: TakeAwayShoppingCartFragment,
    private val orderDetail: OrderDetail,
    private val delivery: Int,
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        // The id is sent as a string, and TakeOutPrinterLambda prints a sticker unless the
        // captured delivery is 0.
        fragment.viewModel()
            .queryOrderDetail(orderDetail.id.toString(), TakeOutPrinterLambda(fragment, delivery))
    }
}
