/*
 * Shows the demolition view when a seat number exists and hides it otherwise.
 * TakeAwayOrderListCallback runs it after the seat list refreshes.
 */
package com.belnevan.ihk.ihkbusiness.machine.support.impl

import com.belnevan.ihk.common.util.ext.showOrHide
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityLightPlaceOrderBinding

internal class TakeAwayDemolitionCallback(private val binding: ActivityLightPlaceOrderBinding) :
    (Boolean) -> Unit {
    override fun invoke(haveSeatNo: Boolean) {
        binding.demolitionTv.showOrHide(haveSeatNo)
    }
}
