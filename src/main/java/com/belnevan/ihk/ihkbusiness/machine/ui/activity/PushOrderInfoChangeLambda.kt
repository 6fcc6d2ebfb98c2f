/*
 * Hands each received order result, unchanged, to the activity's orderInfoChange method.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity

import com.belnevan.ihk.common.model.router.OrderResult
import kotlin.jvm.internal.Lambda

internal class PushOrderInfoChangeLambda(private val activity: BillActivity) : Lambda<Unit>(1),
	(OrderResult) -> Unit {
	override fun invoke(it: OrderResult) {
		activity.orderInfoChange(it)
	}
}
