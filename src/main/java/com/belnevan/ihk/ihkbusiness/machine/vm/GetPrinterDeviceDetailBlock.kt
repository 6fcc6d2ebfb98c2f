/*
 * Passes a nullable PrinterDeviceBean result on to a callback that takes a non-null bean; a null
 * result skips the callback.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.ihk.common.model.print.PrinterDeviceBean

private class GetPrinterDeviceDetailBlock(
    private val block: (PrinterDeviceBean) -> Unit
) : suspend (PrinterDeviceBean?) -> Unit {
    override suspend fun invoke(bean: PrinterDeviceBean?) {
        if (bean != null) block(bean)
    }
}
