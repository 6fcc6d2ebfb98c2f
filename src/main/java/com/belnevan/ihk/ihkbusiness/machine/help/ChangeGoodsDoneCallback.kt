/*
 * Finishes a goods change by closing the dialog, reloading the order detail and posting a
 * recommend event.
 */
package com.belnevan.ihk.ihkbusiness.machine.help

import com.afollestad.materialdialogs.MaterialDialog
import com.belnevan.ihk.common.ext.postUnit
import com.belnevan.ihk.common.model.order.ChangeOrBackOrder
import com.belnevan.ihk.ihkbusiness.machine.vm.PlaceOrderVM

internal class ChangeGoodsDoneCallback(
    private val dialog: MaterialDialog,
    private val viewModel: PlaceOrderVM,
    private val backOrder: ChangeOrBackOrder,
) : (String) -> Unit {

    override fun invoke(orderId: String) {
        dialog.dismiss()
        // Reloads by the id held in backOrder, not the orderId argument, which this method
        // ignores.
        viewModel.queryOrderDetail(backOrder.orderId.toString())
        postUnit("recommend")
    }
}
