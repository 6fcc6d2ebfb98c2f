/*
 * Returns its constructor amount as a priority-0 exemption and formats an optional ratio for
 * display.
 */
package com.belnevan.ihk.order.ui.orderStatus.support.calculate

import com.belnevan.ihk.common.tool.format

import java.math.BigDecimal

class TakeawayDiscountExemption(
	private val value: BigDecimal,
	private val ratio: BigDecimal? = null
) : Exemption(0) {

	override fun calculate(): BigDecimal = value

	/**
	 * The ratio is divided by ten before formatting, so 85 becomes 8.5; a null ratio gives null.
	 */
	fun ratio(): String? = ratio?.divide(BigDecimal.TEN)?.format("000.0")
}
