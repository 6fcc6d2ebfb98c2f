/*
 * Stores 1 in the shared IntRef for a negative amount, otherwise 0; -1 gives 1.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity

import java.math.BigDecimal
import kotlin.jvm.internal.Ref

class BillPrintNegationCallback(private val isNegation: Ref.IntRef) : (BigDecimal) -> Unit {
    override fun invoke(amount: BigDecimal) {
        isNegation.element = if (amount < BigDecimal.ZERO) 1 else 0
    }
}
