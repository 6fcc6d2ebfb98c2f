/*
 * Acts on a scan-pay result by its payStatus, and ignores any status it does not list.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity

import com.belnevan.ihk.common.model.order.ScanPayResult
import com.belnevan.ihk.common.util.ext.showToast

class BillManualFailResultCallback(
    private val activity: BillActivity,
    private val orderId: Long
) : (ScanPayResult) -> Unit {
    override fun invoke(result: ScanPayResult) {
        // 0 and 6 both show the payment-failed toast, 1 reports success with true, and 2 hands
        // this listener's orderId to manualFail.
        when (result.payStatus) {
            0, 6 -> showToast(com.belnevan.ihk.resource.R.string.order_payment_failed_please_try_again)
            1 -> activity.paymentSuccess(true)
            2 -> activity.manualFail(orderId)
        }
    }
}
