/*
 * When an order result arrives, shows a fixed string-resource toast and then closes the activity;
 * the result itself is unused.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity

import com.belnevan.ihk.common.model.router.OrderResult
import kotlin.jvm.internal.Lambda

internal class PushPaidToastLambda(private val activity: BillActivity) : Lambda<Unit>(1),
	(OrderResult) -> Unit {
	override fun invoke(it: OrderResult) {
		com.belnevan.ihk.common.util.ext.showToast(com.belnevan.ihk.resource.R.string.dingdanyiwanchengzhifu)
		activity.finish()
	}
}
