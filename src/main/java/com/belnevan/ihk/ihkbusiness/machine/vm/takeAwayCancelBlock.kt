/*
 * Runs the callback once; as a suspend function it needs a coroutine.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

private suspend fun takeAwayCancelBlock(block: () -> Unit) {
    block()
}
