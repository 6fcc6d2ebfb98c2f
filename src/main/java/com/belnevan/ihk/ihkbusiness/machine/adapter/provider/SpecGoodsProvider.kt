/*
 * Draws one multi-spec goods row: name, count, total price, the names returned by ruleNames,
 * member tag, and a background colour. The colour is set in two steps, and the second step can
 * overwrite the first.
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
 * 多规格商品
 *
 */
class SpecGoodsProvider(
    override val itemViewType: Int = 1,
    override val layoutId: Int = R.layout.item_goods_spec_provider
) : BaseItemProvider<OperatorGoods>() {

    override fun convert(helper: BaseViewHolder, item: OperatorGoods) {
        val goodsNameTv = helper.getView<AppCompatTextView>(R.id.goods_name_tv)
        val goodsCountTv = helper.getView<AppCompatTextView>(R.id.goods_count_tv)
        val goodsPriceTv = helper.getView<AppCompatTextView>(R.id.goods_price_tv)
        val specNameTv = helper.getView<AppCompatTextView>(R.id.spec_name_tv)
        val vipTagIv = helper.getView<AppCompatImageView>(R.id.vip_tag_iv)


        goodsNameTv.text =  item.goodsName
        vipTagIv.showOrHide(item.memberGoods())
        goodsCountTv.text = item.count.toString()
        goodsPriceTv.text = item.totalPrice().toFormat("0.00")
        specNameTv.text = item.ruleNames()
        // First step: operation goods get a light red background and all other rows get white.
        if (item.isOperationGoods()){
            helper.itemView.setBackgroundColor(color(com.belnevan.ihk.resource.R.color.fffff1f1))
        } else {
            helper.itemView.setBackgroundColor(color(R.color.white))
        }
        // Second step: an unselected row with goodsStatus 3 overrides the first step. For example,
        // an operation goods with goodsStatus 3, isSelect false and orderStatus 1 ends up grey
        // instead of light red; with orderStatus 0 it ends up white.
        if (item.goodsStatus == 3 && !item.isSelect) {
            helper.itemView.setBackgroundColor(if (item.orderStatus == 0) color(R.color.white) else color(com.belnevan.ihk.resource.R.color.fff0f0f0))
        }
    }
}
