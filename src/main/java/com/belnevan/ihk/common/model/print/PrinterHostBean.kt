package com.belnevan.ihk.common.model.print

/**
 * A printer host with the printers bound to it; printCount is the number of bound printers as
 * the server counts them.
 */
data class PrinterHostBean(
    val id: Long,
    val hostName: String,
    val printCount: Int,
    val deviceId: String?,
    val printList: List<ChildPrinter>?
)
