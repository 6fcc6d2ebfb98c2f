/*
 * Records whether an amount is negative by writing 1 or 0 into an int holder passed in by the
 * caller.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity

import java.math.BigDecimal
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class DineSubmitRealAmountLambda(private val isNegation: Ref.IntRef) : Lambda<Unit>(1),
	(BigDecimal) -> Unit {
	override fun invoke(it: BigDecimal) {
		// Compares by value, so -0.01 gives 1 and 0.00 gives 0.
		isNegation.element = if (it < BigDecimal.ZERO) {
			1
		} else 0
	}
}
