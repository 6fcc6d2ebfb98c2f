/*
 * Wraps a no-argument callback as a suspend handler, ignoring the nullable result.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

private class EditPrintDeviceBlock(
    private val block: () -> Unit
) : suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) {
        block()
    }
}
