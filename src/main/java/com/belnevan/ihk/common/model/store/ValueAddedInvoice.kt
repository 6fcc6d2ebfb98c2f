/*
 * Gson-mapped invoice status whose nullable daysOfInvoice and validityDate stay null when absent
 * from the JSON.
 */
package com.belnevan.ihk.common.model.store

import com.google.gson.annotations.SerializedName

data class ValueAddedInvoice(
    @SerializedName("invoiceStatus") val invoiceStatus: Int,
    @SerializedName("daysOfInvoice") val daysOfInvoice: Int?,
    @SerializedName("validityDate") val validityDate: String?
)
