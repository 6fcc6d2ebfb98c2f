/*
 * Binds meal types to RedPointTextView rows showing the name, an order count and a red dot,
 * inverting colors for the selected row. The default data is a new mutable copy of mealTypes, so
 * changes to the adapter's list leave mealTypes unchanged.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter.ligth

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.model.light.MealTypeBean
import com.belnevan.ihk.common.model.light.mealTypes
import com.belnevan.ihk.common.util.color
import com.belnevan.ihk.ihkbusiness.machine.R
import com.belnevan.ihk.ihkbusiness.machine.view.RedPointTextView

class MealTypeAdapter(list: MutableList<MealTypeBean> = mealTypes.toMutableList()):BaseQuickAdapter<MealTypeBean,BaseViewHolder>(R.layout.item_meal_type,list) {

    override fun convert(holder: BaseViewHolder, item: MealTypeBean) {
        val tv = holder.getView<RedPointTextView>(R.id.meal_type_name_tv)
        tv.setContent(item.mealName)
        tv.showOrderCountTv(item.orderCount)
        tv.showRedPoint(item.showRed)
        holder.itemView.setBackgroundColor(resetColor(item))
        tv.setCountTvColor(color(item))
        tv.setTextColor(color(item))
    }

    /**
     * This private color takes a MealTypeBean, so the inner call with a resource Int resolves to
     * the imported color utility, not back to itself.
     */
    private fun color(item:MealTypeBean) = if (item.select) -1 else color(com.belvazo.merchant.machine.R.color.ff333333)


    /**
     * Background is the inverse of the text color above: ee1c22 when selected, -1 otherwise.
     */
    private fun resetColor(item:MealTypeBean) = if (item.select) color(com.belnevan.ihk.resource.R.color.ee1c22) else -1
}
