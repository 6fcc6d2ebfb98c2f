/*
 * Zero-argument action that reduces one combo child item by forwarding the operator goods, the sub
 * goods and the view model to PlaceOrderHelp.minusComboChildGoods.
 */
package com.belnevan.ihk.ihkbusiness.machine.help

import com.belnevan.ihk.common.model.goods.SubGoods
import com.belnevan.ihk.common.model.order.OperatorGoods
import com.belnevan.ihk.ihkbusiness.machine.vm.PlaceOrderVM

internal class MinusComboGoodsCallback(
    private val operatorGoods: OperatorGoods,
    private val subGoods: SubGoods,
    private val viewModel: PlaceOrderVM,
) : () -> Unit {

    override fun invoke() {
        PlaceOrderHelp.minusComboChildGoods(operatorGoods, subGoods, viewModel)
    }
}
