/*
 * Builds a priority-1 exemption either from a fixed result (fix) or from an input to subtract from
 * a consumption total (dynamic); whichever side was not given is derived from the other and the
 * consumption.
 */
package com.belnevan.ihk.order.ui.orderStatus.support.calculate

import com.belnevan.ihk.common.model.order.calculate.CommodityConsumption

import java.math.BigDecimal

class StoreDiscountsExemption private constructor(
	private val finalValue: BigDecimal? = null,
	private val input: BigDecimal? = null,
	private val consumption: BigDecimal
) : Exemption(1) {

	companion object {
		fun fix(value: BigDecimal, consumption: BigDecimal) =
			StoreDiscountsExemption(
				finalValue = value,
				consumption = consumption
			)

		fun dynamic(input: BigDecimal, consumption: CommodityConsumption) =
			StoreDiscountsExemption(
				input = input,
				consumption = consumption.calculate()
			)
	}

	/**
	 * E.g. consumption 100 with input 30 gives 70; built by fix with 70 and 100, input() returns
	 * 30.
	 */
	override fun calculate(): BigDecimal = finalValue ?: consumption.subtract(input ?: BigDecimal.ZERO)

	fun input(): BigDecimal = input ?: consumption.subtract(finalValue ?: BigDecimal.ZERO)

}
