package com.belnevan.ihk.common.model.member

import java.math.BigDecimal

/**
 * A store coupon as shown to a member: price is the display text (the amount for type 0, the
 * discount otherwise), usePrice the minimum spend.
 */
data class MemberCoupon(
    val id: Long,
    val title: String,
    val price: String,
    val usePrice: BigDecimal,
    val validity: Int,
    val limitGet: Int,
    val type: Int
)
