/*
 * A callback run with a refreshed cart after an order error. It acts only for error code 20031,
 * where it rewrites the confirm button text with the refreshed total. Any other code does nothing.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.belnevan.ihk.common.model.order.ShoppingCartGoods
import com.belnevan.ihk.ihkbusiness.machine.databinding.FragmentShoppingCartBinding
import com.belnevan.ihk.ihkbusiness.machine.help.PlaceOrderHelp

import java.math.BigDecimal

class SoldOutRefreshAction(
    private val errorCode: Int,
    private val fragment: DineShoppingCartFragment
) : (ShoppingCartGoods?) -> Unit {
    override fun invoke(refreshOrder: ShoppingCartGoods?) {
        if (errorCode == 20031) {
            // A null cart shows a total of zero instead of skipping the update.
            val totalAmount = refreshOrder?.totalAmount ?: BigDecimal.ZERO
            PlaceOrderHelp.confirmOrderText(
                fragment.viewBinding().confirmOrderTv,
                totalAmount,
                if (fragment.isFuturePay()) fragment.string(com.belnevan.ihk.resource.R.string.checkout) else fragment.string(
                    com.belnevan.ihk.resource.R.string.querenxiadan
                )
            )
        }
    }
}
