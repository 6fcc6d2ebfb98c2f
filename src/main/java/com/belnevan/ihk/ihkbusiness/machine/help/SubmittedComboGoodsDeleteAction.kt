/*
 * Posts "combo_back" first, then hands the line, view model, order type and count to
 * PlaceOrderHelp.deleteShoppingGoods. The count is read when the action runs, not when it is
 * built.
 */
package com.belnevan.ihk.ihkbusiness.machine.help

import com.belnevan.ihk.common.ext.postUnit
import com.belnevan.ihk.common.model.order.OperatorGoods
import com.belnevan.ihk.ihkbusiness.machine.vm.PlaceOrderVM

class SubmittedComboGoodsDeleteAction(
    private val operatorGoods: OperatorGoods,
    private val viewModel: PlaceOrderVM,
    private val orderType: Int,
) : () -> Unit {

    override fun invoke() {
        postUnit("combo_back")
        //按全部数量删除该商品
        PlaceOrderHelp.deleteShoppingGoods(operatorGoods, viewModel, orderType, operatorGoods.count)
    }
}
