/*
 * On an order result, closes the activity when the cached futurePay flag equals 1, otherwise
 * launches home; the result itself is ignored.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity

import com.belnevan.ihk.common.model.router.OrderResult
import com.belnevan.ihk.ihkbusiness.machine.help.SystemCache
import kotlin.jvm.internal.Lambda

internal class PushFuturePayLambda(private val activity: BillActivity) : Lambda<Unit>(1),
	(OrderResult) -> Unit {
	override fun invoke(it: OrderResult) {
		val futurePay = SystemCache.futurePay
		// A null flag or any other value, such as 0, takes the home branch.
		if (futurePay != null && futurePay == 1) {
			activity.finish()
		} else {
			activity.launcherHome()
		}
	}
}
