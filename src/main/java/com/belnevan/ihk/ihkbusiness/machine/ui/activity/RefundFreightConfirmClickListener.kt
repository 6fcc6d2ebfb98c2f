/*
 * Throttled click listener that asks the user to confirm refunding the shipping fee, showing the
 * amount from the view model's current order details. Confirming runs RefundDeliveryConfirmAction,
 * which dismisses the dialog and starts the refund. The throttle timestamp lives on clickedView,
 * so only clicks more than duration ms after the last accepted one open a dialog.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity

import android.view.View

import com.belnevan.ihk.common.tool.rmb2f
import com.belnevan.ihk.core.weidget.dialog.ConfirmInformationDialogFragment
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.core.extension.lastClickTime

class RefundFreightConfirmClickListener(
    private val clickedView: View,
    private val duration: Long,
    private val activity: HistoryOrderActivity,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis.minus(clickedView.lastClickTime) > duration) {
            clickedView.lastClickTime = currentTimeMillis

            // orderDetails may not hold a value yet; in that case null is passed on to rmb2f for
            // the amount.
            val orderDetail = activity.viewModel().orderDetails.value

            // The formatted amount is appended directly after the localized prompt, and the dialog
            // is shown with the tag msg.
            ConfirmInformationDialogFragment(
                content = activity.getString(R.string.confirmation_refund_shipping_fee_to_user) + rmb2f(orderDetail?.refundFreightMoney),
                rightAction = RefundDeliveryConfirmAction(activity),
            ).show(activity.supportFragmentManager, "msg")
        }
    }
}
