package com.belnevan.ihk.ihkbusiness.machine.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.belnevan.ihk.common.model.order.OperatorGoods

class ShoppingCartAdapter(list: MutableList<Any>) : BaseProviderMultiAdapter<Any>(list) {

    override fun getItemType(data: List<Any>, position: Int): Int {
        // Every element must be OperatorGoods, or this cast throws ClassCastException. Each
        // provided type needs a registered provider.
        return (data[position] as OperatorGoods).provideType()
    }
}
