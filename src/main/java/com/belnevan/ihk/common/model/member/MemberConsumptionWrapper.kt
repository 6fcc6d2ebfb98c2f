package com.belnevan.ihk.common.model.member

import com.belnevan.ihk.common.model.order.search.SearchOrder
import java.math.BigDecimal

/**
 * One page of a member's orders together with the member's consumption totals.
 */
data class MemberConsumptionWrapper(
    val total: Int?,
    val totalAmount: BigDecimal?,
    val orderList: List<SearchOrder>?
)
