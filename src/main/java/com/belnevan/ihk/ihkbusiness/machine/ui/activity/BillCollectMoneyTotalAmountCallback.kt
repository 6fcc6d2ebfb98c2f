/*
 * A total-amount callback that ignores the amount it receives.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity

import java.math.BigDecimal

object BillCollectMoneyTotalAmountCallback : (BigDecimal) -> Unit {
    override fun invoke(totalAmount: BigDecimal) {

    }
}
