/*
 * Renders each Discount as one text row in the shared item_payment layout. The row shows
 * discountText, and its background and text color switch on the item's selected flag.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter.bill

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.model.bill.Discount
import com.belnevan.ihk.common.util.color
import com.belnevan.ihk.ihkbusiness.machine.R

class DiscountAdapter(list: MutableList<Discount>) :
    BaseQuickAdapter<Discount, BaseViewHolder>(R.layout.item_payment, list) {
    override fun convert(holder: BaseViewHolder, item: Discount) {
        holder.setText(R.id.payment_tv, item.discountText)
        // Both branches set background and text color because row views are recycled. Without the
        // else branch, a reused row would keep a previous item's selected look.
        if (item.selected) {
            holder.itemView.setBackgroundResource(com.belnevan.ihk.resource.R.drawable.shape_rectangle_fff1f1_line_ffc9c9_c2)
            holder.setTextColor(R.id.payment_tv, color(com.belnevan.ihk.resource.R.color.ee1c22))
        } else {
            holder.itemView.setBackgroundResource(com.belnevan.ihk.resource.R.drawable.shape_rectangle_ffffffff_c2)
            holder.setTextColor(R.id.payment_tv, color(com.belvazo.merchant.machine.R.color.ff333333))
        }
    }
}
