package com.belnevan.ihk.ihkbusiness.machine.adapter.data

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.model.data.DataCoreDesc
import com.belnevan.ihk.ihkbusiness.machine.R

/**
 * One row per indicator: its name and the text that explains it, both string resources.
 */
class IndicatorDescriptionAdapter(list: List<DataCoreDesc>) :
    BaseQuickAdapter<DataCoreDesc, BaseViewHolder>(R.layout.order_item_date_core_desc, list.toMutableList()) {
    override fun convert(holder: BaseViewHolder, item: DataCoreDesc) {
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_desc, item.desc)
    }
}
