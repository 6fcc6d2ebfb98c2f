/*
 * Handles a fetched TableDetail for orderId. It rejects details that lack that order, switches the
 * meal type list back to its first entry, selects the matching seat and then redraws the table
 * through owner.
 */
package com.belnevan.ihk.ihkbusiness.machine.support.impl

import com.belnevan.ihk.common.model.storefront.TableDetail
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityLightPlaceOrderBinding
import com.belnevan.ihk.resource.R

internal class OpenDineOrderDetailCallback(
    private val owner: LightPlaceOrderSupportImpl,
    private val binding: ActivityLightPlaceOrderBinding,
    private val orderId: Long
) :
    (TableDetail?) -> Unit by(callback@{ detail ->
        if (detail == null || detail.seatNoVOList.orEmpty()
                .none { it.orderId == orderId.toString() }
        ) {
            showToast(R.string.order_has_been_processed)
            return@callback
        }
        // 不是第一个用餐类型时，切回第一个
        if (owner.currentMealType() != 0) {
            owner.mealTypeAdapter.let {
                val dine = it.data.getOrNull(0)
                if (dine != null) {
                    // Every selected entry is cleared and redrawn before index 0 is selected. With
                    // an empty list nothing changes.
                    it.data.forEachIndexed { index, select ->
                        if (select.isSelected) {
                            select.isSelected = false
                            it.notifyItemChanged(index)
                        }
                    }
                    dine.isSelected = true
                    it.notifyItemChanged(0)
                }
            }
        }
        /**
         * Each seat is reset first, so only the seats whose orderId matches end up selected.
         */
        detail.seatNoVOList?.forEach {
            it.isSelected = false
            if (it.orderId == orderId.toString()) it.isSelected = true
        }
        with(owner) { binding.refreshLiteTable(detail, orderId) }
    })
