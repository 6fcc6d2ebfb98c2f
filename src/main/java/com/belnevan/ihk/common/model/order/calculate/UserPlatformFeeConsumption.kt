/*
 * Wraps a preset platform fee and returns it unchanged as the calculated amount.
 */
package com.belnevan.ihk.common.model.order.calculate

import java.math.BigDecimal

class UserPlatformFeeConsumption(
    private val value: BigDecimal,
) : Consumption() {

    override fun calculate(): BigDecimal {
        return value
    }
}
