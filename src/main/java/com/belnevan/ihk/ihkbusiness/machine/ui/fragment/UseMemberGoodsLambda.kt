/*
 * Callback that takes a shopping cart and finds the entry that matches the captured operator
 * goods, then copies its operation-goods value onto that entry.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.belnevan.ihk.common.model.order.OperatorGoods
import com.belnevan.ihk.common.model.order.ShoppingCartGoods

internal class UseMemberGoodsLambda(
    private val operatorGoods: OperatorGoods?,
) : (ShoppingCartGoods?) -> Unit {
    override fun invoke(goods: ShoppingCartGoods?) {
        // A null cart or a null goods list ends the call with no change.
        val goodsList = goods?.goodsList ?: return
        // Match the cart entry by hash and goods id, then mark it selected
        goodsList.find {
            // With no operator goods nothing matches, and only the first matching entry is
            // changed.
            operatorGoods != null && it.goodsHash == operatorGoods.goodsHash && it.goodsId == operatorGoods.goodsId
        }?.let {
            it.selected = true
            // A null operationGoods is stored as 0.
            it.operationGoods = operatorGoods?.operationGoods ?: 0
        }
    }
}
