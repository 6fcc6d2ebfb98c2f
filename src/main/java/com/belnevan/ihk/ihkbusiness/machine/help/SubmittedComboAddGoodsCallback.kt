/*
 * Ignores the code and message it receives. It reloads the cart detail using the operation key and
 * order type derived from the stored order type and view model.
 */
package com.belnevan.ihk.ihkbusiness.machine.help

import com.belnevan.ihk.ihkbusiness.machine.vm.PlaceOrderVM

/**
 * 加购商品的回调,不管是否成功都刷新一下购物车
 */
class SubmittedComboAddGoodsCallback(
    private val viewModel: PlaceOrderVM,
    private val orderType: Int,
) : (Int, String) -> Unit {
    override fun invoke(code: Int, message: String) {
        viewModel.getShoppingDetail(
            PlaceOrderHelp.operationKey(orderType, viewModel),
            PlaceOrderHelp.orderType(orderType),
        )
    }
}
