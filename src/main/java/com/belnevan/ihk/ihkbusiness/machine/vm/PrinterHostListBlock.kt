/*
 * Adapts a non-suspend callback on printer hosts into a suspend lambda that forwards the list
 * unchanged.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.ihk.common.model.print.PrinterHostBean

internal fun printerHostListBlock(
    block: (List<PrinterHostBean>) -> Unit
): suspend (List<PrinterHostBean>) -> Unit = { list ->
    block(list)
}
