/*
 * Holds canteen and takeout charge amounts with their type codes; only takeoutCharge is mutable.
 */
package com.belnevan.ihk.common.model.core

data class ChargeRuleDataResult(
    val businessId: Any,
    val canteenCharge: Double,
    val canteenType: Int,
    val id: Any,
    var takeoutCharge: Double,
    val takeoutType: Int
)
