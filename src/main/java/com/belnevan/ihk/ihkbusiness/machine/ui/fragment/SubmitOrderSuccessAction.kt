/*
 * Runs after an order is submitted. It posts a table-detail refresh event, then either calls
 * isPrint on the submitted Order or opens the bill for the returned detail.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.belnevan.ihk.common.ext.postUnit
import com.belnevan.ihk.common.model.order.Order
import com.belnevan.ihk.common.model.order.OrderDetail
import com.belnevan.ihk.common.user.UserDataManager

class SubmitOrderSuccessAction(
    private val isAddVegetable: Boolean,
    private val order: Order,
    private val fragment: DineShoppingCartFragment,
) : (OrderDetail) -> Unit {
    override fun invoke(it: OrderDetail) {
        // The lite event is posted only when lite mode is on and items were added. Every other
        // case posts the standard update.
        if (UserDataManager.isLiteMode && isAddVegetable) {
            postUnit("lite_update_table_detail")
        } else {
            postUnit("update_table_detail")
        }

        // A futurePay of 0 takes the print path; any other value opens the bill through
        // launcherBill.
        if (it.futurePay == 0) {
            order.isPrint()
        } else {
            fragment.launcherBill(it)
        }
    }
}
