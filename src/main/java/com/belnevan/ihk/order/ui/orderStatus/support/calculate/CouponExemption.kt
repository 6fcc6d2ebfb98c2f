/*
 * Returns the amount given at construction unchanged, as an exemption with priority 0.
 */
package com.belnevan.ihk.order.ui.orderStatus.support.calculate

import java.math.BigDecimal

class CouponExemption(private val value: BigDecimal) : Exemption(0) {
 override fun calculate(): BigDecimal = value
}
