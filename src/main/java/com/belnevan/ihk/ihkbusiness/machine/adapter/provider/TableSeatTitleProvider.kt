/*
 * Binds area header rows in the same TableInfo list as view type 0 with its own layout, showing
 * only item.areaName in R.id.tv.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.model.storefront.TableInfo
import com.belnevan.ihk.ihkbusiness.machine.R

class TableSeatTitleProvider(
    override val itemViewType: Int=0,
    override val layoutId: Int= R.layout.order_doshoku_table_area
) : BaseItemProvider<TableInfo>() {


    override fun convert(helper: BaseViewHolder, item: TableInfo) {
        helper.setText(R.id.tv, item.areaName)
    }
}
