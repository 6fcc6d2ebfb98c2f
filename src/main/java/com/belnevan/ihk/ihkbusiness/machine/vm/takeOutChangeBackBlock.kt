/*
 * Runs the callback once with no arguments, from within a coroutine.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

private suspend fun takeOutChangeBackBlock(value: String, block: () -> Unit) {
    block()
}
