/*
 * Wraps a no-argument callback as a suspend handler, ignoring any result value.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

private class DeletePrinterDeviceBlock(
    private val block: () -> Unit
) : suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) {
        block()
    }
}
