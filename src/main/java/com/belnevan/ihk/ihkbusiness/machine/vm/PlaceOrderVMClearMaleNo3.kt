/*
 * Invokes block exactly once; any exception it throws passes to the caller.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

suspend fun PlaceOrderVM.clearMaleNo3(block: () -> Unit) {
    block.invoke()
}
