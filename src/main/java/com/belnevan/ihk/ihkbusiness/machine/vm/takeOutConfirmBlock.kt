/*
 * Calls the callback exactly once, returning after it completes, from suspending code.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

private suspend fun takeOutConfirmBlock(block: () -> Unit) {
    block()
}
