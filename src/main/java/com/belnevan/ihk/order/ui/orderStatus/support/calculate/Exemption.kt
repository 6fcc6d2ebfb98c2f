/*
 * Sealed base for this package's amounts: keeps the priority each subclass passes in and reports
 * it from priority().
 */
package com.belnevan.ihk.order.ui.orderStatus.support.calculate

import com.belnevan.ihk.common.model.order.calculate.OnCalculate
import com.belnevan.ihk.common.model.order.calculate.OnPriority

sealed class Exemption(private var priority: Int) : OnCalculate, OnPriority {

	override fun priority(): Int = priority

}
