/*
 * Immutable appointment record; area name, seat name and busId may be null, all other fields are
 * required.
 */
package com.belnevan.ihk.common.model.appointment

data class Appointment(
    val id: Int, val subName: String, val subPhone: String, val subPersons: Int,
    val subStartTime: Long, val subEndTime: Long, val subAreaName: String?, val subSeatId: Long,
    val subStatus: Int,val subSeatName: String?,val subTime: Long,val busId: Int?,val seq: Int
)
