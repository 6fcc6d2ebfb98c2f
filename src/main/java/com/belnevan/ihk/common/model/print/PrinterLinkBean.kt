package com.belnevan.ihk.common.model.print

/**
 * Result of a printer connection attempt reported to the server; status 1 connected, 0 failed.
 */
data class PrinterLinkBean(
    val printDeviceId: Long,
    val userId: Long,
    val status: Int,
    val type: Int,
    val address: String
)
