/*
 * Binds goods categories into a grid and draws border drawables that depend on each cell's grid
 * position. Selected categories are highlighted with a gradient. A visibility icon shows on
 * categories whose show() is true. Tapping the icon shows a toast, throttled to at most one toast
 * per 500 ms for that view. The adapter reads the span count from the RecyclerView's layout
 * manager on each bind, so it must be attached to a GridLayoutManager.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter.order

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.model.goods.GoodsType
import com.belnevan.ihk.common.util.color
import com.belnevan.ihk.common.util.ext.showOrHide
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.ihkbusiness.machine.R
import com.belnevan.mercer.core.extension.lastClickTime

class GoodTypeAdapter(list:MutableList<GoodsType>):BaseQuickAdapter<GoodsType,BaseViewHolder>(R.layout.item_goods_type,list) {

    override fun convert(holder: BaseViewHolder, item: GoodsType) {
        // The cast throws if the RecyclerView uses any other layout manager.
        val spanCount = (recyclerView.layoutManager as GridLayoutManager).spanCount
        val typeName = holder.getView<AppCompatTextView>(R.id.goods_type_tv)
        val show = holder.getView<AppCompatImageView>(R.id.goods_show_tv)
        typeName.text = item.typeName
        // With spanCount 4: position 0 gets the full grid border, positions 1–3 (rest of the first
        // row) get top_right_bottom, positions 4 and 8 (first column) get left_bottom_right, and
        // positions such as 5 or 6 get bottom_right.
        when {
            holder.bindingAdapterPosition == 0 -> {
                holder.itemView.setBackgroundResource(com.belnevan.ihk.resource.R.drawable.layer_rectangle_grid)
            }
            holder.bindingAdapterPosition in 1 until spanCount -> {
                holder.itemView.setBackgroundResource(com.belnevan.ihk.resource.R.drawable.layer_rectangle_top_right_bottom)
            }
            else ->{
                if (holder.bindingAdapterPosition % spanCount == 0)
                    holder.itemView.setBackgroundResource(com.belnevan.ihk.resource.R.drawable.layer_rectangle_left_bottom_right)
                else
                    holder.itemView.setBackgroundResource(com.belnevan.ihk.resource.R.drawable.layer_rectangle_bottom_right)
            }
        }

        // Selected categories get the blue gradient with white text. Others get the light gradient
        // with ff333333 text.
        if (item.isSelected){
            typeName.setBackgroundResource(com.belnevan.ihk.resource.R.drawable.shape_rectangle_gradient_0da1da_0381b3)
            typeName.setTextColor(color(R.color.white))
        }else{
            typeName.setBackgroundResource(com.belnevan.ihk.resource.R.drawable.shape_rectangle_gradient_eeeeee_ffffff)
            typeName.setTextColor(color(com.belvazo.merchant.machine.R.color.ff333333))
        }

        show.showOrHide(item.show())
        // The listener is replaced on every bind, and its click time is kept per view through the
        // lastClickTime extension.
        show.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Clicks within 500 ms of the last handled click are ignored, and ignored clicks do
            // not update the time. For example, clicks at 1000, 1300 and 1600 ms show toasts at
            // 1000 and 1600, since 1300 − 1000 = 300 and 1600 − 1000 = 600.
            if (currentTimeMillis - show.lastClickTime > 500) {
                show.lastClickTime = currentTimeMillis
                showToast(com.belnevan.ihk.resource.R.string.user_side_invisible_categories)
            }
        }
    }
}
