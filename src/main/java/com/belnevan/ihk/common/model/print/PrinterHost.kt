package com.belnevan.ihk.common.model.print

/**
 * Request body that registers this device as a printer host of the business.
 */
data class PrinterHost(
    val hostName: String?,
    val businessId: Long,
    val deviceSn: String
)
