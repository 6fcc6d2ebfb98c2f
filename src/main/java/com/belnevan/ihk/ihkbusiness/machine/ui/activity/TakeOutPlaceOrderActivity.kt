/*
 * Runs the delivery order-placing screen, which shows a vertical list of takeaway orders beside a
 * shopping cart. The list is loaded through the view model by meal number, order type and an
 * optional order id, and an observer applies each result. Tapping an order, or picking one from
 * the "more" popup, reloads the list for that order and queries its detail when it has an id.
 * After each list update, orders outside the fully visible range are collected for the "more"
 * popup. Push events are matched against the view model's current takeaway order id: a match
 * toasts and leaves or refreshes, and any other order reloads the list.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity

import android.content.Intent
import android.view.Gravity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belnevan.ihk.common.ext.observeLiveEvent
import com.belnevan.ihk.common.ext.postMode
import com.belnevan.ihk.common.ext.postUnit
import com.belnevan.ihk.common.ext.selected
import com.belnevan.ihk.common.model.order.OrderDetail
import com.belnevan.ihk.common.model.router.OrderResult
import com.belnevan.ihk.common.model.storefront.TakeAwayOrder
import com.belnevan.ihk.common.util.ext.firstCompleteVisiblePosition
import com.belnevan.ihk.common.util.ext.gone
import com.belnevan.ihk.common.util.ext.lastCompleteVisiblePosition
import com.belnevan.ihk.common.util.ext.scrollToPositionOffset
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.common.util.ext.visible
import com.belnevan.ihk.ihkbusiness.machine.adapter.TakeAwayAdapter
import com.belnevan.ihk.ihkbusiness.machine.adapter.callback.TakeAwayOrderCallback
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityPlaceOrderBinding
import com.belnevan.ihk.ihkbusiness.machine.ui.dialog.popup.MoreOrderPopupWindow
import com.belnevan.ihk.ihkbusiness.machine.ui.ext.launcherFragment
import com.belnevan.ihk.ihkbusiness.machine.vm.PlaceOrderVM
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.core.extension.initVertical
import com.belnevan.mercer.core.extension.lastClickTime
import com.belnevan.mercer.core.tool.observeNotNull

class TakeOutPlaceOrderActivity : BasePlaceOrderActivity<ActivityPlaceOrderBinding, PlaceOrderVM>() {

    /**
     * Non-null while the popup is open, so showMoreOrderPopup uses it as a toggle to close the
     * popup rather than open a second one.
     */
    private var moreOrderPopupWindow: MoreOrderPopupWindow? = null
    /**
     * Holds the adapter items that lie outside the fully visible range, cleared and refilled in
     * place by moreOrder and handed to the popup.
     */
    private val moreOrderList: MutableList<TakeAwayOrder> = ArrayList()

    /**
     * The diff callback lets setDiffNewData work out item changes instead of rebinding the whole
     * list.
     */
    private val takeAwayAdapter: TakeAwayAdapter by lazy {
        TakeAwayAdapter(ArrayList()).apply {
            setDiffCallback(TakeAwayOrderCallback())
        }
    }

    override fun initData() {
        // The order detail is requested only when an orderId is present; otherwise only the list
        // is loaded.
        viewModel().getTakeAwayOrder(mealNo, orderType, orderId)
        if (orderId.isNotEmpty()) {
            viewModel().queryOrderDetail(orderId)
        }
    }

    override fun ActivityPlaceOrderBinding.initView() {
        tableSeatNameTv.text = string(com.belvazo.merchant.machine.R.string.waimaipeisong)
        demolitionTv.gone()
        createTakeAwayTv.gone()
        reverseTv.setContent(string(R.string.gengduo))
        // The delivery cart (TakeOutShoppingCartFragment) is the pager's page 2, as on the lite screen.
        shoppingCart.operatorViewPager.setCurrentItem(2, false)
        seatNoRv.initVertical(requireContext(), takeAwayAdapter)
    }

    override fun initListener() {
        super.initListener()
        takeAwayAdapter.setOnItemClickListener { _, view, position ->
            val currentTimeMillis: Long = System.currentTimeMillis()
            // Ignores a second click on the same view within 500 ms; for clicks at t=1000 and
            // t=1400 the gap is 400, so the second is dropped and lastClickTime stays 1000.
            if (currentTimeMillis - view.lastClickTime > 500 /** 延迟500毫秒 */) {
                view.lastClickTime = currentTimeMillis
                // getOrNull skips positions that no longer exist after a diff update.
                takeAwayAdapter.data.getOrNull(index = position)?.let { takeaway ->
                    takeAwayClick(takeaway)
                }
            }
        }
        viewBinding().reverseTv.setOnClickListener {
            showMoreOrderPopup()
        }
    }

    override fun initLiveEventBus() {
        super.initLiveEventBus()
        // An order chosen in the more-order popup arrives on this key and is handled exactly like
        // a list tap.
        observeLiveEvent<TakeAwayOrder>("place_order_more_order") {
            refreshTakeAwayOrder(it)
        }
    }

    override fun initObserver() {
        super.initObserver()
        observeNotNull(viewModel().takeAwayOrder()) {
            initTakeAwayOrderList(it)
        }
    }

    /**
     * 切换外卖单
     */
    private fun takeAwayClick(takeaway: TakeAwayOrder) {
        refreshTakeAwayOrder(takeaway)
    }

    private fun refreshTakeAwayOrder(takeAwayOrder: TakeAwayOrder) {
        // Reloads the list keyed by that order's meal number, and the observer then reselects and
        // scrolls to it; an order with a null id gets no detail query.
        viewModel().getTakeAwayOrder(takeAwayOrder.takeMealNo, orderType)
        takeAwayOrder.orderId?.let {
            viewModel().queryOrderDetail(it)
        }
    }

    private fun initTakeAwayOrderList(list: List<TakeAwayOrder>) {
        // 来自订单页 如果当前派单已经接单第一次进来是空 那么给提示并跳转到首页

        if (orderId.isNotEmpty()) {
            // When the screen was opened for a specific orderId and that order is missing from the
            // fresh list, it shows a toast, opens MainActivity and finishes; the return stops the
            // adapter from being touched.
            val first: TakeAwayOrder? = list.firstOrNull { it.orderId == orderId }
            if (first == null) {
                showToast(R.string.order_has_been_processed)
                startActivity(Intent(this@TakeOutPlaceOrderActivity, MainActivity::class.java))
                finish()
                return
            }
        }

        // The result is used as an index into list; when it is null the new list is not applied to
        // the adapter and the more-order list is not rebuilt.
        val selected = list.selected()
        if (selected != null) {
            val item: TakeAwayOrder = list[selected]
            takeAwayAdapter.setDiffNewData(list.toMutableList())
            viewBinding().seatNoRv.scrollToPositionOffset(selected, 0)
            addMoreOrderList()
            // For an order that has no id yet, the cart is loaded from shopping detail under
            // takeAwayCacheKey instead of from an order detail.
            if (item.orderId.isNullOrEmpty()) {
                viewModel().getShoppingDetail(viewModel().takeAwayCacheKey(), orderType)
            }
        }
    }

    private fun addMoreOrderList() {
        // The 500 ms delay lets the RecyclerView lay out the new data and the scroll before
        // moreOrder reads the visible positions.
        viewBinding().seatNoRv.postDelayed({
            moreOrder()
        }, 500)
    }

    private fun moreOrder() {
        val lastCompleteVisiblePosition: Int =
            viewBinding().seatNoRv.lastCompleteVisiblePosition()
        val firstCompleteVisiblePosition: Int =
            viewBinding().seatNoRv.firstCompleteVisiblePosition()
        moreOrderList.clear()
        // With 10 items and fully visible positions 2 to 6, the indices 0, 1, 7, 8 and 9 go into
        // moreOrderList.
        moreOrderList.addAll(takeAwayAdapter.data.filterIndexed { index, _ ->
            index < firstCompleteVisiblePosition || index > lastCompleteVisiblePosition
        })
        // The postDelayed callback already runs on the main thread, so this block executes
        // immediately.
        requireActivity().runOnUiThread {
            viewBinding().reverseTv.let {
                if (moreOrderList.isEmpty()) {
                    it.gone()
                } else {
                    it.visible()
                }
                // The red point shows when any off-screen order has isShowRed set.
                it.showRedPoint(moreOrderList.any { takeaway -> takeaway.isShowRed })
            }
        }
    }

    private fun showMoreOrderPopup() {
        moreOrderPopupWindow?.let {
            it.dismiss()
            moreOrderPopupWindow = null
            return
        }
        moreOrderPopupWindow = MoreOrderPopupWindow(
            requireActivity(),
            moreOrderList,
            1
        )
        // 获取 Y 坐标
        val locations = IntArray(2)
        viewBinding().reverseTv.getLocationInWindow(locations)
        // The popup's top is set to the button's window y minus the popup height plus dp_20; for a
        // y of 800, a height of 300 and a dp_20 of 20 px, it shows at 520.
        val y: Float = locations[1] - (moreOrderPopupWindow?.height ?: 0) + dimension(
            R.dimen.dp_20
        )
        // The x offset is fixed at dp_97 from the window's start edge.
        moreOrderPopupWindow?.showAtLocation(
            viewBinding().reverseTv,
            Gravity.TOP + Gravity.START,
            dimension(R.dimen.dp_97).toInt(),
            y.toInt()
        )
    }

    override fun initOrderDetail(orderDetail: OrderDetail) {
        super.initOrderDetail(orderDetail)
        // An order with status 2 leaves through back() before the cart is touched.
        if (orderDetail.orderStatus == 2) {
            back()
            return
        }
        // Replaces the cart goods with all of the order's goods; the callback receives the count
        // used to refresh the cart badge.
        viewModel().updateShoppingCartGoods(orderDetail.allGoodsList()) {
            shoppingCartNotify(count = it)
        }
        // Only the first allGoodsList().size rows are rebound, starting at 0.
        shoppingCartAdapter.notifyItemRangeChanged(
            0,
            orderDetail.allGoodsList().size
        )
        viewBinding().shoppingCart.operatorLayout.gone()
        // Status 3 launches fragment page 2 and status 1 hides the view pager; other statuses
        // leave both as they are, and every status still posts the detail on update_order_detail.
        when (orderDetail.orderStatus) {
            3 -> {
                viewBinding().launcherFragment(2)
            }

            1 -> {
                viewBinding().viewPager.gone()
            }
        }
        "update_order_detail".postMode(orderDetail)
    }

    override fun back() {
        // finish() runs after the base class handling so the screen always closes.
        super.back()
        finish()
    }

    /**
     * 更新订单状态
     */
    override fun pushObserve() {
        // The three string events are parsed and filtered by checkPushMsg, while the OrderResult
        // events are handled directly, without the type filter and without closing the popup.
        observeLiveEvent("take_out_list_update_status") { msg: String ->
            checkPushMsg(msg) {
                takeOutStatusUpdate(it)
            }
        }
        observeLiveEvent("ord_bus_cancel") { msg: String ->
            checkPushMsg(msg) {
                cancelOrder(it)
            }
        }
        observeLiveEvent("order_synchronous") { msg: String ->
            checkPushMsg(msg) {
                pushOrderOperator(it)
            }
        }
        observeLiveEvent("take_out_order_cancel") { result: OrderResult ->
            orderCancelOrRefund(result)
        }
        observeLiveEvent("take_out_order_delivered") { result: OrderResult ->
            orderDelivered(result)
        }
        observeLiveEvent("take_out_order_refresh") { result: OrderResult ->
            refreshTakeOut(result)
        }
        observeLiveEvent("take_out_cancel_or_unconfirmed_order") { result: OrderResult ->
            refreshTakeOut(result)
        }
        observeLiveEvent("take_out_unconfirmed_order") { result: OrderResult ->
            refreshTakeOut(result)
        }
        observeLiveEvent("new_take_out_order") { _: String ->
            moreOrderPopupWindow?.dismiss()
            moreOrderPopupWindow = null
            viewModel().getTakeAwayOrder(viewModel().takeAwayCacheKey(), orderType)
        }
    }

    /**
     * 处理消息
     * @param pushMsg String
     * @param block Function1<[@kotlin.ParameterName] OrderResult, Unit>
     */
    private fun checkPushMsg(pushMsg: String, block: (OrderResult) -> Unit) {
        // Empty messages are ignored, and the popup is closed before parsing; Gson throws on
        // malformed JSON, and only results with orderType 2 reach block.
        if (pushMsg.isEmpty()) return
        moreOrderPopupWindow?.dismiss()
        moreOrderPopupWindow = null
        val fromJson = Gson().fromJson<OrderResult>(
            pushMsg, object : TypeToken<OrderResult>() {}.type
        )
        if (fromJson.orderType != 2) return
        block.invoke(fromJson)
    }

    private fun pushOrderOperator(orderResult: OrderResult) {
        if (orderResult.scope == "order_finish") {
            orderFinish(orderResult)
        }
    }

    private fun cancelOrder(orderResult: OrderResult) {
        // Unlike the other handlers, the reload on a mismatch passes the current takeAwayOrderId
        // as a third argument.
        val takeOutOrderId: Long = orderResult.takeOutOrderId
        // This compares against the view model's current order id, as the other handlers do.
        if (viewModel().takeAwayOrderId() == takeOutOrderId.toString()) {
            showToast(string(R.string.current_order_has_been_cancelled))
            finish()
        } else {
            viewModel().getTakeAwayOrder(
                viewModel().takeAwayCacheKey(),
                orderType,
                viewModel().takeAwayOrderId()
            )
        }
    }

    private fun takeOutStatusUpdate(orderResult: OrderResult) {
        // Scopes not listed here are ignored.
        when (orderResult.scope) {
            "time_out_order_cancel", "order_cancel", "order_clone" -> {
                userCancelOrder(orderResult)
            }

            "ihk_order" -> {
                orderStatusUpdate(orderResult)
            }

            "ihk_order_finish", "order_finish" -> {
                orderFinish(orderResult)
            }

            "order_dining_out", "order_orders" -> {
                orderStatusUpdate(orderResult)
            }
        }
    }

    /**
     * 用户取消
     * @param orderResult OrderResult
     */
    private fun userCancelOrder(orderResult: OrderResult) {
        // The id is compared as a string, so a Long id matches the view model's String id; a match
        // closes the screen, and any other order reloads the list by cache key.
        if (orderResult.takeOutOrderId.toString() == viewModel().takeAwayOrderId()) {
            showToast(R.string.current_order_has_been_cancelled)
            // 当前单子已经取消了
            finish()
        } else {
            viewModel().getTakeAwayOrder(
                viewModel().takeAwayCacheKey(),
                orderType
            )
        }
    }

    /**
     * 订单状态更新
     * @param orderResult OrderResult
     */
    private fun orderStatusUpdate(orderResult: OrderResult) {
        if (orderResult.takeOutOrderId.toString() == viewModel().takeAwayOrderId()) {
            // For the current order, the list is reloaded by the result's data only when data is
            // non-null, the detail is always re-queried, and hidden_refund_dialog is posted.
            orderResult.data?.let {
                viewModel().getTakeAwayOrder(
                    it,
                    orderType
                )
            }
            viewModel().queryOrderDetail(viewModel().takeAwayOrderId().toString())
            "hidden_refund_dialog".postUnit()
        } else {
            viewModel().getTakeAwayOrder(
                mealNo,
                orderType
            )
        }
    }

    /**
     * 完成
     * @param orderResult OrderResult
     */
    private fun orderFinish(orderResult: OrderResult) {
        // Same check as userCancelOrder, but a non-matching order reloads by mealNo rather than by
        // cache key.
        if (orderResult.takeOutOrderId.toString() == viewModel().takeAwayOrderId()) {
            showToast(R.string.current_order_has_been_delivered)
            // 当前单子已经完成了
            finish()
        } else {
            viewModel().getTakeAwayOrder(
                mealNo,
                orderType
            )
        }
    }

    /**
     * 取消或退款
     * @param orderResult OrderResult
     */
    private fun orderCancelOrRefund(orderResult: OrderResult) {
        if (orderResult.takeOutOrderId.toString() == viewModel().takeAwayOrderId()) {
            // Only statuses 2 and 6 show a toast; every match still opens MainActivity, and this
            // activity is not finished.
            when (orderResult.takeOutOrderStatus) {
                2 -> {
                    showToast(R.string.order_current_order_has_been_cancelled)
                }

                6 -> {
                    showToast(R.string.order_current_order_refunded)
                }
            }
            startActivity(Intent(this, MainActivity::class.java))
        } else {
            viewModel().getTakeAwayOrder(
                mealNo,
                orderType
            )
        }
    }

    /**
     * 送达
     * @param orderResult OrderResult
     */
    private fun orderDelivered(orderResult: OrderResult) {
        // A match shows a toast and opens MainActivity without finishing this activity, whereas
        // orderFinish finishes it.
        if (orderResult.takeOutOrderId.toString() == viewModel().takeAwayOrderId()) {
            showToast(R.string.current_order_has_been_delivered)
            // 当前单子已经完成了
            startActivity(Intent(this, MainActivity::class.java))
        } else {
            viewModel().getTakeAwayOrder(
                mealNo,
                orderType
            )
        }
    }

    /**
     * 刷新外卖单详情
     * @param it OrderResult
     */
    private fun refreshTakeOut(it: OrderResult) {
        // For the current order only the detail is re-queried and the list is left alone; any
        // other order reloads the list by mealNo.
        if (it.takeOutOrderId.toString() == viewModel().takeAwayOrderId()) {
            viewModel().queryOrderDetail(it.takeOutOrderId.toString())
        } else {
            viewModel().getTakeAwayOrder(
                mealNo,
                orderType
            )
        }
    }
}
