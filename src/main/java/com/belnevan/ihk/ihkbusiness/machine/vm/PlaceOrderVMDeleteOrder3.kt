/*
 * Runs success once, immediately, without suspending or doing other work.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

suspend fun PlaceOrderVM.deleteOrder3(success: () -> Unit) {
    success.invoke()
}
