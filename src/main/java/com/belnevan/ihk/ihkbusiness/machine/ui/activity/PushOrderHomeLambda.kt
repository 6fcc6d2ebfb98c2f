/*
 * Sends the bill activity to its home screen whenever an order result arrives, ignoring the
 * result's content.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity

import com.belnevan.ihk.common.model.router.OrderResult
import kotlin.jvm.internal.Lambda

internal class PushOrderHomeLambda(private val activity: BillActivity) : Lambda<Unit>(1),
	(OrderResult) -> Unit {
	override fun invoke(it: OrderResult) {
		activity.launcherHome()
	}
}
