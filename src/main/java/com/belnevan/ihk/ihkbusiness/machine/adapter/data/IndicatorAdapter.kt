/*
 * Binds each TurnoverRecord's title and content to the two text views of the data-center container
 * layout, chaining setText because each call returns the holder.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter.data

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.model.data.TurnoverRecord
import com.belnevan.ihk.ihkbusiness.machine.R

class IndicatorAdapter(list: MutableList<TurnoverRecord>) :
    BaseQuickAdapter<TurnoverRecord, BaseViewHolder>(
        R.layout.app_layout_data_center_kind_container, list
    ) {
    override fun convert(holder: BaseViewHolder, item: TurnoverRecord) {
        holder.setText(R.id.amount_tv, item.title)
            .setText(R.id.title_tv, item.content)
    }
}
