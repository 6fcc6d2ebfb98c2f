/*
 * Zero-argument action that forwards one combo child item, its parent operator goods and the view
 * model to PlaceOrderHelp.comboChildGoodsBack.
 */
package com.belnevan.ihk.ihkbusiness.machine.help

import com.belnevan.ihk.common.model.goods.SubGoods
import com.belnevan.ihk.common.model.order.OperatorGoods
import com.belnevan.ihk.ihkbusiness.machine.vm.PlaceOrderVM

internal class ComboChildGoodsBackCallback(
    private val operatorGoods: OperatorGoods,
    private val subGoods: SubGoods,
    private val viewModel: PlaceOrderVM,
) : () -> Unit {

    override fun invoke() {
        PlaceOrderHelp.comboChildGoodsBack(operatorGoods, subGoods, viewModel)
    }
}
