/*
 * Adds a combo child through PlaceOrderHelp.plusComboChildGoods, passing a
 * DeleteComboChildGoodsCallback that updates the cart and posts the deletion event.
 */
package com.belnevan.ihk.ihkbusiness.machine.help

import com.belnevan.ihk.common.model.order.OperatorGoods
import com.belnevan.ihk.ihkbusiness.machine.vm.PlaceOrderVM

internal class PlusComboChildGoodsCallback(
    private val operatorGoods: OperatorGoods,
    private val viewModel: PlaceOrderVM,
) : () -> Unit {

    override fun invoke() {
        PlaceOrderHelp.plusComboChildGoods(operatorGoods,
            DeleteComboChildGoodsCallback(viewModel, operatorGoods))
    }
}
