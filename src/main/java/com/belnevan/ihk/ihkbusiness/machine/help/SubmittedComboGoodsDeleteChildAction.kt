/*
 * Holds a combo line, the child goods to remove from it and the view model. When invoked, it
 * forwards all three to PlaceOrderHelp.submittedComboChildGoodsDelete.
 */
package com.belnevan.ihk.ihkbusiness.machine.help

import com.belnevan.ihk.common.model.goods.SubGoods
import com.belnevan.ihk.common.model.order.OperatorGoods
import com.belnevan.ihk.ihkbusiness.machine.vm.PlaceOrderVM

class SubmittedComboGoodsDeleteChildAction(
    private val operatorGoods: OperatorGoods,
    private val subGoods: SubGoods,
    private val viewModel: PlaceOrderVM
) : () -> Unit {

    override fun invoke() {
        PlaceOrderHelp.submittedComboChildGoodsDelete(operatorGoods, subGoods, viewModel)
    }
}
