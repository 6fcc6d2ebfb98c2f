/*
 * A (code, message) callback that ignores both arguments and reloads the cart detail. The key and
 * order type come from the stored order type and the view model.
 */
package com.belnevan.ihk.ihkbusiness.machine.help

import com.belnevan.ihk.ihkbusiness.machine.vm.PlaceOrderVM

class ModifyShoppingCartCallback(
    private val viewModel: PlaceOrderVM,
    private val orderType: Int,
) : (Int, String) -> Unit {

    override fun invoke(code: Int, message: String) {
        //重新获取购物车详情
        viewModel.getShoppingDetail(PlaceOrderHelp.operationKey(orderType, viewModel), PlaceOrderHelp.orderType(orderType))
    }
}
