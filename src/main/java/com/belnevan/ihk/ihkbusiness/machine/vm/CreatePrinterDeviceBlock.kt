/*
 * Wraps a no-argument callback as a suspend handler that discards the result.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

private class CreatePrinterDeviceBlock(
    private val block: () -> Unit
) : suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) {
        block()
    }

}
