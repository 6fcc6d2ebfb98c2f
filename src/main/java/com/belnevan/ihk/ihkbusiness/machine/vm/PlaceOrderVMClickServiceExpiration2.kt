/*
 * Calls success synchronously once; control returns to the caller right afterwards.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

suspend fun PlaceOrderVM.clickServiceExpiration2(shopId: String, success: () -> Unit) {
    success.invoke()
}
