/*
 * Forwards the combo line, the view model and the line's count, read when the action runs, to
 * PlaceOrderHelp.comboAllGoodsBack. Unlike the other actions, it takes no order type.
 */
package com.belnevan.ihk.ihkbusiness.machine.help

import com.belnevan.ihk.common.model.order.OperatorGoods
import com.belnevan.ihk.ihkbusiness.machine.vm.PlaceOrderVM

class SubmittedOrderComboGoodsDeleteAction(
    private val operatorGoods: OperatorGoods,
    private val viewModel: PlaceOrderVM
) : () -> Unit {

    override fun invoke() {
        //删掉所有的
        PlaceOrderHelp.comboAllGoodsBack(operatorGoods, viewModel, operatorGoods.count)
    }
}
