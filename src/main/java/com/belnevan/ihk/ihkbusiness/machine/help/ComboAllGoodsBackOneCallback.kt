/*
 * Backs exactly one unit of the combo by calling PlaceOrderHelp.comboAllGoodsBack with a count of
 * 1.
 */
package com.belnevan.ihk.ihkbusiness.machine.help

import com.belnevan.ihk.common.model.order.OperatorGoods
import com.belnevan.ihk.ihkbusiness.machine.vm.PlaceOrderVM

internal class ComboAllGoodsBackOneCallback(
    private val operatorGoods: OperatorGoods,
    private val viewModel: PlaceOrderVM,
) : () -> Unit {

    override fun invoke() {
        PlaceOrderHelp.comboAllGoodsBack(operatorGoods, viewModel, 1)
    }
}
