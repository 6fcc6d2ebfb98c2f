/*
 * Holds the four nullable strings that one timeline row displays.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter.order.history

data class OrderTimeLine(
    val userName: String?,
    val action: String?,
    val tradeNumber: String?,
    val timeOrPhone: String?
)
