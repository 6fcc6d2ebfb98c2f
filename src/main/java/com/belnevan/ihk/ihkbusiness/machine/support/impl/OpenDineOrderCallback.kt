/*
 * Works in two steps: the Long it receives goes to vm.tableDetail, whose result is handled by an
 * OpenDineOrderDetailCallback carrying this same owner, binding and orderId.
 */
package com.belnevan.ihk.ihkbusiness.machine.support.impl

import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityLightPlaceOrderBinding
import com.belnevan.ihk.ihkbusiness.machine.vm.PlaceOrderVM

internal class OpenDineOrderCallback(
    private val vm: PlaceOrderVM,
    private val owner: LightPlaceOrderSupportImpl,
    private val binding: ActivityLightPlaceOrderBinding,
    private val orderId: Long
) : (Long) -> Unit by({
    vm.tableDetail(it, OpenDineOrderDetailCallback(owner, binding, orderId))
})
