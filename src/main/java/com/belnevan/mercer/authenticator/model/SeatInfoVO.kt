/*
 * Immutable seat record; the data class supplies value equality, hashCode, toString and copy.
 */
package com.belnevan.mercer.authenticator.model

data class SeatInfoVO constructor(
    val areaId: Int,
    val businessId: Int,
    val seatCount: Int,
    val seatId: Int,
    val seatName: String,
    val seq: Int,
)
