package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.ihk.common.model.core.NetResult

/**
 * Get the open cash box result
 *
 * @receiver PlaceOrderVM
 * @param seatId Long?
 * @param busId Long
 * @return NetResult<String>
 */
suspend fun PlaceOrderVM.openCashBoxResult(
    seatId: Long?, busId: Long
): NetResult<String> = if (seatId == null) {
    // Without a seat, only busId is sent.
    billApi.openCashBox(busId)
} else {
    // Seat given: busId then seatId.
    billApi.openCashBox(busId, seatId)
}
