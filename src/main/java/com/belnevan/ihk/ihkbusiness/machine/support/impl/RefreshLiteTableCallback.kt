/*
 * Callback that shows or hides the demolition view depending on whether a seat number exists, then
 * scrolls the seat list near the selected seat of the table detail.
 */
package com.belnevan.ihk.ihkbusiness.machine.support.impl

import com.belnevan.ihk.common.model.storefront.TableDetail
import com.belnevan.ihk.common.util.ext.showOrHide
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityLightPlaceOrderBinding
import com.belnevan.mercer.core.extension.scrollToPositionOffset

internal class RefreshLiteTableCallback(
    private val binding: ActivityLightPlaceOrderBinding,
    private val tableDetail: TableDetail
) : (Boolean) -> Unit {
    override fun invoke(haveSeatNo: Boolean) {
        binding.demolitionTv.showOrHide(haveSeatNo)
        val index = tableDetail.seatNoVOList.indexOfFirst { it.isSelected }
        // Scrolls to one position before the selected seat, so a selected index of 3 scrolls to 2.
        // Nothing scrolls when no seat is selected.
        if (index != -1) binding.seatNoRv.scrollToPositionOffset(index - 1)
    }
}
