/*
 * Sets the shared IntRef to 1 when the real amount is below zero, else 0; -3.50 gives 1, and 0.00
 * gives 0.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity

import java.math.BigDecimal
import kotlin.jvm.internal.Ref

class BillDineSubmitRealAmountCallback(private val isNegation: Ref.IntRef) : (BigDecimal) -> Unit {
    override fun invoke(realAmount: BigDecimal) {
        isNegation.element = if (realAmount < BigDecimal.ZERO) 1 else 0
    }
}
