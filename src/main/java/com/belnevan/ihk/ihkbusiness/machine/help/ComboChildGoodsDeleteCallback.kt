/*
 * Zero-argument action that deletes one combo child item by forwarding the parent operator goods,
 * the child and the view model to PlaceOrderHelp.comboChildGoodsDelete.
 */
package com.belnevan.ihk.ihkbusiness.machine.help

import com.belnevan.ihk.common.model.goods.SubGoods
import com.belnevan.ihk.common.model.order.OperatorGoods
import com.belnevan.ihk.ihkbusiness.machine.vm.PlaceOrderVM

internal class ComboChildGoodsDeleteCallback(
    private val operatorGoods: OperatorGoods,
    private val subGoods: SubGoods,
    private val viewModel: PlaceOrderVM,
) : () -> Unit {

    override fun invoke() {
        PlaceOrderHelp.comboChildGoodsDelete(operatorGoods, subGoods, viewModel)
    }
}
