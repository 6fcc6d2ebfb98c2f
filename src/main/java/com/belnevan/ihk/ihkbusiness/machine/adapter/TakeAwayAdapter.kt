/*
 * Binds each takeaway order into a tile that shows its pickup number and an optional red-point
 * marker, and highlights the tile in red when the order is selected.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.model.storefront.TakeAwayOrder
import com.belnevan.ihk.common.util.color
import com.belnevan.ihk.ihkbusiness.machine.R
import com.belnevan.ihk.ihkbusiness.machine.view.RedPointTextView
import com.belvazo.merchant.machine.R as MerchantR
import com.belnevan.ihk.resource.R as ResR

class TakeAwayAdapter(list: MutableList<TakeAwayOrder>) :
    BaseQuickAdapter<TakeAwayOrder, BaseViewHolder>(R.layout.item_take_away, list) {

    override fun convert(holder: BaseViewHolder, item: TakeAwayOrder) {
        val tvTakeMealNo: RedPointTextView = holder.getView(R.id.take_meal_no_tv)
        tvTakeMealNo.setContent(item.takeMealNo.toString())
        tvTakeMealNo.showRedPoint(item.isShowRed)

        // Both branches set the background and the text color, so a recycled tile never keeps
        // another order's selection look.
        if (item.isSelected) {
            holder.itemView.setBackgroundColor(color(ResR.color.ee1c22))
            tvTakeMealNo.setTextColor(color(R.color.white))
        }else {
            holder.itemView.setBackgroundColor(color(R.color.white))
            tvTakeMealNo.setTextColor(color(MerchantR.color.ff333333))
        }
    }
}
