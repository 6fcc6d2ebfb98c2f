/*
 * Sets the caller's int holder to 1 for a negative amount and to 0 otherwise.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity

import java.math.BigDecimal
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class TakeAwayPrintRealAmountLambda(private val isNegation: Ref.IntRef) : Lambda<Unit>(1),
	(BigDecimal) -> Unit {
	override fun invoke(it: BigDecimal) {
		// The comparison ignores scale, so 0.00 yields 0.
		isNegation.element = if (it < BigDecimal.ZERO) {
			1
		} else 0
	}
}
