/*
 * Pairs an order's id and number with an optional list of expired goods.
 */
package com.belnevan.ihk.common.model.order

data class OrderId(
    val orderId: Long,
    val orderNo: String,
    val errorData: List<ExpiredGoods>?,
)
