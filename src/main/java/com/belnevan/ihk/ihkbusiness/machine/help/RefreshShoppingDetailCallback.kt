/*
 * Reloads the shopping detail whatever code and message arrive, using the key and type derived
 * from orderType, with the same body as AddNewGoodsRefreshCallback.
 */
package com.belnevan.ihk.ihkbusiness.machine.help

import com.belnevan.ihk.ihkbusiness.machine.vm.PlaceOrderVM

internal class RefreshShoppingDetailCallback(
    private val viewModel: PlaceOrderVM, private val orderType: Int,
) : (Int, String?) -> Unit {

    override fun invoke(code: Int, message: String?) {
        viewModel.getShoppingDetail(
            PlaceOrderHelp.operationKey(orderType, viewModel),
            PlaceOrderHelp.orderType(orderType)
        )
    }
}
