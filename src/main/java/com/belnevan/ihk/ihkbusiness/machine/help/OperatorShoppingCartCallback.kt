/*
 * A (code, message) callback that reloads the cart whatever the result. It never reads code or
 * message and behaves the same as ModifyShoppingCartCallback.
 */
package com.belnevan.ihk.ihkbusiness.machine.help

import com.belnevan.ihk.ihkbusiness.machine.vm.PlaceOrderVM

class OperatorShoppingCartCallback(
    private val viewModel: PlaceOrderVM,
    private val orderType: Int,
) : (Int, String) -> Unit {
    override fun invoke(code: Int, message: String) {
        //重新获取购物车详情
        viewModel.getShoppingDetail(
            PlaceOrderHelp.operationKey(orderType, viewModel),
            PlaceOrderHelp.orderType(orderType),
        )
    }
}
