/*
 * Holds an optional text rule for each of dineIn, takeout and takeoutDelivery.
 */
package com.belnevan.ihk.common.model.store.plan

data class DeductRule(
    val dineIn: String?,
    val takeout: String?,
    val takeoutDelivery: String?
)
