/*
 * Holds nullable hour, minute, second and millisecond values.
 */
package com.belnevan.ihk.common.tool

data class Point(
    val hour: Int?,
    val minute: Int?,
    val second: Int?,
    val millisecond: Int? = null
)
