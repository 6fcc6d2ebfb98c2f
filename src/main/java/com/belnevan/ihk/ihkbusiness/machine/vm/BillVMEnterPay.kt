package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.ihk.common.model.order.ScanPayResult

class BillVMEnterPay(private val onSuccess: (ScanPayResult) -> Unit) : suspend (ScanPayResult?) -> Unit {
    override suspend fun invoke(p1: ScanPayResult?) {
        // A null result is dropped, so onSuccess only ever receives a non-null ScanPayResult.
        p1?.let { onSuccess(it) }
    }

}
