/*
 * Debounced item click handler. It sends the tapped LiteOrder and its position, the binding, the
 * cart adapter and impl's own liteOrderAdapter to LightPlaceOrderSupportImpl.liteOrderClick.
 */
package com.belnevan.ihk.ihkbusiness.machine.support.impl

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.belnevan.ihk.common.model.light.LiteOrder
import com.belnevan.ihk.ihkbusiness.machine.adapter.ShoppingCartAdapter
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityLightPlaceOrderBinding
import com.belnevan.mercer.core.extension.getLastClickTime
import com.belnevan.mercer.core.extension.setLastClickTime

class LiteOrderItemClickListener(private val duration: Int, private val quickAdapter: BaseQuickAdapter<*, *>, private val impl: LightPlaceOrderSupportImpl, private val binding: ActivityLightPlaceOrderBinding, private val cartAdapter: ShoppingCartAdapter): OnItemClickListener{
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val currentClickTime = System.currentTimeMillis()
        // The stored time belongs to the clicked item view rather than a fixed target view, and
        // the Int duration is compared as Long.
        if (currentClickTime - view.getLastClickTime() > duration) {
            view.setLastClickTime(currentClickTime)
            // A position outside quickAdapter.data, such as 5 in a five-item list, gives null and
            // nothing runs.
            quickAdapter.data.getOrNull(position)?.apply {
                // The adapter passed is impl.liteOrderAdapter, not the adapter that raised the
                // click or quickAdapter. The item cast throws if it is not a LiteOrder.
                impl.liteOrderClick(
                    impl.liteOrderAdapter,
                    binding, cartAdapter, this as LiteOrder, position
                )
            }
        }
    }
}
