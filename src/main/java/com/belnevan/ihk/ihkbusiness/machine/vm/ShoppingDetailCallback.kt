/*
 * Accepts ShoppingCartGoods that may be null and does nothing, with the same signature as
 * MemberRefreshShoppingCallback.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.ihk.common.model.order.ShoppingCartGoods

internal object ShoppingDetailCallback : (ShoppingCartGoods?) -> Unit {
    override fun invoke(goods: ShoppingCartGoods?) {
        Unit
    }
}
