/*
 * Runs the success callback once, immediately, and then returns to the caller.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

suspend fun PlaceOrderVM.changeBack2(success: () -> Unit) {
    success()
}
