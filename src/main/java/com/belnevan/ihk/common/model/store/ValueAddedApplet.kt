/*
 * Gson-mapped applet status whose nullable daysOfApplets and validityDate stay null when absent
 * from the JSON.
 */
package com.belnevan.ihk.common.model.store

import com.google.gson.annotations.SerializedName

data class ValueAddedApplet(
    @SerializedName("appletsStatus") val appletsStatus: Int,
    @SerializedName("daysOfApplets") val daysOfApplets: Int?,
    @SerializedName("validityDate") val validityDate: String?
)
