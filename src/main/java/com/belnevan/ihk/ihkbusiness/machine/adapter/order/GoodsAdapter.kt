/*
 * Binds each Goods item into an item_goods grid cell showing its name, a status label, a count
 * tag, a visibility icon and a member tag. convert reads the span count from the RecyclerView's
 * GridLayoutManager and hands it to setItemViewBackground, which picks a border drawable from the
 * cell's position. The status label follows a fixed precedence: sold out first, then selected,
 * then a minimum purchase above one. Taps on the visibility icon show a toast, throttled per view.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter.order

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.model.goods.Goods
import com.belnevan.ihk.common.util.color
import com.belnevan.ihk.common.util.string
import com.belnevan.ihk.common.util.ext.gone
import com.belnevan.ihk.common.util.ext.showOrHide
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.common.util.ext.visible
import com.belnevan.ihk.ihkbusiness.machine.R
import com.belnevan.mercer.core.extension.lastClickTime

class GoodsAdapter(list: List<Goods>) : BaseQuickAdapter<Goods, BaseViewHolder>(R.layout.item_goods, list.toMutableList()) {
    override fun convert(holder: BaseViewHolder, item: Goods) {
        // Requires the attached RecyclerView to use a GridLayoutManager; with any other layout
        // manager this cast throws.
        val spanCount = (recyclerView.layoutManager as GridLayoutManager).spanCount
        val statusTv = holder.getView<AppCompatTextView>(R.id.goods_status_tv)
        val tagTv = holder.getView<AppCompatTextView>(R.id.tv_tag)
        val showTv = holder.getView<AppCompatImageView>(R.id.goods_show_tv)
        val vipTagIv = holder.getView<AppCompatImageView>(R.id.vip_tag_iv)
        holder.setText(R.id.goods_name_tv, item.goodsName)
        setItemViewBackground(holder, spanCount)
        showOrHide(showTv, item.show())
        // Sold out wins over selected, so a sold-out item never shows its count tag even when it
        // is selected.
        when {
            item.isSellOut -> {
                visible(statusTv)
                statusTv.setBackgroundColor(color(com.belvazo.merchant.machine.R.color.b10a92))
                statusTv.text = string(com.belnevan.ihk.resource.R.string.sell_out)
                statusTv.setTextColor(color(R.color.white))
                gone(tagTv)
            }
            item.selected -> {
                gone(statusTv)
                // A selected item whose count is zero or less shows neither the status label nor
                // the tag.
                if (item.count > 0) {
                    visible(tagTv)
                    tagTv.text = "${item.count}"
                } else {
                    gone(tagTv)
                }
            }
            else -> {
                // 产品限购
                if ((item.minimumPurchase ?: 1) > 1) {
                    // Reached only when the minimum is 2 or more, with a null minimum counting as
                    // 1; a minimum of 3 puts 3 into the formatted text.
                    visible(statusTv)
                    statusTv.text = string(com.belnevan.ihk.resource.R.string.order_minimum_purchase_format, item.minimumPurchase ?: 1)
                    statusTv.setTextColor(color(com.belnevan.ihk.resource.R.color.ee1c22))
                    gone(tagTv)
                } else {
                    gone(statusTv)
                    gone(tagTv)
                }

            }
        }

        //处理显示点击事件
        showTv.setOnClickListener {
            val time = System.currentTimeMillis()
            // lastClickTime is kept on the view, and a tap less than 500 ms after the last
            // accepted one is dropped, so taps at 1000, 1300 and 1600 ms toast at 1000 and 1600
            // only.
            if (time - showTv.lastClickTime > 500) {
                showTv.lastClickTime = time
                // goodsType 1 gets the package message, and every other type gets the product
                // message.
                showToast(if (item.goodsType == 1) string(com.belnevan.ihk.resource.R.string.no_visible_packages_on_the_user_side) else string(com.belnevan.ihk.resource.R.string.products_not_visible_on_user_side))

            }

        }
        showOrHide(vipTagIv, item.memberGoods())
    }

    /**
     * Position 0 gets the full grid, the rest of the first row gets top, right and bottom, and the
     * first cell of each later row gets left, bottom and right; all others get bottom and right.
     * With spanCount 3, cells 1 and 2 get top-right-bottom, 3 and 6 get left-bottom-right, and 4,
     * 5 and 7 get bottom-right.
     */
    private fun setItemViewBackground(holder: BaseViewHolder, spanCount: Int) {
        // 0: 网格; 1: 上,右,下; 2: 左,下,右; 3: 底,右
        when {
            holder.bindingAdapterPosition == 0 -> {
                holder.itemView.setBackgroundResource(com.belnevan.ihk.resource.R.drawable.layer_rectangle_grid)
            }
            holder.bindingAdapterPosition in 1 until spanCount -> {
                holder.itemView.setBackgroundResource(com.belnevan.ihk.resource.R.drawable.layer_rectangle_top_right_bottom)
            }
            holder.bindingAdapterPosition % spanCount == 0 -> {
                holder.itemView.setBackgroundResource(com.belnevan.ihk.resource.R.drawable.layer_rectangle_left_bottom_right)
            }
            else -> {
                holder.itemView.setBackgroundResource(com.belnevan.ihk.resource.R.drawable.layer_rectangle_bottom_right)
            }
        }
    }
}
