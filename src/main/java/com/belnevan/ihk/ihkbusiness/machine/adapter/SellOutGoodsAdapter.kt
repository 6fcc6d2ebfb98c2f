/*
 * Lists goods by name and shows a sold-out tag only when isSellOut is set.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.model.goods.Goods
import com.belnevan.ihk.ihkbusiness.machine.R

class SellOutGoodsAdapter : BaseQuickAdapter<Goods, BaseViewHolder>(R.layout.item_sell_out_goods, null) {
    override fun convert(holder: BaseViewHolder, item: Goods) {

        holder.getView<TextView>(R.id.tv_goods_name).text = item.goodsName
        // GONE rather than INVISIBLE means a row without the tag gives it no space. Both cases are
        // set, so recycled rows reset.
        holder.getView<View>(R.id.tv_sell_out_tag).visibility = if (item.isSellOut) View.VISIBLE else View.GONE
    }
}
