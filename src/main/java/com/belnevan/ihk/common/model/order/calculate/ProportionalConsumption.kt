/*
 * Computes a fee as a percentage of another Consumption's total, or returns a fixed amount. In the
 * fixed case the percentage is still kept for display through proportion().
 */
package com.belnevan.ihk.common.model.order.calculate

import com.belnevan.ihk.common.tool.format

import java.math.BigDecimal

class ProportionalConsumption private constructor(
    private val finalValue: BigDecimal? = null,
    private val commodityConsumption: Consumption? = null,
    private val proportion: BigDecimal? = null,
) : Consumption() {

    override fun calculate(): BigDecimal {
        // Commodity 20 at ratio 3 gives 20 × 0.03 = 0.6. A zero or null ratio gives zero, but any
        // other result below 0.01, such as 0.2 at ratio 3 = 0.006, is raised to 0.01.
        return finalValue ?: commodityConsumption.let { commodityConsumption ->
            val commodity = commodityConsumption?.calculate() ?: BigDecimal.ZERO
            val ratio = proportion ?: BigDecimal.ZERO
            if (ratio.compareTo(BigDecimal.ZERO) == 0) BigDecimal.ZERO
            else BigDecimal("0.01").coerceAtLeast(commodity.multiply(ratio.divide(BigDecimal.valueOf(100))))
        }
    }

    fun proportion(): String = (proportion ?: BigDecimal.ZERO).format("000")

    companion object {
        fun fixed(
            input: BigDecimal,
            scale: BigDecimal?,
        ): ProportionalConsumption {
            // The scale is only stored for proportion(); calculate() returns input unchanged.
            return ProportionalConsumption(finalValue = input, proportion = scale)
        }

        fun preview(
            consumption: Consumption,
            scale: BigDecimal,
        ): ProportionalConsumption {
            return ProportionalConsumption(commodityConsumption = consumption, proportion = scale)
        }
    }
}
