/*
 * Maps an OperatorGoods order line to a PendingOrderPaintGoodsItem, formatting unit price and line
 * total (price times count) through getTake2fNumber.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity

import com.belnevan.ihk.common.model.order.OperatorGoods
import com.belnevan.ihk.common.tool.getTake2fNumber
import com.belnevan.ihk.ihkbusiness.print.sunmi.PendingOrderPaintGoodsItem

internal object OperatorGoodsToPaintItem : (OperatorGoods) -> PendingOrderPaintGoodsItem{
    /**
     * Full-width commas in the rule names become line breaks, so two rules print on two lines;
     * isMemberGoods is true only when it equals 1.
     */
    override fun invoke(it: OperatorGoods) = PendingOrderPaintGoodsItem(
        it.goodsName, it.count, it.price.getTake2fNumber(),
        (it.price * it.count.toBigDecimal()).getTake2fNumber(), it.ruleNames(false).replace("\uff0c", "\n"),
        // Origin price is only shown when it differs from the selling price
        if (it.originPrice == it.price) null else it.originPrice,
        it.combosGoodsType, it.combosId, it.goodsType, it.goodsList, it.isMemberGoods == 1
    )
}
