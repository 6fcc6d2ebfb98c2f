/*
 * Holds one goods line to be printed and decides whether it counts as a combo item, which needs a
 * positive originPrice.
 */
package com.belnevan.ihk.ihkbusiness.print.sunmi

import com.belnevan.ihk.common.model.goods.SubGoods
import java.math.BigDecimal

data class PaintGoodsItem(
        val goodsName: String,
        val count: Int,
        val price: String,
        val remark: String? = null,
        val originPrice: BigDecimal? = null,
        val comboGoodsType: Int? = -1,
        val combosId: Long? = -1L,
        val goodsType: Int = 0,
        val subGoods: List<SubGoods>? = null,
        val isMemberGoods: Boolean? = null


) {
    fun hasCombo(): Boolean {
        if (originPrice != null && originPrice!! > BigDecimal.ZERO) {
            // Example: with originPrice 12, comboGoodsType 1 and combosId -1 this gives false,
            // while combosId null or 5 gives true.
            return comboGoodsType != null && comboGoodsType == 1 && (combosId == null || combosId != -1L)
        }
        return false
    }

}
