/*
 * Ignores its Long argument and asks the activity's view model to query the print area.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity

import kotlin.jvm.internal.Lambda

internal class PrintAreaQueryLambda(private val activity: BillActivity) : Lambda<Unit>(1),
	(Long) -> Unit {
	override fun invoke(it: Long) {
		activity.viewModel().queryPrintArea()
	}
}
