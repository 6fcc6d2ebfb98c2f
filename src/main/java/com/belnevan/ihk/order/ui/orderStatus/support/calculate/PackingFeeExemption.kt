/*
 * Returns the amount given at construction unchanged, as an exemption with priority 2.
 */
package com.belnevan.ihk.order.ui.orderStatus.support.calculate

import java.math.BigDecimal

class PackingFeeExemption(private val value: BigDecimal) : Exemption(2) {
 override fun calculate(): BigDecimal = value
}
