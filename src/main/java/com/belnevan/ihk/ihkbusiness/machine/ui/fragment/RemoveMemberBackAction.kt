/*
 * A stateless callback that ignores the goods it receives and posts a "back_goods" event through
 * postUnit.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.belnevan.ihk.common.ext.postUnit
import com.belnevan.ihk.common.model.order.ShoppingCartGoods

object RemoveMemberBackAction : (ShoppingCartGoods?) -> Unit {
    override fun invoke(goods: ShoppingCartGoods?) {
        postUnit("back_goods")
    }
}
