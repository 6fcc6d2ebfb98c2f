package com.belnevan.ihk.common.model.router

import com.belnevan.ihk.common.model.print.PrintDeviceRecord

/**
 * The ticket of a print job (ticketType and printDataId select the print data to fetch), the
 * printer to use and the host device that must print it.
 */
data class PrinterData(
    val ticketType: Int,
    val printDataId: String,
    val fullPrint: Boolean,
    val hostDeviceId: String?,
    val printerInfo: PrintDeviceRecord
) {
    fun ipAddress(): String? = printerInfo.ip

    fun bluetoothAddress(): String = printerInfo.bluetooth
}
