package com.belnevan.ihk.common.model.router

import com.belnevan.ihk.common.model.print.MsPrintEntity

/**
 * Payload of a printer test: the host device that must act and the printer it concerns.
 */
data class PrinterTestBean(
    val deviceId: String,
    val msPrintEntity: MsPrintEntity
)

/**
 * A disconnect request carries the same payload as a test.
 */
typealias PrinterDisconnectBean = PrinterTestBean
