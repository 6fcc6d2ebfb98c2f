/*
 * Runs the combo child-goods check on childGoods and chains a PlusComboChildGoodsCallback, so
 * PlaceOrderHelp can add to the operator goods when the check calls back.
 */
package com.belnevan.ihk.ihkbusiness.machine.help

import com.belnevan.ihk.common.model.goods.SubGoods
import com.belnevan.ihk.common.model.order.OperatorGoods
import com.belnevan.ihk.ihkbusiness.machine.vm.PlaceOrderVM

internal class ComboAddGoodsCheckCallback(
    private val childGoods: SubGoods,
    private val operatorGoods: OperatorGoods,
    private val viewModel: PlaceOrderVM,
) : () -> Unit {

    override fun invoke() {
        with(PlaceOrderHelp) { childGoods.checkComboChildGoods(
            PlusComboChildGoodsCallback(operatorGoods, viewModel)) }
    }
}
