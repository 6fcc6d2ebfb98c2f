package com.belnevan.ihk.common.model.router

/**
 * A "printer_test" or "printer_disconnect" push; data holds the payload as JSON text.
 */
data class PrinterTestResult(
    val data: String?
)
