/*
 * Requests table detail for a meal mode id with showSelect turned off and no seat number passed.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.light

import com.belnevan.ihk.ihkbusiness.machine.vm.PlaceOrderVM

private class PlainTableDetailAction(private val vm: PlaceOrderVM) : (Long) -> Unit {
    override fun invoke(mealModeId: Long) {
        vm.tableDetail(seatId = mealModeId, showSelect = false)
    }
}
