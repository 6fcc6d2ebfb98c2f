/*
 * A deferred action that holds a combo line, one of its child goods and the view model. When
 * invoked, it hands all three to PlaceOrderHelp.changeComboChildGoods.
 */
package com.belnevan.ihk.ihkbusiness.machine.help

import com.belnevan.ihk.common.model.goods.SubGoods
import com.belnevan.ihk.common.model.order.OperatorGoods
import com.belnevan.ihk.ihkbusiness.machine.vm.PlaceOrderVM

class OrderSubmittedAddComboGoodsAction(
    private val operatorGoods: OperatorGoods,
    private val childGoods: SubGoods,
    private val viewModel: PlaceOrderVM
) : () -> Unit {

    override fun invoke() {
        PlaceOrderHelp.changeComboChildGoods(operatorGoods, childGoods, viewModel)
    }
}
