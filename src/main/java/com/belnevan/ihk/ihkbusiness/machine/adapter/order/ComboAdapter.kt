/*
 * Renders the rows of a combo picker from one flat SubGoods list. The type field picks the layout:
 * type 0 is a group header bound by spec, type 1 is a selectable item bound by subSpec, and type 2
 * hides the goods layout. After the type-specific binding, convert picks the row background. This
 * relies on subSpec having already set the background for unselected type 1 rows.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter.order

import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.ext.greaterThanZero
import com.belnevan.ihk.common.model.goods.SubGoods
import com.belnevan.ihk.common.util.color
import com.belnevan.ihk.common.util.string
import com.belnevan.ihk.common.util.ext.gone
import com.belnevan.ihk.common.util.ext.visible
import com.belnevan.ihk.ihkbusiness.machine.R

class ComboAdapter(list:MutableList<SubGoods>):BaseQuickAdapter<SubGoods,BaseViewHolder>(R.layout.item_goods,list) {

    override fun convert(holder: BaseViewHolder, item: SubGoods) {
        val layout = holder.getView<ConstraintLayout>(R.id.goods_layout)
        when(item.type){
            0 -> {
                layout.visible()
                spec(holder,item)
            }
            1 -> {
                layout.visible()
                subSpec(holder,item)
            }
            2 -> {
                layout.gone()
            }
        }
        // Type 2 rows get a plain white background; unselected type 1 rows keep the background
        // set in subSpec; every other row gets the grid border drawable.
        if (item.type == 2){
            holder.itemView.setBackgroundColor(color(R.color.white))
        }else if (item.type != 1 || item.count > 0){
            holder.itemView.setBackgroundResource(com.belnevan.ihk.resource.R.drawable.layer_rectangle_grid)
        }

    }
    //规格
    private fun spec(holder: BaseViewHolder, item:SubGoods){
        // The same goods_status_tv view is the min/max label here and the price label in subSpec,
        // so both methods restyle it fully.
        val specLayout = holder.getView<AppCompatTextView>(R.id.goods_status_tv)
        // Header rows never show a count tag, so it is hidden even when a recycled item row had
        // shown one.
        holder.getView<View>(R.id.tv_tag).gone()
        holder.setTextColor(R.id.goods_name_tv,color(com.belnevan.ihk.resource.R.color.ff10a6a4))
            .setText(R.id.goods_name_tv,item.combinationName)
            .setText(R.id.goods_status_tv, string(com.belnevan.ihk.resource.R.string.optional_format,item.minSelectedCount,item.maxSelectedCount))
            .run {
                specLayout.visible()
                specLayout.setBackgroundResource(com.belnevan.ihk.resource.R.drawable.shape_rectangle_gradient_12a6a3_06aba9)
                specLayout.setTextColor(color(R.color.white))
            }
    }
    //子规格
    private fun subSpec(holder: BaseViewHolder, item:SubGoods){
        val price = holder.getView<AppCompatTextView>(R.id.goods_status_tv)
        val tag = holder.getView<AppCompatTextView>(R.id.tv_tag)
        holder.setText(R.id.goods_name_tv,item.goodsName)
        //价格
        if (item.price.greaterThanZero()){
            price.visible()
            price.text = "+${item.price}"
        }else{
            price.gone()
        }
        // count > 0 marks the item as chosen, giving the price a teal gradient and white text.
        // Unchosen items instead get a light gradient row, ff333333 name text, and ee1c22 price
        // text on a transparent background.
        if (item.count > 0){
            price.setBackgroundResource(com.belnevan.ihk.resource.R.drawable.shape_rectangle_gradient_12a6a3_06aba9)
            price.setTextColor(color(R.color.white))
        }else{
            holder.itemView.setBackgroundResource(com.belnevan.ihk.resource.R.drawable.shape_rectangle_gradient_eeeeee_ffffff)
            holder.setTextColor(R.id.goods_name_tv,color(com.belvazo.merchant.machine.R.color.ff333333))
            price.setBackgroundColor(Color.TRANSPARENT)
            price.setTextColor(color(com.belnevan.ihk.resource.R.color.ee1c22))
        }

        //已点数量
        if (item.count > 0){
            // The tag shows how many of this item are chosen, for example "2". It is hidden at
            // zero.
            tag.visible()
            tag.text = "${item.count}"
        }else{
            tag.gone()
        }
        // This runs last, so a sold-out item (sellStatus 1) overrides the price styling above and
        // shows sell_out in white on b10a92, even when its price is zero and the price view was
        // hidden. Other statuses keep the earlier styling.
        when(item.sellStatus){
            1 ->{ //已售罄
                price.visible()
                price.text = string(com.belnevan.ihk.resource.R.string.sell_out)
                price.setTextColor(color(R.color.white))
                price.setBackgroundColor(color(com.belvazo.merchant.machine.R.color.b10a92))
            }
        }
    }
}
