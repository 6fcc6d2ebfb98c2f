/*
 * Checks a fetched goods detail against the max selectable count for one child goods, handing
 * block to PlaceOrderHelp.checkMaxCount wrapped in a NestedRunBlockCallback.
 */
package com.belnevan.ihk.ihkbusiness.machine.help

import com.belnevan.ihk.common.model.goods.GoodsDetail
import com.belnevan.ihk.common.model.goods.SubGoods
import com.belnevan.ihk.common.model.order.OperatorGoods

/**
 * @des 检测单品最多选择商品数量
 */
internal class CheckMaxSelectCountCallback(
    private val operatorGoods: OperatorGoods,
    private val childGoods: SubGoods,
    private val block: () -> Unit,
) : (GoodsDetail?) -> Unit {

    override fun invoke(goodsDetail: GoodsDetail?) {
        // A null detail skips the check, so this callback never passes block on.
        goodsDetail?.let {
            with(PlaceOrderHelp) { it.checkMaxCount(
                operatorGoods,
                childGoods,
                NestedRunBlockCallback(block)
            ) }
        }
    }
}
