/*
 * Pairs an integer id with an area name as an immutable value.
 */
package com.belnevan.ihk.common.model.appointment

data class AppointmentArea(val id: Int, val areaName: String)
