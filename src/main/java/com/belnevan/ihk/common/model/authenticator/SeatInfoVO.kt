/*
 * Parcelable value holding one seat's ids, name, seat count and seq.
 */
package com.belnevan.ihk.common.model.authenticator

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SeatInfoVO(
    val areaId: Int,
    val businessId: Int,
    val seatCount: Int,
    val seatId: Int,
    val seatName: String,
    val seq: Int,
) : Parcelable
