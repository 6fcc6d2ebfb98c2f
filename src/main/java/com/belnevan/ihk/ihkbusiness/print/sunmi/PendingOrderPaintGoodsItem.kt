/*
 * One goods line of a pending order: price and total as display strings, plus an optional original
 * price, combo fields and sub-goods.
 */
package com.belnevan.ihk.ihkbusiness.print.sunmi

import com.belnevan.ihk.common.model.goods.SubGoods
import java.math.BigDecimal

data class PendingOrderPaintGoodsItem(
    val goodsName: String,
    val count: Int,
    val price: String,
    val total: String,
    val remark: String? = null,
    val originPrice: BigDecimal? = null,/* 商品原价*/
    val comboGoodsType: Int? = -1,
    val combosId: Long? = -1,/*  原套餐id*/
    val goodsType: Int = 0,
    val subGoodsList: MutableList<SubGoods>? = null,
    val isMemberGoods: Boolean?
) {
    fun hasCombo(): Boolean {
        // All three must hold: a positive originPrice, comboGoodsType 1, and combosId null or not
        // -1, so the default combosId -1 gives false.
        return originPrice != null &&
                originPrice > BigDecimal.ZERO &&
                comboGoodsType == 1 &&
                (combosId == null || combosId != -1L)
    }
}
