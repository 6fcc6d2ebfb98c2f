/*
 * Draws one single-spec goods row: name, count, total price formatted to two decimals, member tag,
 * and a background colour.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter.provider

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.model.order.OperatorGoods
import com.belnevan.ihk.common.tool.toFormat
import com.belnevan.ihk.common.util.color
import com.belnevan.ihk.common.util.ext.showOrHide
import com.belnevan.ihk.ihkbusiness.machine.R

/**
 * 单规格商品
 *
 */
class SingleGoodsProvider(
    override val itemViewType: Int = 0,
    override val layoutId: Int = R.layout.item_single_goods_provider
) : BaseItemProvider<OperatorGoods>() {

    override fun convert(helper: BaseViewHolder, item: OperatorGoods) {
        val goodsNameTv = helper.getView<AppCompatTextView>(R.id.goods_name_tv)
        val vipTagIv = helper.getView<AppCompatImageView>(R.id.vip_tag_iv)

        helper.setText(R.id.goods_name_tv, item.goodsName)
            .setText(R.id.goods_count_tv, item.count.toString())
            .setText(R.id.goods_price_tv, item.totalPrice().toFormat("0.00"))
        vipTagIv.showOrHide(item.memberGoods())
        // The first matching branch wins. A selected row is always light red. For example,
        // isSelect false, goodsStatus 3 and orderStatus 0 gives white; the same row with
        // orderStatus 1 gives grey; any other goodsStatus gives white.
        val bgc = when {
            item.isSelect -> color(com.belnevan.ihk.resource.R.color.ffffeaea)
            item.goodsStatus == 3 && item.orderStatus == 0 -> color(
                R.color.white
            )

            item.goodsStatus == 3 -> color(com.belnevan.ihk.resource.R.color.fff0f0f0)
            else -> color(R.color.white)
        }
        helper.itemView.setBackgroundColor(bgc)
    }
}
