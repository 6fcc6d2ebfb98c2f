/*
 * Zero-argument action that hands the combo's operator goods and the view model to
 * PlaceOrderHelp.comboAllGoodsDelete when invoked.
 */
package com.belnevan.ihk.ihkbusiness.machine.help

import com.belnevan.ihk.common.model.order.OperatorGoods
import com.belnevan.ihk.ihkbusiness.machine.vm.PlaceOrderVM

/**
 * @des 删除所有复合商品
 */
internal class ComboAllGoodsDeleteCallback(
    private val operatorGoods: OperatorGoods,
    private val viewModel: PlaceOrderVM,
) : () -> Unit {

    override fun invoke() {
        PlaceOrderHelp.comboAllGoodsDelete(operatorGoods, viewModel)
    }
}
