/*
 * Confirm action that closes the dialog and starts the delivery refund for the activity's order.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity

import androidx.fragment.app.DialogFragment

class RefundDeliveryConfirmAction(
    private val activity: HistoryOrderActivity,
) : (DialogFragment) -> Unit {

    override fun invoke(dialog: DialogFragment) {
        // dismissAllowingStateLoss also dismisses when the activity's state was already saved.
        dialog.dismissAllowingStateLoss()

        activity.viewModel().refundDelivery(activity.orderId)
    }

}
