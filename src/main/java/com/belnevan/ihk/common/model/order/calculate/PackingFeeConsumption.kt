/*
 * Computes a packing fee either as a fixed amount or as the sum of quantity times packing price
 * over a goods list. The two factories each set exactly one of these sources.
 */
package com.belnevan.ihk.common.model.order.calculate

import com.belnevan.ihk.common.model.order.GoodsOrderDesc

import java.math.BigDecimal

class PackingFeeConsumption private constructor(
    private val finalValue: BigDecimal? = null,
    private val goodsList: List<GoodsOrderDesc>? = null,
) : Consumption() {

    override fun calculate(): BigDecimal {
        // A fixed value wins. Otherwise 2 goods at 1.5 plus 1 at 0.5 give 3.5, and with neither
        // source the fee is zero.
        return finalValue ?: goodsList?.fold(BigDecimal.ZERO, { v, it ->
            BigDecimal
                .valueOf(it.num().toLong())
                .multiply(BigDecimal("${it.goodsOtherPrice()}"))
                .add(v)
        }) ?: BigDecimal.ZERO
    }

    companion object {
        fun fixed(
            input: BigDecimal,
        ): PackingFeeConsumption {
            return PackingFeeConsumption(finalValue = input)
        }

        fun preview(
            input: List<GoodsOrderDesc>,
        ): PackingFeeConsumption {
            return PackingFeeConsumption(goodsList = input)
        }
    }
}
