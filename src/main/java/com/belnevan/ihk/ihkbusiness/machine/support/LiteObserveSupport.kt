/*
 * Contract for registering observers on a lifecycle owner that connect the place-order view model
 * to the binding and cart adapter. mealType is a function rather than an Int, so the
 * implementation can read the current meal type each time it needs it.
 */
package com.belnevan.ihk.ihkbusiness.machine.support

import androidx.lifecycle.LifecycleOwner
import com.belnevan.ihk.ihkbusiness.machine.adapter.ShoppingCartAdapter
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityLightPlaceOrderBinding
import com.belnevan.ihk.ihkbusiness.machine.vm.PlaceOrderVM

interface LiteObserveSupport {

    fun LifecycleOwner.liteObserve(binding: ActivityLightPlaceOrderBinding, shoppingCartAdapter: ShoppingCartAdapter, viewModel: PlaceOrderVM, mealType: () -> Int)
}
