/*
 * Calls success exactly once and returns; the callback runs before this function ends.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

suspend fun PlaceOrderVM.changeBusinessDelivery2(eatWay: String, success: () -> Unit) {
    success()
}
