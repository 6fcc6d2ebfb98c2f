/*
 * Invokes the callback once; it must be called from a coroutine.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

private suspend fun updatePrintStatusBlock(block: () -> Unit) {
    block()
}
