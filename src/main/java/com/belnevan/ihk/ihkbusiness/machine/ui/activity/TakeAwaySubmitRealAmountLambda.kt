/*
 * Writes 1 into the caller's int holder when the amount is below zero, else 0, so a zero or
 * positive amount clears an earlier 1.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity

import java.math.BigDecimal
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class TakeAwaySubmitRealAmountLambda(private val isNegation: Ref.IntRef) : Lambda<Unit>(1),
	(BigDecimal) -> Unit {
	override fun invoke(it: BigDecimal) {
		isNegation.element = if (it < BigDecimal.ZERO) {
			1
		} else 0
	}
}
