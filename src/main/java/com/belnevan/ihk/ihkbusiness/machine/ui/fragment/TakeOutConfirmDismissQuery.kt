/*
 * Closes the confirm dialog, then re-queries the order by id and passes the result to a sticker
 * printer.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.afollestad.materialdialogs.MaterialDialog
import com.belnevan.ihk.common.model.order.OrderDetail

internal class TakeOutConfirmDismissQuery(
    private val dialog: MaterialDialog,
    private val fragment: TakeOutShoppingCartFragment,
    private val orderDetail: OrderDetail,
    private val delivery: Int
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        // That printer skips printing when delivery is 0.
        fragment.viewModel().queryOrderDetail(
            orderDetail.id.toString(),
            TakeOutStickerPrinter(delivery, fragment)
        )
    }
}
