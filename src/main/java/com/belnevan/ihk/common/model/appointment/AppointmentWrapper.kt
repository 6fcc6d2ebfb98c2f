/*
 * Holds a nullable appointment list; null and an empty list stay distinct.
 */
package com.belnevan.ihk.common.model.appointment

data class AppointmentWrapper(val result: List<Appointment>?)
