/*
 * Binds SubProduct entries into item_goods grid cells, where type chooses the role: 0 draws a
 * group heading through spec, 1 a selectable option through subSpec, and 2 hides the cell's
 * content. convert then picks a border drawable from the adapter position and the span count taken
 * from the RecyclerView's GridLayoutManager, as GoodsAdapter does. Type 2 cells get a plain white
 * background instead, and a cell below a type 2 cell draws its own top border.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter.order

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.model.goods.SubProduct
import com.belnevan.ihk.common.util.color
import com.belnevan.ihk.common.util.string
import com.belnevan.ihk.common.util.ext.gone
import com.belnevan.ihk.common.util.ext.visible
import com.belnevan.ihk.ihkbusiness.machine.R
import java.math.BigDecimal

class SpecificationAdapter(list: List<SubProduct>) : BaseQuickAdapter<SubProduct, BaseViewHolder>(R.layout.item_goods, list.toMutableList()) {
    override fun convert(holder: BaseViewHolder, item: SubProduct) {
        // The cast throws unless the RecyclerView uses a GridLayoutManager.
        val spanCount = (recyclerView.layoutManager as GridLayoutManager).spanCount
        val goodsLayout = holder.getView<ConstraintLayout>(R.id.goods_layout)
        // A type value other than 0, 1 or 2 skips this step entirely.
        when (item.type) {
            0 -> {// 大类
                visible(goodsLayout)
                spec(holder, item)
            }
            1 -> { // 子规格
                visible(goodsLayout)
                subSpec(holder, item)
            }
            2 -> {// 不显示
                gone(goodsLayout)
            }
        }

        // 0: 网格; 1: 上,右,下; 2: 左,下,右; 3: 底,右
        when {
            // Checked first, so a type 2 cell stays white wherever it sits in the grid.
            item.type == 2 -> {
                holder.itemView.setBackgroundColor(color(R.color.white))
            }
            holder.adapterPosition == 0 -> {
                holder.itemView.setBackgroundResource(com.belnevan.ihk.resource.R.drawable.shape_grid_cfcfcf_w_0_5)
            }
            holder.adapterPosition in 1 until spanCount -> {
                holder.itemView.setBackgroundResource(com.belnevan.ihk.resource.R.drawable.layer_rectangle_top_right_bottom)
            }
            holder.adapterPosition % spanCount == 0 -> {
                holder.itemView.setBackgroundResource(com.belnevan.ihk.resource.R.drawable.layer_rectangle_left_bottom_right)
            }
            else -> {
                // In this branch the position is at least spanCount, so the index is valid. If the
                // cell directly above is type 2 it drew no border, so this cell takes a top border
                // as well; with spanCount 4, position 6 checks position 2.
                if (data[holder.adapterPosition - spanCount].type == 2) {
                    holder.itemView.setBackgroundResource(com.belnevan.ihk.resource.R.drawable.layer_rectangle_top_right_bottom)
                } else {
                    holder.itemView.setBackgroundResource(com.belnevan.ihk.resource.R.drawable.layer_rectangle_bottom_right)
                }
            }
        }
    }

    /**
     * 大类
     */
    private fun spec(holder: BaseViewHolder, item: SubProduct) {
        // The heading always shows its status label with the minimum and maximum selection counts
        // and always hides the count tag. Its name and status label are drawn in fixed colours.
        val statusTv = holder.getView<AppCompatTextView>(R.id.goods_status_tv)
        val goodsLayout = holder.getView<ConstraintLayout>(R.id.goods_layout)
        val tagTv = holder.getView<View>(R.id.tv_tag)
        gone(tagTv)

        holder.setTextColor(R.id.goods_name_tv, color(com.belnevan.ihk.resource.R.color.ff10a6a4))
        holder.setText(R.id.goods_name_tv, item.combinationName)
                .setText(R.id.goods_status_tv, string(com.belnevan.ihk.resource.R.string.optional_format, item.minSelectedCount, item.maxSelectedCount))

        goodsLayout.setBackgroundResource(com.belnevan.ihk.resource.R.drawable.shape_rectangle_gradient_eeeeee_ffffff)
        visible(statusTv)
        statusTv.setBackgroundResource(com.belnevan.ihk.resource.R.drawable.shape_rectangle_gradient_12a6a3_06aba9)
        statusTv.setTextColor(color(R.color.white))
    }

    /**
     * 子规格
     */
    private fun subSpec(holder: BaseViewHolder, item: SubProduct) {
        val statusTv = holder.getView<AppCompatTextView>(R.id.goods_status_tv)
        val tagTv = holder.getView<AppCompatTextView>(R.id.tv_tag)
        val goodsLayout = holder.getView<ConstraintLayout>(R.id.goods_layout)
        holder.setText(R.id.goods_name_tv, item.ruleName)
        // A positive rulePrice shows as a plus-prefixed label, so 2.50 becomes +2.50. A null, zero
        // or negative price hides the label.
        item.rulePrice?.let {
            when (it > BigDecimal.ZERO) {
                true -> {
                    visible(statusTv)
                    statusTv.text = "+${item.rulePrice}"
                }
                false -> {
                    gone(statusTv)
                }
            }
        } ?: let {
            gone(statusTv)
        }

        // Both branches set the layout background, the name colour, and the status background and
        // text colour, so a recycled cell keeps nothing from its previous item. Passing 0 makes
        // the status background transparent.
        if (item.selected) {
            goodsLayout.setBackgroundResource(com.belnevan.ihk.resource.R.drawable.shape_rectangle_gradient_ff0ddad7_ff06aba9)
            holder.setTextColor(R.id.goods_name_tv, color(R.color.white))
            statusTv.setBackgroundResource(com.belnevan.ihk.resource.R.drawable.shape_rectangle_gradient_12a6a3_06aba9)
            statusTv.setTextColor(color(R.color.white))
        } else {
            goodsLayout.setBackgroundResource(com.belnevan.ihk.resource.R.drawable.shape_rectangle_gradient_eeeeee_ffffff)
            holder.setTextColor(R.id.goods_name_tv, color(com.belvazo.merchant.machine.R.color.ff333333))
            statusTv.setBackgroundColor(0)
            statusTv.setTextColor(color(com.belnevan.ihk.resource.R.color.ee1c22))
        }

        // The count tag appears only for a count of one or more.
        if (item.count > 0) {
            visible(tagTv)
            tagTv.text = "${item.count}"
        } else {
            gone(tagTv)
        }
    }

}
