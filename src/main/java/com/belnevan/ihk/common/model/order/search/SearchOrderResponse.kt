/*
 * Carries a search result: a total count and the returned orders, which may be null.
 */
package com.belnevan.ihk.common.model.order.search

data class SearchOrderResponse(
    val total: Int,
    val orderList: List<SearchOrder>?,
)
