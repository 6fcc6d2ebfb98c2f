/*
 * Binds each Payment to the shared item_payment row, showing payWayName and styling the row as
 * selected or not from isSelected.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter.bill

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.model.bill.Payment
import com.belnevan.ihk.common.util.color
import com.belnevan.ihk.ihkbusiness.machine.R

class PaymentAdapter(list: MutableList<Payment>) :
    BaseQuickAdapter<Payment, BaseViewHolder>(R.layout.item_payment, list) {
    override fun convert(holder: BaseViewHolder, item: Payment) {
        holder.setText(R.id.payment_tv, item.payWayName)
        // Styling is recomputed on every bind, and the unselected branch resets both background
        // and text color. This way a recycled view never carries over another row's selected
        // styling.
        if (item.isSelected) {
            holder.itemView.setBackgroundResource(com.belnevan.ihk.resource.R.drawable.shape_rectangle_ffe01515_c2)
            holder.setTextColor(R.id.payment_tv, color(R.color.white))
        } else {
            holder.itemView.setBackgroundResource(com.belnevan.ihk.resource.R.drawable.shape_rectangle_f5f5f5_bg_line_d9d9d9_c2)
            holder.setTextColor(R.id.payment_tv, color(com.belvazo.merchant.machine.R.color.ff666666))
        }
    }
}
