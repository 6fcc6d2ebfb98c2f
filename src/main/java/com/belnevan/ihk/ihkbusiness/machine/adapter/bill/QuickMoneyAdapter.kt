/*
 * Shows each QuickMoneyBean's moneyText in the item_payment row with one fixed background and no
 * selected state. Setting the drawable in convert gives every bound row this background whatever
 * the layout declares.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter.bill

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.model.bill.QuickMoneyBean
import com.belnevan.ihk.ihkbusiness.machine.R

class QuickMoneyAdapter(list: MutableList<QuickMoneyBean>) :
    BaseQuickAdapter<QuickMoneyBean, BaseViewHolder>(R.layout.item_payment, list) {
    override fun convert(holder: BaseViewHolder, item: QuickMoneyBean) {
        holder.setText(R.id.payment_tv, item.moneyText)
        holder.itemView.setBackgroundResource(com.belnevan.ihk.resource.R.drawable.shape_rectangle_fff5f5f5_c2)
    }
}
