/*
 * Runs the given callback a single time from within a coroutine context.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

private suspend fun takeOutCancelBlock(block: () -> Unit) {
    block()
}
