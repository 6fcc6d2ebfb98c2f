/*
 * Suspend callback that forwards a non-null ScanPayResult to onSuccess and silently drops null.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.ihk.common.model.order.ScanPayResult

class BillVMEnterPay(private val onSuccess: (ScanPayResult) -> Unit) : suspend (ScanPayResult?) -> Unit {
    override suspend fun invoke(result: ScanPayResult?) {
        result?.let { onSuccess(it) }
    }

}
