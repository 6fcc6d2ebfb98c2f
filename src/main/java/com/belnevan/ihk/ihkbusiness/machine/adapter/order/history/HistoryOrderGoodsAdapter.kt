/*
 * Binds historical order goods rows of four kinds, plus separator lines, into a list. Each row's
 * itemType picks both the layout registered in init and the branch taken in convert. Separators
 * bind nothing, combo children read a SubGoodsItem into the rule layout, and the other three types
 * read an OrderListItem into the shared goods layout. Names can carry a discount label or a member
 * icon, and rule text appears only on rule rows.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter.order.history

import android.text.SpannableString
import android.text.Spanned
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.model.order.OrderListItem
import com.belnevan.ihk.common.model.order.SubGoodsItem
import com.belnevan.ihk.common.tool.getTake2fNumber
import com.belnevan.ihk.ihkbusiness.machine.R
import com.belnevan.ihk.ihkbusiness.machine.databinding.ItemHistoryOrderGoodsBinding
import com.belnevan.ihk.ihkbusiness.machine.databinding.ItemHistoryOrderGoodsRuleBinding
import com.belnevan.mercer.core.extension.RoundBackgroundColorSpan

class HistoryOrderGoodsAdapter : BaseMultiItemQuickAdapter<HistoryGoodsItem, BaseViewHolder>() {

    /**
     * Normal, rule and combo rows share one layout and differ only in what convert writes into it;
     * combo children alone use the rule layout.
     */
    init {
        //套餐隔线
        addItemType(HistoryGoodsItem.TYPE_HORIZONTAL_LINE, R.layout.item_view_line_h)

        addItemType(HistoryGoodsItem.TYPE_GOODS_NORMAL, R.layout.item_history_order_goods)
        addItemType(HistoryGoodsItem.TYPE_GOODS_RULE, R.layout.item_history_order_goods)
        addItemType(HistoryGoodsItem.TYPE_GOODS_COMBOS, R.layout.item_history_order_goods)
        addItemType(HistoryGoodsItem.TYPE_GOODS_COMBOS_CHILD, R.layout.item_history_order_goods_rule)
    }

    override fun convert(holder: BaseViewHolder, item: HistoryGoodsItem) {
        if (item.itemType == HistoryGoodsItem.TYPE_HORIZONTAL_LINE) {
            return
        }

        // This must return early, because the code below casts to OrderListItem and binds the
        // goods layout, and neither fits a combo child.
        if (item.itemType == HistoryGoodsItem.TYPE_GOODS_COMBOS_CHILD) {
            val binding = ItemHistoryOrderGoodsRuleBinding.bind(holder.itemView)
            val goods = (item.goods) as SubGoodsItem
            binding.apply {
                tvName.text = goods.goodsName
                tvQuantity.text = goods.count.toString()
                val ruleNameList = goods.ruleNameList
                tvRule.text = ruleNameList
                // Null, empty or whitespace rules hide the view, so no blank line is left.
                tvRule.visibility = if (ruleNameList.isNullOrBlank()) View.GONE else View.VISIBLE
            }
            return
        }

        val binding = ItemHistoryOrderGoodsBinding.bind(holder.itemView)
        val goods = (item.goods) as OrderListItem
        binding.apply {
            // Discount wins over the member flag, so a discounted member goods shows only the
            // discount label.
            if (item.isDiscountGoods) {
                //折扣商品名称前加折扣标签
                val label = StringUtils.getString(com.belnevan.ihk.resource.R.string.discount)
                val colorId = ColorUtils.getColor(com.belnevan.ihk.resource.R.color.ee1c22)
                val spiltString = "$label${goods.goodsName}"
                val spannableString = SpannableString(spiltString)
                // The span covers indexes 0 until label.length, so only the label gets the rounded
                // background: a two-character label before "Tea" spans [0, 2) of five characters.
                spannableString.setSpan(
                    RoundBackgroundColorSpan(colorId, ColorUtils.getColor(R.color.white)),
                    0,
                    label.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tvName.text = spannableString
            } else if (goods.isMemberGoods == 1) {
                // create() writes the built text into tvName itself, so no assignment follows.
                SpanUtils
                    .with(binding.tvName)
                    .appendImage(com.belnevan.ihk.resource.R.mipmap.ic_vip_tag, SpanUtils.ALIGN_CENTER)
                    .append(goods.goodsName)
                    .create()
            } else {
                tvName.text = goods.goodsName
            }
            //数量
            tvQuantity.text = goods.goodsCount.toString()
            //金额
            tvAmount.text = goods.goodsPrice.getTake2fNumber()
            //商品规则标签
            val rule = if (item.itemType == HistoryGoodsItem.TYPE_GOODS_RULE) {
                goods.obtainRules()
            } else {
                null
            }
            tvRule.text = rule
            tvRule.visibility = if (rule.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }
}
