/*
 * Runs a no-argument callback when a String result arrives, discarding the string itself.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

private class DeletePrinterHostBlock(
    private val block: () -> Unit
) : suspend (String) -> Unit {
    override suspend fun invoke(result: String) {
        block()
    }
}
