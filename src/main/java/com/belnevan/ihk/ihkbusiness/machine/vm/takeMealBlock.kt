/*
 * Invokes the callback exactly once and returns once it has finished.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

private suspend fun takeMealBlock(block: () -> Unit) {
    block()
}
