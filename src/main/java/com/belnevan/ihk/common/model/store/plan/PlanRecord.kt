/*
 * Records one deduction linked to an order, with every field required; createTime is a Long, while
 * orderCreateTime is a String.
 */
package com.belnevan.ihk.common.model.store.plan

data class PlanRecord (
    val id: String,
    val createTime: Long,
    val businessId: String,
    val orderId: String,
    val orderNo: String,
    val orderCreateTime: String,
    val methodDeduction: Int,
    val deductPoints: Int,
    val deductDesc: String,
    val orderType: Int
)
