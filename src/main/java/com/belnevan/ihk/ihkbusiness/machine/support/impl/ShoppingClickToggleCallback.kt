/*
 * Click callback that sets the action of the clicked goods and then redraws that cart row.
 */
package com.belnevan.ihk.ihkbusiness.machine.support.impl

import com.belnevan.ihk.common.model.order.OperatorGoods
import com.belnevan.ihk.ihkbusiness.machine.adapter.ShoppingCartAdapter

internal class ShoppingClickToggleCallback(private val shoppingCartAdapter: ShoppingCartAdapter) :
    (Int, OperatorGoods) -> Unit {
    override fun invoke(position: Int, operator: OperatorGoods) {
        // An action of 1 stays 1, and any other value, such as 0 or 2, becomes 2.
        operator.action = if (operator.action != 1) {
            2
        } else {
            1
        }
        shoppingCartAdapter.notifyItemChanged(position)
    }
}
