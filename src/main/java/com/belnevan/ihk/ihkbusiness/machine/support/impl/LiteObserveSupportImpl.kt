/*
 * Subscribes a lifecycle owner to named live events that carry order pushes, either as JSON
 * strings or as OrderResult objects, and answers each push by reloading data through PlaceOrderVM
 * and re-broadcasting refresh events such as "refresh_goods_list", "refresh_lite_order_list" and
 * "lite_refresh_table_detail". liteObserve must run before any handler, since it stores the view
 * model and the meal-type supplier that every handler reads. String payloads pass through
 * checkResult, which hands the handlers a seat id only when placeOrderVm.liteMode invokes its
 * callback. Most handlers compare the pushed order id with the order on screen (dinerOrderId or
 * takeAwayOrderId): on a match they toast and reload that order, otherwise they refresh only the
 * table or list.
 */
package com.belnevan.ihk.ihkbusiness.machine.support.impl

import androidx.lifecycle.LifecycleOwner

import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belnevan.ihk.common.ext.observeLiveEvent
import com.belnevan.ihk.common.ext.observerUnit
import com.belnevan.ihk.common.ext.postMode
import com.belnevan.ihk.common.ext.postUnit
import com.belnevan.ihk.common.model.router.OrderResult
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.ihkbusiness.machine.adapter.ShoppingCartAdapter
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityLightPlaceOrderBinding
import com.belnevan.ihk.ihkbusiness.machine.support.LiteObserveSupport
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.light.LightPlaceOrderActivity
import com.belnevan.ihk.ihkbusiness.machine.vm.PlaceOrderVM
import com.belnevan.ihk.resource.R

class LiteObserveSupportImpl : LiteObserveSupport {

    /**
     * Returns 0 until liteObserve replaces it; 0 sends refreshHome down the tableDetail branch,
     * and any other value loads the take-away list.
     */
    private var mealType : ()->Int= {0}

    /**
     * Set only in liteObserve, so a handler that runs before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var placeOrderVm: PlaceOrderVM
    /**
     * Registers every observer against this LifecycleOwner; the receiver is passed explicitly as
     * the owner to each observe call.
     */
    override fun LifecycleOwner.liteObserve(
        binding: ActivityLightPlaceOrderBinding,
        shoppingCartAdapter: ShoppingCartAdapter,
        viewModel: PlaceOrderVM,
        mealType: () -> Int
    ){
        // Both fields are stored before any observer is registered, so a callback never reads an
        // unset view model or the default meal type.
        placeOrderVm  = viewModel
        this@LiteObserveSupportImpl.mealType = mealType
        // String events are parsed by checkResult, and their handlers run only inside liteMode,
        // which supplies the seat id.
        observeLiveEvent<String>(this, "new_advance_order") {
            checkResult(it) { orderResult, seatId ->
                newDineOrder(orderResult, seatId)
            }
        }
        observeLiveEvent<String>(this, "order_synchronous") {
            checkResult(it) { orderResult, seatId ->
                operatorOrderObserve(orderResult, seatId)
            }
        }
        observeLiveEvent<String>(this, "cancel_advance_order") {
            checkResult(it) { orderResult, seatId ->
                cancelAdvanceOrderObserve(orderResult, seatId)
            }
        }
        observeLiveEvent<String>(this, "order_pre_pay_finisn") {
            checkResult(it) { orderResult, seatId ->
                futurePayOrderFinish(orderResult, seatId)
            }
        }
        observeLiveEvent<String>(this, "pay_advance_order") {
            checkResult(it) { orderResult, seatId ->
                orderPaidPush(orderResult, seatId)
            }
        }
        // These two events carry no payload, so the seat id comes straight from liteMode.
        observerUnit(this, "close_store") {
            placeOrderVm.liteMode { seatId ->
                storeClose(seatId)
            }
        }
        observerUnit(this, "TEMPORARY_SHOPPING_CLEAR") {
            placeOrderVm.liteMode { seatId ->
                storeOpen(seatId)
            }
            // After the shopping-clear event, the store detail is fetched again and written into
            // UserDataManager, separate from the home refresh.
            placeOrderVm.queryStoreDetail {
                UserDataManager.updateUserDataManager(it)
            }
        }
        // The take-away handlers take only the order, so the seat id that liteMode supplies is not
        // passed on.
        observeLiveEvent<String>(this,"pay_take_away_order"){
            checkResult(it) { orderResult, seatId ->
                takeAwayOrderPaidPush(orderResult)
            }
        }
        observeLiveEvent<String>(this, "cancel_take_away_order"){
            checkResult(it) { orderResult, seatId ->
                takeAwayCancelOrder(orderResult)
            }
        }
        observeLiveEvent<String>(this,"new_take_away_order"){
            checkResult(it) { orderResult, seatId ->
                refreshTakeAwayOrder(orderResult)
            }
        }
        observeLiveEvent<OrderResult>(this,"take_out_order_refresh"){
            refreshTakeOut(it)
        }
        // Parsed here directly instead of through checkResult, so this event is neither gated by
        // liteMode nor wrapped in runCatching.
        observeLiveEvent<String>(this,"new_take_out_order"){
            takeOutNewOrder(Gson().fromJson(it,object : TypeToken<OrderResult>() {}.type))
        }
        observeLiveEvent<OrderResult>("take_out_order_cancel"){
            orderCancelOrRefund(it)
        }
        observeLiveEvent<OrderResult>(this,"take_out_order_delivered"){
            orderDelivered(it)
        }
        // The cancel-or-unconfirmed and unconfirmed events lead to the same list reload as
        // take_out_order_refresh.
        observeLiveEvent<OrderResult>(this,"take_out_cancel_or_unconfirmed_order"){
            refreshTakeOut(it)
        }
        observeLiveEvent<OrderResult>(this,"take_out_unconfirmed_order"){
            refreshTakeOut(it)
        }
    }

    /**
     * Null or blank input leaves at once: runCatching is inline, so that return exits checkResult
     * itself. A Gson parse failure is caught by runCatching and dropped, and the block then never
     * runs.
     */
    private fun checkResult(
        string: String?,
        block: (OrderResult, seatId: Long) -> Unit
    ) {
        kotlin.runCatching {
            if (string.isNullOrBlank()) return
            val orderResult: OrderResult = Gson().fromJson(string, object : TypeToken<OrderResult>() {}.type)
            placeOrderVm.liteMode { seatId ->
                block.invoke(orderResult, seatId)
            }
        }
    }

    /**
     * A push for the seat now shown reloads that table with the push's cacheKey and fetches the
     * order detail; a push for any other seat only refreshes the table list.
     */
    fun newDineOrder(orderResult: OrderResult, seatId: Long) {
        val seatNo = orderResult.seatNo
        if (seatNo == placeOrderVm.dinerSeatNo()) {
            //get diner order result
            placeOrderVm.tableDetail(seatId, orderResult.cacheKey)
            //get order detail
            placeOrderVm.queryOrderDetail(orderResult.takeOutOrderId.toString())
        } else {
            //refresh table data
            refreshTableDetail(seatId)
        }
    }

    private fun exchangeGoods(orderResult: OrderResult, seatId: Long) {
        //refresh table data
        refreshTableDetail(seatId)
    }

    /**
     * Dispatches on scope, and unknown scopes are ignored. Within "order_confirm", orderType 0
     * goes to the dine-in path and 1 to the take-away path; for example, scope "order_confirm"
     * with orderType 1 reaches takeAwayOrderConfirm, and any other type does nothing.
     */
    fun operatorOrderObserve(orderResult: OrderResult, seatId: Long) {
        when (orderResult.scope) {
            "dine_in_submit_order" -> {
                dineSubmitOrderRefresh(orderResult, seatId)
            }
            "exchange_goods" -> {
                exchangeGoods(orderResult, seatId)
            }
            "user_confirm_order" -> {
                userConfirmOrder(orderResult, seatId)

            }
            "order_finish" -> {
                //refresh table data
                placeOrderVm.checkTableData()
                // order_finish always re-checks table data, and only take-away orders (orderType
                // 1) also reload the take-away list.
                if (orderResult.orderType == 1) {
                    refreshTakeAwayOrder(orderResult)
                }
            }
            "order_paid" -> {
                //order has been paid
                orderPaidPush(orderResult, seatId)
            }
            "order_confirm" -> {
                if (orderResult.orderType == 0) {
                    dineOrderConfirm(orderResult, seatId)
                } else if (orderResult.orderType == 1) {
                    takeAwayOrderConfirm(orderResult)
                }
            }
        }
    }

    /**
     * Both branches end in refreshTableDetail; a match with the loaded order also re-queries its
     * detail and refreshes the goods list first.
     */
    private fun dineSubmitOrderRefresh(orderResult: OrderResult, seatId: Long) {
        val takeOutOrderId = orderResult.takeOutOrderId
        val order = placeOrderVm.obtainOrder()
        if (order != null && takeOutOrderId == order.id) {
            placeOrderVm.queryOrderDetail(takeOutOrderId.toString())
            postUnit("refresh_goods_list")
            // The counter lists only seat numbers holding orders: the order just placed joins the list.
            refreshTableDetail(seatId)
        } else {
            //refresh table data
            refreshTableDetail(seatId)
        }
    }

    /**
     * Only the order the diner has open gets its detail re-queried; any other confirmation just
     * refreshes the table.
     */
    private fun dineOrderConfirm(orderResult: OrderResult, seatId: Long) {
        val takeOutOrderId = orderResult.takeOutOrderId
        if (takeOutOrderId == placeOrderVm.dinerOrderId()) {
            placeOrderVm.queryOrderDetail(takeOutOrderId.toString())
        } else {
            //refresh table data
            refreshTableDetail(seatId)
        }
    }

    private fun takeAwayOrderConfirm(orderResult: OrderResult) {
        // data is read as a comma-separated list of cache keys. For example, "a1,b2" with
        // takeAwayCacheKey "b2" gives true, while null data gives false.
        var b = orderResult.data?.split(",")?.contains(placeOrderVm.takeAwayCacheKey()) ?: false
        if (b) {
            refreshOrderDetail(placeOrderVm.takeAwayCacheKey(), orderResult.takeOutOrderId.toString())
        }else{
            saveTemporaryData()
            // The callback posts the loaded list paired with the push's orderType, then asks the
            // table detail to refresh.
            placeOrderVm.getLiteTakeAwayOrder(mealType()) {
                postMode("refresh_lite_order_list", Pair(it, orderResult.orderType))
                postUnit("lite_refresh_table_detail")
            }
        }
    }

    /**
     * Status 6 shows the refunded toast and any other status shows the cancelled toast. The page
     * is then reset with showSelect false.
     */
    fun cancelAdvanceOrderObserve(orderResult: OrderResult, seatId: Long) {
        val takeOutOrderId = orderResult.takeOutOrderId
        if (takeOutOrderId == placeOrderVm.dinerOrderId()) {
            if (orderResult.takeOutOrderStatus == 6) {
                showToast(R.string.order_current_order_refunded)
            } else {
                showToast(R.string.current_order_has_been_cancelled)
            }
            refreshPage(seatId, false)
        } else {
            //refresh table data
            refreshTableDetail(seatId)
        }
    }

    fun futurePayOrderFinish(orderResult: OrderResult, seatId: Long) {
        val takeOutOrderId = orderResult.takeOutOrderId
        if (takeOutOrderId == placeOrderVm.dinerOrderId()) {//diner order
            showToast(R.string.current_order_has_been_completed)
            refreshPage(seatId, false)
        } else {
            //refresh table data
            refreshTableDetail(seatId)
        }
    }

    /**
     * For the order on screen, a future-pay order (futurePay 1) only has its detail re-queried,
     * while any other paid order clears and reloads the whole page.
     */
    fun orderPaidPush(orderResult: OrderResult, seatId: Long) {
        val takeOutOrderId = orderResult.takeOutOrderId
        //refresh order detail
        if (takeOutOrderId == placeOrderVm.dinerOrderId()) {//diner order
            showToast(R.string.order_has_been_paid_hint)
            val order = placeOrderVm.obtainOrder()
            if (order != null && 1 == order.futurePay) {
                placeOrderVm.queryOrderDetail(takeOutOrderId.toString())
            } else {
                refreshPage(seatId, false)
            }
        } else {
            //refresh table data
            refreshTableDetail(seatId)
        }
    }

    fun storeClose(seatId: Long) {
        // The toast appears only when LightPlaceOrderActivity is the top activity, but the refresh
        // runs either way.
        if (ActivityUtils.getTopActivity() is LightPlaceOrderActivity) showToast(R.string.order_store_close_lite)
        refreshHome(seatId)

    }

    fun storeOpen(seatId: Long) {
        if (ActivityUtils.getTopActivity() is LightPlaceOrderActivity) showToast(R.string.order_store_open)
        refreshHome(seatId)

    }

    /**
     * The goods list is always refreshed. Meal type 0 reloads the table without the selection
     * state, and any other value reloads the take-away list for that type, passing the same value
     * back in the posted pair.
     */
    private fun refreshHome(seatId: Long) {
        postUnit("refresh_goods_list")
        val intValue = mealType()
        if (intValue == 0) {
            placeOrderVm.tableDetail(seatId, showSelect = false)
        } else {
            placeOrderVm.getLiteTakeAwayOrder(
                intValue,
                "",
                null,
                true
            ) {
                postMode("refresh_lite_order_list", Pair(it, intValue))
                postUnit("lite_refresh_table_detail")
            }
        }
    }

    /**
     * refresh diner order detail
     */
    private fun refreshTableDetail(seatId: Long) {
        saveTemporaryData()
        // Reloads the seat using the diner's current cache key, then broadcasts that the table
        // detail changed.
        placeOrderVm.tableDetail(seatId, placeOrderVm.dinerCacheKey())
        postUnit("lite_refresh_table_detail")
    }

    /**
     *@param isShowSelect 该数据返回时activity是否需要处于选择堂食或是外买状态
     *
     * refresh diner order detail
     */
    private fun refreshPage(seatId: Long, isShowSelect: Boolean = true) {
        // Clears the shown order detail before the member lookup, the goods refresh and the table
        // reload run.
        placeOrderVm.clearOrderDetail()
        placeOrderVm.memberUserId()
        postUnit("refresh_goods_list")
        placeOrderVm.tableDetail(seatId, showSelect = isShowSelect)
    }

    /**
     * refresh take away order and order detail
     */
    private fun refreshOrderDetail(cacheKey: String, orderId: String) {
        // Reloads the take-away order for the cache key with the view model's current orderType,
        // then fetches the given order's detail.
        placeOrderVm.getTakeAwayOrder(cacheKey, placeOrderVm.orderType)
        placeOrderVm.queryOrderDetail(orderId)
    }

    /**
     *  Take away orders paid
     */
    fun takeAwayOrderPaidPush(orderResult: OrderResult) {
        // Same cache-key membership test as in takeAwayOrderConfirm: the detail is re-queried only
        // when this device's take-away cache key is listed.
        var b = orderResult.data?.split(",")?.contains(placeOrderVm.takeAwayCacheKey()) ?: false
        if (b) {
            placeOrderVm.queryOrderDetail(orderResult.takeOutOrderId.toString())
        }
        saveTemporaryData()
        val intValue = mealType()
        var takeAwayOrderId :String ? = null
        // The open take-away order id is passed only when the meal type is 1; otherwise null is
        // sent.
        if (mealType() == 1) {
            takeAwayOrderId =  placeOrderVm.takeAwayOrderId()
        }
        placeOrderVm.getLiteTakeAwayOrder(intValue, "", takeAwayOrderId) {
            postMode("refresh_lite_order_list", Pair(it, orderResult.orderType))
            postUnit("lite_refresh_table_detail")
        }
    }

    /**
     *  cancel take away order
     */
    fun takeAwayCancelOrder(orderResult: OrderResult) {
        // Any scope other than order_cancel or order_refund is ignored completely, including the
        // list reload.
        if (orderResult.scope == "order_cancel"
            ||
            orderResult.scope == "order_refund"
        ) {
            // The toast appears only when the cancelled order is the open take-away order; status
            // 6 means refunded.
            if (placeOrderVm.takeAwayOrderId() == orderResult.takeOutOrderId.toString()) {
                if (orderResult.takeOutOrderStatus == 6) {
                    showToast(R.string.order_current_order_refunded)
                } else {
                    showToast(R.string.order_current_order_has_been_cancelled)
                }
            }
            saveTemporaryData()
            placeOrderVm.getLiteTakeAwayOrder(
                mealType(),
                "",
                null,
                true
            ) {
                //refresh take away order list
                postMode("refresh_lite_order_list", Pair(it, orderResult.orderType))
            }
        }
    }


    /**
     *  refresh take out order list
     */
    private fun refreshTakeOut(orderResult: OrderResult) {
        // Refreshing the take-out list reuses the new-order path unchanged.
        takeOutNewOrder(orderResult)
    }

    /**
     * 菜单处订单列表刷新
     */
    private fun queryLiteTakeAwayOrder(orderResult: OrderResult) {
        // Re-queries the detail only when the pushed order is the one open on the menu, then
        // reloads the list.
        if (placeOrderVm.takeAwayOrderId() == orderResult.takeOutOrderId.toString()) {
            placeOrderVm.queryOrderDetail(orderResult.takeOutOrderId.toString())
        }
        takeOutNewOrder(orderResult)
    }

    /**
     *  new take away order
     */
    fun refreshTakeAwayOrder(orderResult: OrderResult) {
        saveTemporaryData()
        val intValue = mealType()
        placeOrderVm.getLiteTakeAwayOrder(
            intValue,
            "",
            null,
            true
        ) {
            //refresh take away order list
            postMode("refresh_lite_order_list", Pair(it, orderResult.orderType))
            postUnit("lite_refresh_table_detail")
        }
    }

    private fun saveTemporaryData() {
    }

    /**
     * For the open take-away order, status 2 toasts cancelled and status 6 toasts refunded, while
     * other statuses show nothing. The list reload runs in every case.
     */
    fun orderCancelOrRefund(orderResult: OrderResult) {
        //if takeAwayOrderId is order id then get take away order detail
        val takeAwayOrderId = orderResult.takeOutOrderId.toString()
        if (takeAwayOrderId == placeOrderVm.takeAwayOrderId()) {
            when (orderResult.takeOutOrderStatus) {
                2 -> {
                    showToast(R.string.order_current_order_has_been_cancelled)
                }
                6 -> {
                    showToast(R.string.order_current_order_refunded)
                }
            }
        }
        queryLiteTakeAwayOrder(orderResult)
    }

    /**
     * Toasts only for the open take-away order, then re-checks table data and reloads the list for
     * the current meal type.
     */
    private fun orderDelivered(orderResult: OrderResult) {
        val takeAwayOrderId = orderResult.takeOutOrderId.toString()
        if (takeAwayOrderId == placeOrderVm.takeAwayOrderId()) {
            showToast(R.string.current_order_has_been_delivered)
        }
        placeOrderVm.checkTableData()
        placeOrderVm.getLiteTakeAwayOrder(mealType()) {
            postMode("refresh_lite_order_list", Pair(it, orderResult.orderType))
        }
    }

    /**
     *  new take out order
     */
    private fun takeOutNewOrder(orderResult: OrderResult) {
        // Passes the open take-away order id so that the reloaded list is fetched with it.
        val intValue = mealType()
        val takeAwayOrderId = placeOrderVm.takeAwayOrderId()
        placeOrderVm.getLiteTakeAwayOrder(
            intValue,
            "",
            takeAwayOrderId
        ) {
            postMode("refresh_lite_order_list", Pair(it, orderResult.orderType))
        }
    }


    private fun userConfirmOrder(orderResult: OrderResult, seatId: Long) {
        val takeOutOrderId = orderResult.takeOutOrderId
        if (takeOutOrderId == placeOrderVm.dinerOrderId()) {
            // Only for the diner's own order: cart items with goodsStatus 1 are removed before the
            // table is reloaded with the push's cacheKey and the detail is re-queried. Other
            // orders are ignored.
            placeOrderVm.shoppingCartGoods.removeIf { it.goodsStatus == 1 }
            placeOrderVm.tableDetail(seatId, orderResult.cacheKey)
            placeOrderVm.queryOrderDetail(takeOutOrderId.toString())
        }
    }
}
