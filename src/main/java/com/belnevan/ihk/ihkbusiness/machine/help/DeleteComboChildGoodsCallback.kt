/*
 * Updates the shopping cart with 1, then posts operatorGoods as a delete_combo_child_goods event
 * for any listeners.
 */
package com.belnevan.ihk.ihkbusiness.machine.help

import com.belnevan.ihk.common.ext.postMode
import com.belnevan.ihk.common.model.order.OperatorGoods
import com.belnevan.ihk.ihkbusiness.machine.vm.PlaceOrderVM

internal class DeleteComboChildGoodsCallback(
    private val viewModel: PlaceOrderVM,
    private val operatorGoods: OperatorGoods,
) : () -> Unit {

    override fun invoke() {
        viewModel.updateShoppingCart(1)
        postMode("delete_combo_child_goods", operatorGoods)
    }
}
