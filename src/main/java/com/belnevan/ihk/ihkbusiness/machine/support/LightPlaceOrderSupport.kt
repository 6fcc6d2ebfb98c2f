/*
 * Contract for the light place-order screen. Most members are extensions on its binding, so an
 * implementation calls them in a binding scope. They set up views and listeners, refresh the
 * takeaway, order and table sections, and load order detail or history into the shopping cart
 * adapter. currentMealType and currentSelectOrder expose the current selection to callers.
 */
package com.belnevan.ihk.ihkbusiness.machine.support

import androidx.appcompat.app.AppCompatActivity
import com.belnevan.ihk.common.model.light.LiteOrder
import com.belnevan.ihk.common.model.order.OrderDetail
import com.belnevan.ihk.common.model.router.OrderResult
import com.belnevan.ihk.common.model.storefront.TableDetail
import com.belnevan.ihk.common.model.storefront.Takeaway
import com.belnevan.ihk.ihkbusiness.machine.adapter.PlaceViewPagerAdapter
import com.belnevan.ihk.ihkbusiness.machine.adapter.ShoppingCartAdapter
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityLightPlaceOrderBinding
import com.belnevan.ihk.ihkbusiness.machine.vm.PlaceOrderVM

interface LightPlaceOrderSupport {

    fun ActivityLightPlaceOrderBinding.initLiteOrderView(activity: AppCompatActivity, viewPagerAdapter: PlaceViewPagerAdapter, shoppingCartAdapter: ShoppingCartAdapter, viewModel: PlaceOrderVM)

    fun ActivityLightPlaceOrderBinding.refreshTakeOut(takeAway: Takeaway)

    /**
     * The pair carries a Takeaway together with an Int. Both are passed on to the implementation
     * unchanged.
     */
    fun ActivityLightPlaceOrderBinding.refreshLiteOrder(shoppingCartAdapter: ShoppingCartAdapter, pair: Pair<Takeaway, Int>)

    /**
     * orderId defaults to null, so a caller may refresh the table without naming an order.
     */
    fun ActivityLightPlaceOrderBinding.refreshLiteTable(tableDetail: TableDetail, orderId: Long? = null)

    fun currentMealType(): Int

    fun currentSelectOrder(): LiteOrder?

    fun ActivityLightPlaceOrderBinding.initLiteOrderListener(activity: AppCompatActivity, shoppingCartAdapter: ShoppingCartAdapter)

    fun ActivityLightPlaceOrderBinding.initOrderDetail(orderDetail: OrderDetail, shoppingCartAdapter: ShoppingCartAdapter)

    /**
     * cacheKey and orderType pick which stored history is loaded into the cart adapter.
     */
    fun ActivityLightPlaceOrderBinding.historyOrder(shoppingCartAdapter: ShoppingCartAdapter, orderType: Int, cacheKey: String)

    /**
     * showRedPoint defaults to false, so only callers that pass true ask for the marker.
     */
    fun updateMealTypeCount(itemCount: Int, position: Int, showRedPoint: Boolean = false)

    fun ActivityLightPlaceOrderBinding.openNotification(shoppingCartAdapter: ShoppingCartAdapter, orderResult: OrderResult)
}
