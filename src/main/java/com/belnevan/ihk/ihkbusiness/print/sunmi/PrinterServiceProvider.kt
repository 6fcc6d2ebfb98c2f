/*
 * Returns the Sunmi printer service held by PrinterHelper's helper, looking it up again on every
 * call.
 */
package com.belnevan.ihk.ihkbusiness.print.sunmi

import com.sunmi.peripheral.printer.SunmiPrinterService

internal object PrinterServiceProvider : () -> SunmiPrinterService {
    override fun invoke(): SunmiPrinterService {
        return PrinterHelper.helper.sunmiPrinterService
    }
}
