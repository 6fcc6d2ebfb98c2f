/*
 * Builds a quick-money list adapter from the shared moneyList and attaches a diff callback before
 * returning it.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity

import com.belnevan.ihk.common.model.bill.moneyList
import com.belnevan.ihk.ihkbusiness.machine.adapter.bill.QuickMoneyAdapter
import com.belnevan.ihk.ihkbusiness.machine.adapter.callback.QuickMoneyCallback
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Being an object, one instance serves all callers, yet each invoke builds a new adapter.
 */
internal object QuickMoneyAdapterFactory : Lambda<QuickMoneyAdapter>(0),
	Function0<QuickMoneyAdapter> {
	override fun invoke(): QuickMoneyAdapter {
		val quickMoneyAdapter = QuickMoneyAdapter(moneyList)
		quickMoneyAdapter.setDiffCallback(QuickMoneyCallback())
		return quickMoneyAdapter
	}
}
