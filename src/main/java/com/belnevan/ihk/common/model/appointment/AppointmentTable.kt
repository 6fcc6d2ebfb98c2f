/*
 * Pairs a Long id with a seat name; equality compares both fields.
 */
package com.belnevan.ihk.common.model.appointment

data class AppointmentTable(val id: Long, val seatName: String)
