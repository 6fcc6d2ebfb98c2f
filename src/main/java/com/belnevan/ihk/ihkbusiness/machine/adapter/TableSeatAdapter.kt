package com.belnevan.ihk.ihkbusiness.machine.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.belnevan.ihk.common.model.storefront.TableInfo

class TableSeatAdapter(list: MutableList<TableInfo>) : BaseProviderMultiAdapter<TableInfo>(list) {
    override fun getItemType(data: List<TableInfo>, position: Int): Int {
        // The type of each TableInfo picks the item provider.
        return data[position].type
    }
}
