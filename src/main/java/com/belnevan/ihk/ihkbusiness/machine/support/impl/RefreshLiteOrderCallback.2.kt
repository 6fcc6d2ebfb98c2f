package com.belnevan.ihk.ihkbusiness.machine.support.impl

import com.belnevan.ihk.common.util.ext.showOrHide
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityLightPlaceOrderBinding

/**
 * Runs after the order list refreshes, showing demolitionTv only when an order exists.
 */
internal class RefreshLiteOrderCallback(
    private val binding: ActivityLightPlaceOrderBinding,
    private val orderType: Int,
    private val impl: LightPlaceOrderSupportImpl
) : (Boolean) -> Unit {
    override fun invoke(haveOrder: Boolean) {
        binding.demolitionTv.showOrHide(haveOrder)
        // For orderType 1, stop after the visibility change; no detail is queried.
        if (orderType == 1) return
        val selectedLiteOrder = impl.liteOrderAdapter.data.firstOrNull { it.isSelected } ?: return
        // A selected order without an id is skipped.
        selectedLiteOrder.id?.let { impl.viewModel.queryOrderDetail(it) }
    }
}
