/*
 * Executes the given callback a single time; callable only from suspending code.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

private suspend fun takeOutTakeMealBlock(block: () -> Unit) {
    block()
}
