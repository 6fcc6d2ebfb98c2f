/*
 * Runs the success callback once and returns with no further work.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

suspend fun PlaceOrderVM.clearEmptySeatNo2(success: () -> Unit) {
    success.invoke()
}
