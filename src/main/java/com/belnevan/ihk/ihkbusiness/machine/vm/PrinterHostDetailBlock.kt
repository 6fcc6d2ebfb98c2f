/*
 * Forwards a PrinterHostBean result to the callback only when it is not null; a null result does
 * nothing.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.ihk.common.model.print.PrinterHostBean

private class PrinterHostDetailBlock(
    private val block: (PrinterHostBean) -> Unit
) : suspend (PrinterHostBean?) -> Unit {
    override suspend fun invoke(bean: PrinterHostBean?) {
        if (bean != null) block(bean)
    }
}
