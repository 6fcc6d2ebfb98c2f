/*
 * Click handler that reports the inverse of the clicked view's activated state to the activity.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity

import android.view.View

class CenterInvoiceSwitchToggleAction(
    private val activity: HistoryOrderActivity,
) : (View) -> Unit {

    override fun invoke(view: View) {
        activity.onInvoiceSwitchCallback(!view.isActivated)
    }

}
