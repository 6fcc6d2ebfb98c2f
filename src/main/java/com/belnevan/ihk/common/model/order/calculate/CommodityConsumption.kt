/*
 * Computes the goods amount as a Consumption, either from an OrderDetail or by summing quantity
 * times unit price over a goods list. The amount is worked out on the first calculate() call and
 * then kept.
 */
package com.belnevan.ihk.common.model.order.calculate

import com.belnevan.ihk.common.model.order.DetailVO
import com.belnevan.ihk.common.model.order.GoodsOrderDesc
import com.belnevan.ihk.common.model.order.OrderDetail
import java.math.BigDecimal

/**
 * @Desc 商品消费
 */
class CommodityConsumption(
    private val input: OrderDetail? = null,
    private val goodsList: List<GoodsOrderDesc>? = null
) : Consumption() {
    /**
     * An order takes precedence over the goods list, and with neither the sum stays zero; e.g. 2 ×
     * 3.50 + 1 × 4 gives 11.00.
     */
    private val value: BigDecimal by lazy {
        input?.let {
            orderDetailConvertBigDecimal(it)
        } ?: run {
            var sum = BigDecimal.ZERO
            goodsList?.forEach { goodsOrderDesc ->
                sum = sum.add(BigDecimal.valueOf(goodsOrderDesc.num().toLong())
                    .multiply(goodsOrderDesc.price()))
            }
            sum
        }
    }

    companion object {
        fun orderDetailConvertBigDecimal(value: OrderDetail): BigDecimal {
            // At status 0 the total is read from the first detail entry; a missing entry or an
            // unparsable value falls back to zero.
            return if (value.orderStatus == 0) {
                try {
                    BigDecimal(
                        (value.detailVOList[0] as DetailVO).totalAmount
                            .toString()
                    )
                } catch (e: Exception) {
                    BigDecimal.ZERO
                }
            } else {
                value.totalAmount
            }
        }
    }

    override fun calculate(): BigDecimal {
        return value
    }
}
