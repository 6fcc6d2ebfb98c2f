/*
 * Binds PlanRecord items to the deduction list rows; the adapter is built without data, so rows
 * appear only once records are set on it.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.plan

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.model.store.plan.PlanRecord
import com.belnevan.ihk.common.tool.YYYY_MM_DD_HH_MM_SS_3
import com.belnevan.ihk.ihkbusiness.machine.R

/**
 * One deduction record: when it was made, the order number, what was deducted and the points.
 */
class OrderBillingDeductionDetailsAdapter :
    BaseQuickAdapter<PlanRecord, BaseViewHolder>(R.layout.store_order_billing_deduction_details_item) {
    override fun convert(holder: BaseViewHolder, item: PlanRecord) {
        // deductPoints is converted with toString, so the text overload of setText is used; each
        // setText returns the holder, letting the four calls chain.
        holder.setText(R.id.tv_date, YYYY_MM_DD_HH_MM_SS_3.format(item.createTime))
            .setText(R.id.tv_no, item.orderNo)
            .setText(R.id.tv_order_details, item.deductDesc)
            .setText(R.id.tv_points, item.deductPoints.toString())
    }
}
