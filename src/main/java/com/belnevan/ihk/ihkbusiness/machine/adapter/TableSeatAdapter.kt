package com.belnevan.ihk.ihkbusiness.machine.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.belnevan.ihk.common.model.storefront.TableInfo

class TableSeatAdapter(list: MutableList<Any>) : BaseProviderMultiAdapter<Any>(list) {
    override fun getItemType(data: List<Any>, position: Int): Int {
        // Every element must be TableInfo; its type picks the item provider.
        return (data[position] as TableInfo).type
    }
}
