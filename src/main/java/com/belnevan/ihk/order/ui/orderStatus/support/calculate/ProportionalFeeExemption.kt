/*
 * Returns the amount given at construction unchanged, also at priority 2.
 */
package com.belnevan.ihk.order.ui.orderStatus.support.calculate

import java.math.BigDecimal

class ProportionalFeeExemption(private val value: BigDecimal) : Exemption(2) {
 override fun calculate(): BigDecimal = value
}
