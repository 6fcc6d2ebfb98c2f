/*
 * Invokes the supplied callback once; callers must be inside a coroutine.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

private suspend fun takeOutCompletedBlock(block: () -> Unit) {
    block()
}
