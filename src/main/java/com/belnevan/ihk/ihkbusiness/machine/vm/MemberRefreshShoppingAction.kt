/*
 * Passes the cart goods, which may be null, to the block, then passes the same value to
 * vm.assembleShoppingCartList, in that order.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.ihk.common.model.order.ShoppingCartGoods

internal class MemberRefreshShoppingAction(
    private val block: (goods: ShoppingCartGoods?) -> Unit,
    private val vm: PlaceOrderVM
) : suspend (ShoppingCartGoods?) -> Unit {
    override suspend operator fun invoke(goods: ShoppingCartGoods?) {
        block(goods)
        vm.assembleShoppingCartList(goods)
    }
}
