package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.belnevan.ihk.common.model.order.OperatorGoods
import com.belnevan.ihk.common.model.order.ShoppingCartGoods

internal class TakeOutUseMemberGoods(
    private val operatorGoods: OperatorGoods?
) : (ShoppingCartGoods?) -> Unit {
    // Marks the cart entry with the same hash and goods id as selected and copies its operation goods.
    override fun invoke(shoppingCartGoods: ShoppingCartGoods?) {
        // Only the first matching entry is marked; later duplicates stay unchanged. A null cart or
        // goods list does nothing.
        shoppingCartGoods?.goodsList?.firstOrNull {
            // If operatorGoods is null, no entry matches, even one whose goodsHash is null.
            it.goodsHash == operatorGoods?.goodsHash && operatorGoods != null && it.goodsId == operatorGoods.goodsId
        }?.also { goods ->
            goods.selected = true
            goods.operationGoods = operatorGoods?.operationGoods ?: 0
        }
    }
}
