/*
 * Callback that ignores its take-away flag and scrolls the seat list to the lite order that the
 * adapter reports as selected.
 */
package com.belnevan.ihk.ihkbusiness.machine.support.impl

import com.belnevan.ihk.common.ext.selected
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityLightPlaceOrderBinding
import com.belnevan.mercer.core.extension.scrollToPositionOffset

internal class MoreOrderPopupScrollCallback(
    private val impl: LightPlaceOrderSupportImpl,
    private val binding: ActivityLightPlaceOrderBinding,
) : (Boolean) -> Unit {
    override fun invoke(haveTakeAway: Boolean) {
        val selectIndex = impl.liteOrderAdapter.data.selected()
        // Does not scroll when no index is selected, whether that is reported as null or as -1.
        if (selectIndex != null && selectIndex != -1) binding.seatNoRv.scrollToPositionOffset(
            selectIndex
        )
    }
}
