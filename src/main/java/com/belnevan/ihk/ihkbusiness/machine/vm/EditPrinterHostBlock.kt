/*
 * Runs a no-argument callback on a String result, which is itself discarded.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

private class EditPrinterHostBlock(
    private val block: () -> Unit
) : suspend (String) -> Unit {
    override suspend fun invoke(result: String) {
        block()
    }
}
