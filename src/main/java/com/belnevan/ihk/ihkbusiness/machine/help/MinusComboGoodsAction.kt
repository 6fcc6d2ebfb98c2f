/*
 * Runs when invoked and passes the stored combo line, view model and order type to
 * PlaceOrderHelp.minusAllComboGoods. It keeps no state of its own.
 */
package com.belnevan.ihk.ihkbusiness.machine.help

import com.belnevan.ihk.common.model.order.OperatorGoods
import com.belnevan.ihk.ihkbusiness.machine.vm.PlaceOrderVM

class MinusComboGoodsAction(
    private val operatorGoods: OperatorGoods,
    private val viewModel: PlaceOrderVM,
    private val orderType: Int,
) : () -> Unit {

    override fun invoke() {
        PlaceOrderHelp.minusAllComboGoods(operatorGoods, viewModel, orderType)
    }
}
