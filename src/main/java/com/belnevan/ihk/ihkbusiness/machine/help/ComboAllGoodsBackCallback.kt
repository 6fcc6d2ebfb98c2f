/*
 * Backs count units of a combo from a dialog, either by deleting the whole order or by changing
 * its goods.
 */
package com.belnevan.ihk.ihkbusiness.machine.help

import com.afollestad.materialdialogs.MaterialDialog
import com.belnevan.ihk.common.model.order.OperatorGoods
import com.belnevan.ihk.ihkbusiness.machine.vm.PlaceOrderVM

internal class ComboAllGoodsBackCallback(
    private val operatorGoods: OperatorGoods,
    private val viewModel: PlaceOrderVM,
    private val count: Int,
) : (MaterialDialog) -> Unit {

    override fun invoke(dialog: MaterialDialog) {
        val order = PlaceOrderHelp.backGoodsModel(operatorGoods, viewModel, count)
        val submitOrderGood = viewModel.getShoppingCartGoods().submitOrderGoodsCount()
        // Deletes the order when the cart's submitted goods count is 1 or equals count, otherwise
        // changes its goods; e.g. 3 submitted with count 3 deletes, while count 2 changes goods.
        if (submitOrderGood == 1 || submitOrderGood == count) {
            viewModel.deleteOrder(
                order.orderId,
                DeleteOrderDoneCallback(dialog, viewModel)
            )
        } else {
            viewModel.changeGoods(
                order,
                ShowToastCallback,
                ChangeGoodsDoneCallback(dialog, viewModel, order)
            )
        }
    }
}
