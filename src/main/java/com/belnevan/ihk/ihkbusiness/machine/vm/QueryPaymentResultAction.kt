/*
 * Forwards a payment result to the success callback. A null result is dropped, and the callback
 * never runs.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.ihk.common.model.order.ScanPayResult

internal class QueryPaymentResultAction(
    private val success: (ScanPayResult) -> Unit
) {
    suspend operator fun invoke(result: ScanPayResult?) {
        result?.let {
            success(result)
        }
    }
}
