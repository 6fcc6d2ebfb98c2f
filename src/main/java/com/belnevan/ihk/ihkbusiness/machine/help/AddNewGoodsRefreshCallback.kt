/*
 * Reloads the shopping detail once an add-goods call answers, passing the key and type
 * PlaceOrderHelp derives from orderType.
 */
package com.belnevan.ihk.ihkbusiness.machine.help

import com.belnevan.ihk.ihkbusiness.machine.vm.PlaceOrderVM

internal class AddNewGoodsRefreshCallback(
    private val viewModel: PlaceOrderVM, private val orderType: Int,
) : (Int, String?) -> Unit {

    /**
     * Code and message are ignored, so every result triggers the same reload.
     */
    override fun invoke(code: Int, message: String?) {
        viewModel.getShoppingDetail(
            PlaceOrderHelp.operationKey(orderType, viewModel),
            PlaceOrderHelp.orderType(orderType)
        )
    }
}
