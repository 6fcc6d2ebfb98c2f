package com.belnevan.ihk.ihkbusiness.machine.ui.activity

import android.view.View

class FeeDetailsInvoiceSwitchToggleAction(
    private val activity: HistoryOrderActivity,
) : (View) -> Unit {

    override fun invoke(view: View) {
        // Same toggle as CenterInvoiceSwitchToggleAction, wired to the invoice_switch view looked up by
        // id.
        activity.onInvoiceSwitchCallback(!view.isActivated)
    }

}
