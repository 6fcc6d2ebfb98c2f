/*
 * Debounced item click handler. It passes the binding, the cart adapter, the tapped OperatorGoods
 * and its position to LightPlaceOrderSupportImpl.shoppingClick.
 */
package com.belnevan.ihk.ihkbusiness.machine.support.impl

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.belnevan.ihk.common.model.order.OperatorGoods
import com.belnevan.ihk.ihkbusiness.machine.adapter.ShoppingCartAdapter
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityLightPlaceOrderBinding
import com.belnevan.mercer.core.extension.getLastClickTime
import com.belnevan.mercer.core.extension.setLastClickTime

class ShoppingItemClickListener(private val duration: Int, private val quickAdapter: BaseQuickAdapter<*, *>, private val impl: LightPlaceOrderSupportImpl, private val binding: ActivityLightPlaceOrderBinding, private val cartAdapter: ShoppingCartAdapter): OnItemClickListener  {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val currentClickTime = System.currentTimeMillis()
        // Uses the time stored on the clicked item view, comparing the Int duration as Long. A gap
        // exactly equal to duration is rejected.
        if (currentClickTime - view.getLastClickTime() > duration) {
            view.setLastClickTime(currentClickTime)
            // Reads from quickAdapter.data. A position past its end, such as 3 in a three-item
            // list, yields null and the click is dropped.
            quickAdapter.data.getOrNull(position)?.apply {
                // The cast throws if the item is not OperatorGoods, and the position passed on is
                // the clicked adapter position.
                impl.shoppingClick(binding, cartAdapter, this as OperatorGoods, position)
            }
        }
    }
}
