/*
 * Returns the amount given at construction unchanged, as an exemption with priority 3.
 */
package com.belnevan.ihk.order.ui.orderStatus.support.calculate

import java.math.BigDecimal

class NoMantissaExemption(private val value: BigDecimal) : Exemption(3) {
 override fun calculate(): BigDecimal = value
}
