/*
 * Value holder for an order's time, id, number, play flag and print marker.
 */
package com.belnevan.ihk.common.model.order

data class Order(
    val orderTime: Long,
    val orderId: String,
    val orderNo: String,
    val playStatus: Boolean,
    val isPrint: Int,
)
