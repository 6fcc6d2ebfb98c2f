/*
 * Wraps a no-argument callback as a suspend String handler; the String argument is never read.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

internal fun printerStatusUpdateStep(
    block: () -> Unit,
): suspend (String) -> Unit = {
    block()
}
