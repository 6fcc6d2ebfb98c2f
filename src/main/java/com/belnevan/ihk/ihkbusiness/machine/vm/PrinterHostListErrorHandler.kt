/*
 * Adapts a no-argument callback to a suspend (code, message) error handler, ignoring both values.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

private class PrinterHostListErrorHandler(
    private val error: () -> Unit
) : suspend (Int, String) -> Unit {
    override suspend fun invoke(code: Int, msg: String) {
        error()
    }
}
