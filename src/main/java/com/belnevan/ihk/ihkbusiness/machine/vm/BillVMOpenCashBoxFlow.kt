/*
 * Flow-builder block that makes one cash-box opening request through the view model's billApi and
 * emits its single NetResult to the collector.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.ihk.common.model.core.NetResult

import kotlinx.coroutines.flow.FlowCollector

class BillVMOpenCashBoxFlow(
    private val seatId: Long?,
    private val billVM: BillVM,
    private val busId: Long
) : suspend (FlowCollector<NetResult<String>>) -> Unit {
    /**
     * Suspends for the whole API call; if the call throws, the exception propagates out of invoke
     * and nothing is emitted.
     */
    override suspend fun invoke(collector: FlowCollector<NetResult<String>>) {
        // Uses the seat-specific request only when a seat is given
        collector.emit(
            if (seatId != null) billVM.billApi.openCashBox(busId, seatId)
            else billVM.billApi.openCashBox(busId)
        )
    }
}
