/*
 * Click callback that ignores the goods argument and only asks the shopping cart adapter to redraw
 * the row at the clicked position.
 */
package com.belnevan.ihk.ihkbusiness.machine.support.impl

import com.belnevan.ihk.common.model.order.OperatorGoods
import com.belnevan.ihk.ihkbusiness.machine.adapter.ShoppingCartAdapter

internal class ShoppingClickNotifyCallback(private val shoppingCartAdapter: ShoppingCartAdapter) :
    (Int, OperatorGoods) -> Unit {
    override fun invoke(position: Int, operator: OperatorGoods) {
        shoppingCartAdapter.notifyItemChanged(position)
    }
}
