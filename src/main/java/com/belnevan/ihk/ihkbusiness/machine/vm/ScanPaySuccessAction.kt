package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.ihk.common.model.order.ScanPayResult

internal class ScanPaySuccessAction(
    private val success: (ScanPayResult) -> Unit
) {
    // Marks the result as still processing before handing it on.
    suspend operator fun invoke(result: ScanPayResult?) {
        // Changes the caller's own object; with null both steps are skipped.
        result?.payStatus = 2
        result?.let {
            success(result)
        }
    }
}
