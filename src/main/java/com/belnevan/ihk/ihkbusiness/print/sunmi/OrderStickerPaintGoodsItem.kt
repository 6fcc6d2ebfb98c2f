/*
 * Describes one goods line for an order sticker, with price and total already formatted as
 * strings, plus optional combo and member data.
 */
package com.belnevan.ihk.ihkbusiness.print.sunmi

import com.belnevan.ihk.common.model.goods.SubGoods
import java.math.BigDecimal

/**
 * hasCombo is true only when originPrice is above zero, comboGoodsType is 1 and combosId is not
 * -1; with the defaults (originPrice null, comboGoodsType -1) it returns false.
 */
data class OrderStickerPaintGoodsItem(
    val goodsName: String,
    val count: Int,
    val price: String,
    val total: String,
    val remark: String? = null,
    val originPrice: BigDecimal? = null,//原始价格
    val comboGoodsType: Int? = -1,
    val combosId: Long? = -1L,
    val goodsType: Int = 0,
    val subGoods: List<SubGoods>? = null,//套餐商品列表
    val isMemberGoods: Boolean?,//是否是会员商品
) {
    /**
     * 是否有套餐子商品
     */
    fun hasCombo() =
        originPrice != null && originPrice > BigDecimal.ZERO && comboGoodsType == 1 && combosId != -1L
}
