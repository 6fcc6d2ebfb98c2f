package com.belnevan.ihk.common.model.router

/**
 * A "printer_callback" push: the state of a printer after a host tried to connect it.
 */
data class PrinterCallbackResult(
    val data: Data
) {
    /**
     * enableStatus 1 means the host connected the printer; printWay tells which connection
     * failed otherwise.
     */
    data class Data(
        val id: Long,
        val type: Int,
        val printWay: Int,
        val printState: Int,
        val enableStatus: Int,
        val hostName: String?
    )
}
