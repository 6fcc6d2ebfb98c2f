/*
 * Ignores the removed goods, even when null, and only posts the "back_goods" event.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.belnevan.ihk.common.ext.postUnit
import com.belnevan.ihk.common.model.order.ShoppingCartGoods

object RemoveMemberGoodsCallback : (ShoppingCartGoods?) -> Unit {
    override fun invoke(removedGoods: ShoppingCartGoods?) {
        postUnit("back_goods")
    }
}
