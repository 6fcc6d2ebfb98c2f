/*
 * Contract for reacting to a takeout order's status change on the shopping cart fragment's
 * binding, with destroy as the implementation's teardown hook.
 */
package com.belnevan.ihk.ihkbusiness.machine.support

import androidx.fragment.app.FragmentActivity
import com.belnevan.ihk.common.model.order.OrderDetail
import com.belnevan.ihk.ihkbusiness.machine.databinding.FragmentTakeAwayShoppingCartBinding

interface TakeOutStatusSupport {

    fun takeOutStatusChange(activity: FragmentActivity, binding: FragmentTakeAwayShoppingCartBinding, orderDetail: OrderDetail)

    fun destroy()
}
