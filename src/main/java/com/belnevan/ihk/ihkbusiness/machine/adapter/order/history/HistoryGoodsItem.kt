/*
 * Wraps one row of a historical order's goods list for a multi-type list adapter, pairing a row
 * type with a goods payload and a discount flag.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter.order.history

import com.chad.library.adapter.base.entity.MultiItemEntity

data class HistoryGoodsItem(
    override val itemType: Int,
    val goods: Any,
    val isDiscountGoods: Boolean
) :
    MultiItemEntity {

    companion object {
        const val TYPE_HORIZONTAL_LINE = -1

        //普通商品
        const val TYPE_GOODS_NORMAL = 0

        //商品规则
        const val TYPE_GOODS_RULE = 1

        //套餐
        const val TYPE_GOODS_COMBOS = 2

        //套餐子商品
        const val TYPE_GOODS_COMBOS_CHILD = 3
    }
}
