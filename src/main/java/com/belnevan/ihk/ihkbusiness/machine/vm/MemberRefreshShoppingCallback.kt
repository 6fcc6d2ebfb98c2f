/*
 * A handler for ShoppingCartGoods that may be null; invoking it has no effect.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.ihk.common.model.order.ShoppingCartGoods

internal object MemberRefreshShoppingCallback : (ShoppingCartGoods?) -> Unit {
    override fun invoke(goods: ShoppingCartGoods?) {
        Unit
    }
}
