/*
 * Captures a ScanPayResult together with its handler, so the success call can run later without
 * arguments.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.ihk.common.model.order.ScanPayResult

class BillVMPaymentSuccess(
    private val success: (ScanPayResult) -> Unit,
    private val result: ScanPayResult
) : () -> Unit {
    override fun invoke() {
        success(result)
    }
}
