/*
 * Debounced item click handler. It passes the binding, the cart adapter, the tapped MealTypeBean
 * and its position to LightPlaceOrderSupportImpl.mealTypeClick.
 */
package com.belnevan.ihk.ihkbusiness.machine.support.impl

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.belnevan.ihk.common.model.light.MealTypeBean
import com.belnevan.ihk.ihkbusiness.machine.adapter.ShoppingCartAdapter
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityLightPlaceOrderBinding
import com.belnevan.mercer.core.extension.getLastClickTime
import com.belnevan.mercer.core.extension.setLastClickTime

class MealTypeItemClickListener(private val duration: Int, private val quickAdapter: BaseQuickAdapter<*, *>, private val impl: LightPlaceOrderSupportImpl, private val binding: ActivityLightPlaceOrderBinding, private val cartAdapter: ShoppingCartAdapter): OnItemClickListener  {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val currentClickTime = System.currentTimeMillis()
        // Compares against the time stored on the clicked item view. With duration 400, an
        // accepted tap at 3000 ms means a tap at 3300 ms is ignored.
        if (currentClickTime - view.getLastClickTime() > duration) {
            view.setLastClickTime(currentClickTime)
            // getOrNull guards the index, so a position past the end of quickAdapter.data silently
            // drops the click.
            quickAdapter.data.getOrNull(position)?.apply {
                // The position passed on is the adapter position from the click, and the cast
                // throws if the item is not a MealTypeBean.
                impl.mealTypeClick(binding, cartAdapter, this as MealTypeBean, position)
            }
        }
    }
}
