/*
 * Shows the list of take-away orders next to a shopping cart, switches the cart between orders,
 * and keeps both in step with push messages. initData asks the view model for orders, and the
 * takeAwayOrder observer hands them to initTakeAwayOrderList, which diffs them into the adapter.
 * Item clicks and the "place_order_more_order" event go through refreshTakeAwayOrder, which
 * empties the cart and reloads the list; order details then arrive in initOrderDetail. A layout
 * listener fills moreOrderList, which the "more" popup is given. Every push passes through
 * checkPushMsg, and each handler either acts on the current order or saves temporary data and
 * reloads the list.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity

import android.content.Intent
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.listener.OnItemClickListener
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
import com.belnevan.ihk.ihkbusiness.machine.help.PlaceOrderHelp
import com.belnevan.ihk.ihkbusiness.machine.ui.dialog.popup.MoreOrderPopupWindow
import com.belnevan.ihk.ihkbusiness.machine.vm.PlaceOrderVM
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.core.extension.lastClickTime
import com.belnevan.mercer.core.tool.observeNotNull
import com.belnevan.mercer.core.weidget.manager.CustomerLinearLayoutManager

/**
 * mealNo, orderId, orderType, viewModel(), shoppingCartAdapter and launcherFragment are used here
 * but not declared in this class.
 */
class TakeAwayPlaceOrderActivity : BasePlaceOrderActivity<ActivityPlaceOrderBinding, PlaceOrderVM>() {

    // Take-away orders that are currently scrolled out of view
    private val moreOrderList = mutableListOf<TakeAwayOrder>()
    /**
     * Because of the diff callback, setDiffNewData updates only the rows that
     * TakeAwayOrderCallback reports as changed.
     */
    private val takeAwayAdapter by lazy {
        TakeAwayAdapter(mutableListOf()).apply {
            setDiffCallback(TakeAwayOrderCallback())
        }
    }
    /**
     * Serves as the popup's open flag: non-null means this class opened a popup and has not yet
     * closed it, either in showMoreOrderPopup or in checkPushMsg.
     */
    private var moreOrderPopupWindow: MoreOrderPopupWindow? = null

    override fun initData() {
        // When mealNo equals "-1", takeAwayMeal runs first, and only its callback loads the list,
        // with an empty meal number.
        if (mealNo == "-1") {
            viewModel().takeAwayMeal { _, _ ->
                viewModel().getTakeAwayOrder("", orderType)
            }
        } else {
            // Otherwise the list is loaded for the given meal number, and the order detail is
            // queried only when an orderId was passed.
            viewModel().getTakeAwayOrder(mealNo, orderType, orderId)
            if (orderId.isNotEmpty())
                viewModel().queryOrderDetail(orderId)
        }
    }

    /**
     * reverseTv gets its text here but stays hidden until moreOrder finds orders outside the fully
     * visible range.
     */
    override fun ActivityPlaceOrderBinding.initView() {
        tableSeatNameTv.text = (string(com.belvazo.merchant.machine.R.string.waimaiziqu))
        demolitionTv.gone()
        reverseTv.gone()
        reverseTv.setContent(string(R.string.gengduo))
        createTakeAwayTv.visible()
        PlaceOrderHelp.placeText(createTakeAwayTv)
        // Switches the operator pager to page 1 without animation.
        shoppingCart.operatorViewPager.setCurrentItem(1, false)
        seatNoRv.apply {
            adapter = takeAwayAdapter
            layoutManager = CustomerLinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }
    }

    override fun initListener() {
        super.initListener()
        // Item clicks are throttled to one per 500 ms
        takeAwayAdapter.setOnItemClickListener(OnItemClickListener { _, view, position ->
            val currentTimeMillis = System.currentTimeMillis()
            // The timestamp is stored on each view. For example, a click at 1000 ms is stored, a
            // click at 1400 ms is ignored (400 ≤ 500), and a click at 1600 ms is accepted.
            if (currentTimeMillis - view.lastClickTime > 500) {
                view.lastClickTime = currentTimeMillis
                // getOrNull skips clicks whose position no longer exists after a diff update.
                takeAwayAdapter.data.getOrNull(position)?.let { takeAwayClick(it) }
            }
        })
        // The layout listener runs after every layout pass, so moreOrderList always matches the
        // current scroll position.
        viewBinding().run {
            createTakeAwayTv.setOnClickListener { createTakeAway() }
            reverseTv.setOnClickListener { showMoreOrderPopup() }
            // Recompute the hidden orders whenever the list is laid out
            seatNoRv.viewTreeObserver.addOnGlobalLayoutListener { moreOrder() }
        }
    }

    override fun initLiveEventBus() {
        super.initLiveEventBus()
        // The popup's selection takes the same path as a click, except that the take-away message
        // is not cleared.
        observeLiveEvent<TakeAwayOrder>("place_order_more_order") {
            refreshTakeAwayOrder(it)
        }
    }

    override fun initObserver() {
        super.initObserver()
        // A new pickup number from takeMeal resets the screen for that order.
        observeNotNull(viewModel().takeMeal()) {
            refreshTakeAway(it.pickupNum)
        }
        observeNotNull(viewModel().takeAwayOrder()) {
            initTakeAwayOrderList(it)
        }
    }

    /**
     * Resets the shopping cart and loads the newly created take-away order.
     */
    private fun refreshTakeAway(pickUpNm: String) {
        // Clears the detail, empties the cart and shows fragment 0. It then reloads the list by
        // the new pickup number and posts the "recommend" and "create_new_take_away_order" events.
        viewModel().clearOrderDetail()
        viewModel().memberUserId()
        viewModel().updateShoppingCartGoods(mutableListOf()) {
            shoppingCartAdapter.notifyItemChanged(0, it)
        }
        launcherFragment(0)
        viewBinding().shoppingCart.operatorLayout.visible()
        viewBinding().viewPager.visible()
        viewModel().getTakeAwayOrder(pickUpNm, orderType)
        "recommend".postUnit()
        "create_new_take_away_order".postUnit()
    }

    private fun createTakeAway() {
        // Unlike initData, this passes no callback to takeAwayMeal.
        viewModel().takeAwayMeal()
    }

    internal fun takeAwayClick(takeaway: TakeAwayOrder) {
        viewModel().clearTakeAwayMessage()
        refreshTakeAwayOrder(takeaway)
    }

    /**
     * Shows the take-away order list; leaves the screen when the requested order no longer exists.
     */
    private fun initTakeAwayOrderList(list: List<TakeAwayOrder>) {
        // When the screen was opened for a specific orderId that the list no longer holds,
        // including when the list is empty, it returns to MainActivity and stops before the
        // adapter is touched.
        if (orderId.isNullOrEmpty().not()) {
            list.firstOrNull { it.orderId == orderId } ?: run {
                showToast(R.string.order_has_been_processed)
                startActivity(Intent(this@TakeAwayPlaceOrderActivity, MainActivity::class.java))
                finish()
                return
            }
        }

        // When selected() gives no index, the adapter keeps its old data and nothing scrolls.
        list.selected()?.also { index ->
            val takeaway = list[index]
            takeAwayAdapter.setDiffNewData(list.toMutableList())
            // This scrolls to the selected order at once; addMoreOrderList then scrolls back to
            // the top 500 ms later.
            viewBinding().seatNoRv.scrollToPositionOffset(index, 0)
            addMoreOrderList()
            // A selected entry without an orderId has its cart loaded by takeAwayCacheKey rather
            // than through queryOrderDetail.
            if (takeaway.orderId.isNullOrEmpty()) {
                viewBinding().viewPager.visible()
                viewBinding().shoppingCart.operatorLayout.visible()
                viewModel().getShoppingDetail(viewModel().takeAwayCacheKey(), orderType)
            }
        }
    }

    /**
     * Scrolls the order list back to the top after 500 ms.
     */
    private fun addMoreOrderList() {
        // The runnable runs on the main thread and reads viewBinding() only when it fires.
        viewBinding().seatNoRv.postDelayed({
            viewBinding().seatNoRv.scrollToPositionOffset(0)
        }, 500L)
    }

    /**
     * Collects the orders outside the fully visible range and updates the "more" button.
     */
    private fun moreOrder() {
        // Only fully visible rows count as shown. For example, with 10 orders, first = 2 and last
        // = 6, indices 0, 1, 7, 8 and 9 become moreOrderList, so partly visible rows count as
        // hidden.
        val last = viewBinding().seatNoRv.lastCompleteVisiblePosition()
        val first = viewBinding().seatNoRv.firstCompleteVisiblePosition()
        // The list is cleared before refilling because this runs on every layout pass.
        moreOrderList.clear()
        moreOrderList.addAll(takeAwayAdapter.data.filterIndexed { index, _ ->
            index < first || index > last
        })
        requireActivity().runOnUiThread {
            if (moreOrderList.isEmpty()) {
                viewBinding().reverseTv.gone()
            } else {
                viewBinding().reverseTv.visible()
            }
            // The red point shows if any hidden order has isShowRed set.
            viewBinding().reverseTv.showRedPoint(moreOrderList.any { it.isShowRed })
        }
    }

    /**
     * Switches to the given take-away order.
     */
    private fun refreshTakeAwayOrder(takeAwayOrder: TakeAwayOrder) {
        // The cart is emptied before the new order loads, so goods from the previous order never
        // stay visible.
        viewModel().clearOrderDetail()
        viewModel().updateShoppingCartGoods(mutableListOf()) {
            shoppingCartAdapter.notifyDataSetChanged()
        }
        viewModel().getTakeAwayOrder(takeAwayOrder.takeMealNo, orderType)
        // An order with an orderId loads its detail; one without opens fragment 0 and posts
        // "recommend".
        if (!takeAwayOrder.orderId.isNullOrEmpty()) {
            viewModel().queryOrderDetail(takeAwayOrder.orderId!!)
        } else {
            launcherFragment(0)
            "recommend".postUnit()
        }
    }


    override fun initOrderDetail(orderDetail: OrderDetail) {
        super.initOrderDetail(orderDetail)
        // Status 2 closes the screen before the cart is touched.
        if (orderDetail.orderStatus == 2) {
            finish()
            return
        }
        viewModel().updateShoppingCartGoods(orderDetail.allGoodsList()) {
            shoppingCartNotify(count = it)
        }
        // Notifies rows 0 to goodsCount-1. The operator layout is then hidden for every status
        // that gets this far.
        shoppingCartAdapter.notifyItemRangeChanged(0, orderDetail.allGoodsList().size)
        viewBinding().shoppingCart.operatorLayout.gone()
        // Status 1 hides the pager, and status 3 shows it on fragment 2. Any other status leaves
        // the pager as it was. "update_order_detail" is posted afterwards in every case.
        when (orderDetail.orderStatus) {
            1 -> {
                viewBinding().viewPager.gone()
            }
            3 -> {
                viewBinding().viewPager.visible()
                launcherFragment(2)
            }
        }
        "update_order_detail".postMode(orderDetail)
    }

    override fun back() {
        super.back()
        // finish() runs only inside the clearMaleNo callback, after super.back().
        viewModel().clearMaleNo(0, block = { finish() })
    }

    /**
     * Toggles the popup listing the orders that are out of view.
     */
    private fun showMoreOrderPopup() {
        // A second tap closes the open popup instead of opening another.
        if (moreOrderPopupWindow != null) {
            moreOrderPopupWindow?.dismiss()
            moreOrderPopupWindow = null
            return
        }
        moreOrderPopupWindow = MoreOrderPopupWindow(requireActivity(), moreOrderList, 1)
        val location = IntArray(2)
        viewBinding().reverseTv.getLocationInWindow(location)
        // y = reverseTv's top in the window − popup height + dp_20. For example, 800 − 300 + 40 =
        // 540 px.
        val i = location[1] - (moreOrderPopupWindow?.height
                ?: 0) + dimension(R.dimen.dp_20).toFloat()
        // With TOP|START gravity, the x offset of dp_97 and the y offset both count from the
        // window's top-left corner.
        moreOrderPopupWindow?.showAtLocation(viewBinding().reverseTv, Gravity.TOP or Gravity.START, dimension(R.dimen.dp_97).toInt(), i.toInt())
    }

    override fun pushObserve() {
        // Each of the five events carries a JSON string. checkPushMsg filters it before the
        // handler that matches its topic runs.
        observeLiveEvent<String>("new_take_away_order") {
            checkPushMsg(it) {
                newOrderPush(it)
            }
        }

        observeLiveEvent<String>("order_synchronous") {
            checkPushMsg(it) {
                pushOrderOperator(it)
            }
        }

        observeLiveEvent<String>("pay_take_away_order") {
            checkPushMsg(it) {
                orderPaidPush(it)
            }
        }

        observeLiveEvent<String>("order_clear_pick_up_num") {
            checkPushMsg(it) {
                clearMealNo(it)
            }
        }

        observeLiveEvent<String>("cancel_take_away_order") {
            checkPushMsg(it) {
                takeAwayCancelOrder(it)
            }
        }
    }

    /**
     * Parses a push message and passes it on only when it concerns take-away orders.
     */
    private fun checkPushMsg(pushMsg: String, block: (OrderResult) -> Unit) {
        // An empty message is dropped before the popup is touched.
        if (pushMsg.isEmpty()) return
        // Any push that gets this far closes the popup, because the hidden-order list may be about
        // to change.
        if (moreOrderPopupWindow != null) moreOrderPopupWindow?.dismiss()
        moreOrderPopupWindow = null
        // Gson throws JsonSyntaxException on malformed JSON, and nothing here catches it.
        val orderData: OrderResult = Gson().fromJson(pushMsg, object : TypeToken<OrderResult>() {}.type)
        // Only messages with orderType 1 reach the handler.
        if (orderData.orderType != 1) return
        block.invoke(orderData)
    }

    internal fun pushOrderOperator(orderResult: OrderResult) {
        // Scopes other than these three are ignored.
        when (orderResult.scope) {
            "order_confirm" -> confirmOrder(orderResult)
            "seat_no_new" -> {
                saveTemporaryData()
                viewModel().getTakeAwayOrder(viewModel().takeAwayCacheKey(), orderType)
            }
            "order_finish" -> orderFinish(orderResult)
        }
    }

    internal fun orderPaidPush(orderResult: OrderResult) {
        // data is a comma-separated list of keys compared whole. For example, "A12,B07" matches
        // the cache key "A12" but not "A1". Null data falls through to the reload branch.
        val dataList = orderResult.data?.split(",")
        if (dataList != null && dataList.contains(viewModel().takeAwayCacheKey())) {
            viewModel().queryOrderDetail(orderResult.takeOutOrderId.toString())
        } else {
            saveTemporaryData()
            viewModel().getTakeAwayOrder(viewModel().takeAwayCacheKey(), orderType)
        }
    }

    internal fun clearMealNo(orderResult: OrderResult) {
        // If the current key's pickup number was cleared, the screen closes; otherwise the list is
        // reloaded.
        val dataList = orderResult.data?.split(",")
        if (dataList != null && dataList.contains(viewModel().takeAwayCacheKey())) {
            showToast(R.string.current_order_has_been_cancelled)
            finish()
        } else {
            saveTemporaryData()
            viewModel().getTakeAwayOrder(viewModel().takeAwayCacheKey(), orderType)
        }
    }

    private fun confirmOrder(orderResult: OrderResult) {
        // A confirmation for the current key reloads both the list and that order's detail.
        val dataList = orderResult.data?.split(",")
        if (dataList != null && dataList.contains(viewModel().takeAwayCacheKey())) {
            refreshOrderDetail(viewModel().takeAwayCacheKey(), orderResult.takeOutOrderId.toString())
        } else {
            saveTemporaryData()
            viewModel().getTakeAwayOrder(viewModel().takeAwayCacheKey(), orderType)
        }
    }

    private fun orderFinish(orderResult: OrderResult) {
        // If the current key's order was finished, the screen closes after the toast.
        val dataList = orderResult.data?.split(",")
        if (dataList != null && dataList.contains(viewModel().takeAwayCacheKey())) {
            showToast(R.string.the_current_order_has_been_picked_up)
            finish()
        } else {
            saveTemporaryData()
            viewModel().getTakeAwayOrder(viewModel().takeAwayCacheKey(), orderType)
        }
    }

    /**
     * The list reload and the detail query are issued one after the other, with neither waiting
     * for the other.
     */
    private fun refreshOrderDetail(cacheKey: String, orderId: String) {
        viewModel().getTakeAwayOrder(cacheKey, orderType)
        viewModel().queryOrderDetail(orderId)
    }

    internal fun newOrderPush(orderResult: OrderResult) {
        val dataList = orderResult.data?.split(",")
        // Follows the same pattern as confirmOrder: the current key refreshes its detail, and any
        // other key reloads the list.
        if (dataList != null && dataList.contains(viewModel().takeAwayCacheKey())) {
            refreshOrderDetail(viewModel().takeAwayCacheKey(), orderResult.takeOutOrderId.toString())
        } else {
            saveTemporaryData()
            viewModel().getTakeAwayOrder(viewModel().takeAwayCacheKey(), orderType)
        }
    }


    internal fun takeAwayCancelOrder(orderResult: OrderResult) {
        // Only the "order_cancel" scope is handled. It matches on takeAwayOrderId instead of the
        // data key list.
        if (orderResult.scope == "order_cancel") {
            if (viewModel().takeAwayOrderId() == orderResult.takeOutOrderId.toString()) {
                showToast(R.string.refunding_current_order)
                finish()
            } else {
                saveTemporaryData()
                viewModel().getTakeAwayOrder(viewModel().takeAwayCacheKey(), orderType)
            }
        }
    }
}
