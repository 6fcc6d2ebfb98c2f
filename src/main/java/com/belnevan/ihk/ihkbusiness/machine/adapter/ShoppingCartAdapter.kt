/*
 * Shows cart goods with one item provider per type, choosing the type from each item's
 * provideType().
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.belnevan.ihk.common.model.order.OperatorGoods

/**
 * The caller's list is handed to the base class without copying, unlike the adapters that call
 * toMutableList.
 */
class ShoppingCartAdapter(list: MutableList<OperatorGoods>) : BaseProviderMultiAdapter<OperatorGoods>(list) {

    override fun getItemType(data: List<OperatorGoods>, position: Int): Int {
        // Each provided type needs a registered provider.
        return data[position].provideType()
    }
}
