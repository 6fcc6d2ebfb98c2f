/*
 * Pairs a mutable status, required by StoreModel, with an optional decimal value.
 */
package com.belnevan.ihk.common.model.authenticator

import java.math.BigDecimal

data class DiscountModel(
	override var status: Int,
	val value: BigDecimal?
) :StoreModel
