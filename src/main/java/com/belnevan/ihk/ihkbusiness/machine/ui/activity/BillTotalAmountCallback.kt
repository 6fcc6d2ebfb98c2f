/*
 * A total-amount callback whose body is empty, so the amount is discarded.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity

import java.math.BigDecimal

object BillTotalAmountCallback : (BigDecimal) -> Unit {
    override fun invoke(totalAmount: BigDecimal) {}
}
