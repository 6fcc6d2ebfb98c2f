/*
 * Calls success once and returns, without suspending or doing any other work.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

suspend fun PlaceOrderVM.cancelOrder3(success: () -> Unit) {
    success.invoke()
}
