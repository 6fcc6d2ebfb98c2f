/*
 * Calls success once on the caller's coroutine, then returns with nothing else done.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

suspend fun PlaceOrderVM.clearSeatNoByCacheKey2(success: () -> Unit) {
    success.invoke()
}
