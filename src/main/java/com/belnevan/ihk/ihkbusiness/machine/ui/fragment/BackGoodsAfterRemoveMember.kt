/*
 * Callback that ignores its goods argument, which may be null, and calls postUnit with the
 * "back_goods" key.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.belnevan.ihk.common.ext.postUnit
import com.belnevan.ihk.common.model.order.ShoppingCartGoods

internal object BackGoodsAfterRemoveMember : (ShoppingCartGoods?) -> Unit {
    override fun invoke(goods: ShoppingCartGoods?) {
        postUnit("back_goods")
    }
}
