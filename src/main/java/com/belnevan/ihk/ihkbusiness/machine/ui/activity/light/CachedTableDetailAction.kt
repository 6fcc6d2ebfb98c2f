/*
 * Requests table detail for a meal mode id, passing the diner cache key from the activity's view
 * model as seat number.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.light

import com.belnevan.ihk.ihkbusiness.machine.vm.PlaceOrderVM

private class CachedTableDetailAction(private val vm: PlaceOrderVM, private val activity: LightPlaceOrderActivity) :
    Function1<Long, Unit> {
    override fun invoke(mealModeId: Long) {
        vm.tableDetail(seatId = mealModeId, seatNo = activity.viewModel().dinerCacheKey())
    }
}
