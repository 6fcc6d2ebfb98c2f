package com.belnevan.mercer.authenticator.model

import com.belnevan.ihk.common.model.authenticator.AllSecondFee

/**
 * The store's work status, business hours and second fees.
 *
 * @property status true while the store is open for business
 * @property runTime open time
 * @property stopTime close time
 * @property allSecondFee the service, tea-position and packing fees
 */
data class WorkStatus(
    val status: Boolean,
    val runTime: Long,
    val stopTime: Long,
    val allSecondFee: AllSecondFee,
)
