/*
 * Holds an order id, seat id and cache key, with no Parcelable support.
 */
package com.belnevan.ihk.common.model.order

data class ChangeTableResult(
    val orderId: Long,
    val seatId: Long,
    val cacheKey: String,
)
