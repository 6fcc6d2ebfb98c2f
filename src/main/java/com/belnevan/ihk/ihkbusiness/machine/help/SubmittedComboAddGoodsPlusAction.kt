/*
 * Calls plus() on the combo line, then sends a cart operation of type 1 with count 1. The
 * operation is stamped with the current time and keyed by the derived operation key and order
 * type. The reply, whatever its code, triggers a cart reload through
 * SubmittedComboAddGoodsCallback.
 */
package com.belnevan.ihk.ihkbusiness.machine.help

import com.belnevan.ihk.common.model.order.OperatorGoods
import com.belnevan.ihk.common.model.order.OperatorOrderInfo
import com.belnevan.ihk.ihkbusiness.machine.vm.PlaceOrderVM

class SubmittedComboAddGoodsPlusAction(
    private val operatorGoods: OperatorGoods,
    private val viewModel: PlaceOrderVM,
    private val orderType: Int,
) : () -> Unit {

    override fun invoke() {
        // This runs before the request is built, so whatever plus() changes on the line is already
        // in the goods object that is sent.
        operatorGoods.plus()

        val operatorOrderInfo = OperatorOrderInfo(
            operationType = 1,
            count = 1,
            operationTime = System.currentTimeMillis(),
            operationKey = PlaceOrderHelp.operationKey(orderType, viewModel),
            goods = operatorGoods,
            orderType = PlaceOrderHelp.orderType(orderType),
        )
        viewModel.operatorShoppingCart(
            operatorOrderInfo,
            4, SubmittedComboAddGoodsCallback(viewModel, orderType)
        )
    }
}
