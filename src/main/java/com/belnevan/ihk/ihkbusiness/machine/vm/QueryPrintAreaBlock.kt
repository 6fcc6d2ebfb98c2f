/*
 * Wraps a list callback as a suspend handler that accepts a nullable list of print area records.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.ihk.common.model.print.PrintHardwareAreaRecord

internal fun queryPrintAreaBlock(
    block: (List<PrintHardwareAreaRecord>) -> Unit
): suspend (List<PrintHardwareAreaRecord>?) -> Unit = { list ->
    list?.let {
        block(it)
    }
}
