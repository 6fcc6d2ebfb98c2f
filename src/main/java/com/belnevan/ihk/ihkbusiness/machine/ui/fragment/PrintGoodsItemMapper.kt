/*
 * Turns an order line into the PaintGoodsItem used by the print code.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.belnevan.ihk.common.model.order.OperatorGoods
import com.belnevan.ihk.common.tool.take2fNumber
import com.belnevan.ihk.ihkbusiness.print.sunmi.PaintGoodsItem

object PrintGoodsItemMapper : (OperatorGoods) -> PaintGoodsItem {
    override fun invoke(it: OperatorGoods): PaintGoodsItem {
        // Full-width commas in the rule names become line breaks, so each rule prints on its own
        // line. For example, "A，B" prints as "A" and "B" on two lines.
        val ruleNames = it.ruleNames(false).replace("，", "\n")
        return PaintGoodsItem(
            goodsName = it.goodsName,
            count = it.count,
            price = it.price.take2fNumber,
            remark = ruleNames,
            originPrice = it.originPrice,
            comboGoodsType = it.combosGoodsType,
            combosId = it.combosId,
            goodsType = it.goodsType,
            subGoods = it.goodsList,
            isMemberGoods = it.isMemberGoods == 1
        )
    }
}
