/*
 * Finds the operator goods' matching entry across all goods type lists by goodsId. It copies that
 * entry's member flag and member price onto the operator goods. It then replaces the entry's goods
 * price with its member price in the operator goods' price, and appends the changed operator goods
 * to the cart.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.ihk.common.model.goods.GoodsType
import com.belnevan.ihk.common.model.order.OperatorGoods
import com.belnevan.ihk.common.model.order.ShoppingCartGoods

class ShoppingCartGoodsUpdater(
    private val goodsList: List<GoodsType>?,
    private val operatorGoods: OperatorGoods?,
) : (ShoppingCartGoods?) -> Unit {

    override fun invoke(it: ShoppingCartGoods?) {
        if (it == null) {
            return
        }
        val types = goodsList ?: return
        val goodsTypes = types.map { it.goodsList }.flatten()
        val goods = goodsTypes.firstOrNull { each ->
            operatorGoods != null && each.id == operatorGoods.goodsId
        }
        // Nothing is added when there is no operator goods or no entry with a matching id.
        if (goods == null || operatorGoods == null) {
            return
        }

        operatorGoods.isMemberGoods = goods.isMemberGoods
        // 会员价格
        operatorGoods.memberPrice = goods.memberPrice
        // 去掉商品原价，再加上会员价
        val goodsPrice = operatorGoods.price.subtract(goods.goodsPrice)
        val price = goodsPrice.add(goods.memberPrice())
        operatorGoods.price = price
        it.goodsList.add(operatorGoods)
    }

}
