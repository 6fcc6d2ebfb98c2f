/*
 * Forwards a nullable PrinterHostBean result to a callback that takes a non-null bean, so a null
 * bean calls nothing.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.ihk.common.model.print.PrinterHostBean

private class GetPrinterHostBlock(
    private val block: (PrinterHostBean) -> Unit
) : suspend (
    PrinterHostBean?,
) -> Unit {
    override suspend fun invoke(bean: PrinterHostBean?) {
        if (bean != null) block(bean)
    }
}
