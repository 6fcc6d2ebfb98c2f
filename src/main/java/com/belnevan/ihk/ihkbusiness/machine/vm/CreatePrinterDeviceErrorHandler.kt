/*
 * Adapts a message callback to a suspend (code, message) error handler, dropping the integer code.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

private class CreatePrinterDeviceErrorHandler(
    private val error: (String) -> Unit
) : suspend (Int, String) -> Unit {
    override suspend fun invoke(code: Int, msg: String) {
        error(msg)
    }
}
