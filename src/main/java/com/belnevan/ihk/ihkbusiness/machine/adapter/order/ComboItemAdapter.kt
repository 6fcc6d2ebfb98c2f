/*
 * Lists the items chosen inside a combo as cart lines with name, optional surcharge, count and
 * rule names, and tints the selected line.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter.order

import android.graphics.Color
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.ext.greaterThanZero
import com.belnevan.ihk.common.model.goods.SubGoods
import com.belnevan.ihk.common.util.color
import com.belnevan.ihk.common.util.ext.gone
import com.belnevan.ihk.common.util.ext.visible
import com.belnevan.ihk.ihkbusiness.machine.R

class ComboItemAdapter(list:MutableList<SubGoods>):BaseQuickAdapter<SubGoods,BaseViewHolder>(R.layout.item_combo_shopping_cart,list){

    override fun convert(holder: BaseViewHolder, item: SubGoods) {
        val name = holder.getView<AppCompatTextView>(R.id.goods_name_tv)
        val count = holder.getView<AppCompatTextView>(R.id.goods_count_tv)
        val ruleName = holder.getView<AppCompatTextView>(R.id.rule_name_tv)
        // The surcharge is appended only when positive, for example goodsName "Cola" with price 2
        // reads "Cola(+2)".
        name.text = if (item.price.greaterThanZero()) {
            "${item.goodsName}(+${item.price})"
        } else {
            item.goodsName
        }
        count.text = "${item.count}"
        // ruleNames() is called once for the empty check and again for the text. The rule line is
        // hidden when it is empty.
        if (item.ruleNames().isEmpty()){
            ruleName.gone()
        }else{
            ruleName.visible()
            ruleName.text = "${item.ruleNames()}"
        }
        // Both branches set a background, so a recycled line never keeps the previous line's
        // selection tint.
        if (item.isSelected){
            holder.itemView.setBackgroundColor(color(com.belnevan.ihk.resource.R.color.ffffeaea))
        }else{
            holder.itemView.setBackgroundColor(Color.TRANSPARENT)
        }
    }

}
