/*
 * Runs a dine-in ordering screen for one table. It lists the table's seat numbers, lets staff
 * switch seats, call demolition, or open an appointment panel, and loads the chosen seat's order
 * or cart through PlaceOrderVM. The seat id taken from the intent drives the first tableDetail
 * load, and the result flows through initTableDetail into initSeatNo. Push events arrive as JSON
 * strings and are parsed into OrderResult, then filtered by this table's seat id. Each one either
 * closes the screen because it concerns the current order, or saves temporary data and reloads the
 * table.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity

import android.app.Instrumentation
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belnevan.ihk.common.ext.notSelected
import com.belnevan.ihk.common.ext.observeLiveEvent
import com.belnevan.ihk.common.ext.observerUnit
import com.belnevan.ihk.common.ext.postMode
import com.belnevan.ihk.common.ext.postUnit
import com.belnevan.ihk.common.ext.selectedByPosition
import com.belnevan.ihk.common.model.order.ChangeTableModel
import com.belnevan.ihk.common.model.order.OrderDetail
import com.belnevan.ihk.common.model.router.OrderResult
import com.belnevan.ihk.common.model.storefront.SeatNoVO
import com.belnevan.ihk.common.model.storefront.TableDetail
import com.belnevan.ihk.common.tool.extra.boolExtras
import com.belnevan.ihk.common.tool.extra.longExtras
import com.belnevan.ihk.common.tool.extra.strExtra
import com.belnevan.ihk.common.util.ext.gone
import com.belnevan.ihk.common.util.ext.scrollToPositionOffset
import com.belnevan.ihk.common.util.ext.showOrHide
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.common.util.ext.visible
import com.belnevan.ihk.ihkbusiness.machine.adapter.callback.SeatNoVOCallback
import com.belnevan.ihk.ihkbusiness.machine.adapter.order.SeatNoAdapter
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityPlaceOrderBinding
import com.belnevan.ihk.ihkbusiness.machine.help.PlaceOrderHelp
import com.belnevan.ihk.ihkbusiness.machine.help.SystemCache
import com.belnevan.ihk.ihkbusiness.machine.ui.fragment.CreateAppointmentFragment
import com.belnevan.ihk.ihkbusiness.machine.vm.PlaceOrderVM
import com.belnevan.mercer.core.extension.lastClickTime
import com.belnevan.mercer.core.tool.observeNotNull
import com.belnevan.mercer.core.weidget.manager.CustomerLinearLayoutManager
import com.belnevan.ihk.resource.R
import com.belnevan.ihk.ihkbusiness.machine.R as MachineR
import com.belvazo.merchant.machine.R as MerchantR

/**
 * Relies on inherited members such as orderType, orderId, launcherFragment, saveTemporaryData and
 * shoppingCartAdapter, which are used here but not declared here.
 */
class DinerPlaceOrderActivity : BasePlaceOrderActivity<ActivityPlaceOrderBinding, PlaceOrderVM>() {

    /**
     * Starts at -1 until onCreate reads the intent. It is reassigned by change_table_update and
     * seatChange, and every push handler compares the incoming seatId against its current value.
     */
    private var tableSeatId = -1L
    /**
     * Used only as the fallback seat name for the appointment fragment when the view model has no
     * table detail yet.
     */
    private val tableSeatName: String by lazy { strExtra("key_table_seat_name") }
    /**
     * When true, onCreate opens the appointment panel straight away, alongside the normal table
     * load.
     */
    private val isPreviewAppointment: Boolean by lazy { boolExtras("key_preview_create_appointment") }
    /**
     * Non-null exactly while an appointment fragment is added. loadCreateAppointmentFragment and
     * removeCreateAppointmentFragment both use it as their guard.
     */
    private var createAppointmentFragment: CreateAppointmentFragment? = null

    /**
     * Starts empty. The diff callback lets setDiffNewData refresh only changed seats, while
     * demolition replaces the whole list with setList instead.
     */
    private val seatNoAdapter: SeatNoAdapter by lazy {
        SeatNoAdapter(arrayListOf()).apply {
            setDiffCallback(SeatNoVOCallback())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so any init hook reached from there sees the real seat id
        // rather than -1.
        tableSeatId = longExtras("key_table_seat_id")
        super.onCreate(savedInstanceState)

        // Safe to combine with the later table load: if initTableDetail also asks for the panel,
        // the guards in loadCreateAppointmentFragment turn the second call into a no-op.
        if (isPreviewAppointment) {
            // 准备新的预约单
            loadCreateAppointmentFragment()
        }
    }

    override fun ActivityPlaceOrderBinding.initView() {
        seatNoRv.apply {
            adapter = seatNoAdapter
            layoutManager = CustomerLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }
        // Only orderType 0 and 3 change the initial view; any other value keeps the layout
        // defaults.
        when (orderType) {
            0 -> {
                PlaceOrderHelp.amountUnit(shoppingCart.amountUnitTv)
            }
            // Uses the same highlighted colour pair that reverseTvClick applies, so the
            // appointment button starts out looking selected.
            3 -> {
                reverseTv.setContent(string(R.string.yuyue))
                reverseTv.setRootBackgroundColor(color(R.color.ee1c22), color(MachineR.color.white))
            }
        }
    }

    override fun initListener() {
        super.initListener()
        viewBinding().reverseTv.apply {
            setOnClickListener {
                // 500ms 内重复点击不响应
                val currentTimeMillis = System.currentTimeMillis()
                // The timestamp lives on the view itself. For example, clicks at 1000 and 1400 ms
                // give a gap of 400, so the second is ignored, while a click at 1501 ms is
                // accepted and becomes the new reference.
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    reverseTvClick()
                }
            }
        }

        // Debounced like reverseTv but on its own view's timestamp. The result of
        // viewModel().demolition comes back through the demolition() observer in initObserver.
        viewBinding().demolitionTv.apply {
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    viewModel().demolition(tableSeatId)
                }
            }
        }

        // Debounced per item view. getOrNull drops clicks whose position no longer exists after a
        // list update, and any open appointment panel is removed before the seat switch.
        seatNoAdapter.setOnItemClickListener { _, view, position ->
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - view.lastClickTime > 500) {
                view.lastClickTime = currentTimeMillis
                //获取单个seatNo数据
                seatNoAdapter.data.getOrNull(position)?.let { seatNoVO ->
                    removeCreateAppointmentFragment()
                    seatNoClick(seatNoVO, position)
                }
            }
        }

    }

    override fun initLiveEventBus() {
        super.initLiveEventBus()
        // Adopts the new table's seat id before reloading, so later push handlers filter against
        // the new table and its supplied cache key.
        observeLiveEvent<ChangeTableModel>("change_table_update") {
            tableSeatId = it.seatId
            viewModel().tableDetail(it.seatId, it.cacheKey)
        }

        // Reloads the same table while keeping the current diner cache key.
        observerUnit("update_table_detail") {
            viewModel().tableDetail(tableSeatId, viewModel().dinerCacheKey())
        }
    }

    override fun initObserver() {
        super.initObserver()
        // Table loads feed initTableDetail and demolition results feed demolition; both are
        // registered after the base observers.
        observeNotNull(viewModel().tableDetail()) {
            initTableDetail(it)
        }
        observeNotNull(viewModel().demolition()) {
            demolition(it)
        }
    }

    override fun initData() {
        // The first load passes the inherited orderId, which initTableDetail then checks against
        // the returned seat list.
        viewModel().tableDetail(tableSeatId, orderId = orderId)
    }

    override fun initOrderDetail(orderDetail: OrderDetail) {
        super.initOrderDetail(orderDetail)

        // back() also asks the view model to clear empty seat numbers, finishing only in that
        // callback.
        if (orderDetail.orderStatus == 2) {
            // 已支付成功
            back()
            return
        }

        // Orders with futurePay 1 skip the cart reload below; all other orders pick visibility by
        // status and then reload the cart for the diner cache key.
        if (orderDetail.futurePay == 1) {
            initFutureOrder(orderDetail)
        } else {
            when (orderDetail.orderStatus) {
                // Status 3 hides the operator bar, opens fragment index 2 and broadcasts the
                // detail to listeners of update_order_detail.
                3 -> {
                    viewBinding().shoppingCart.operatorLayout.gone()
                    launcherFragment(2)
                    postMode("update_order_detail", orderDetail)
                }
                // Statuses 0 and 5 hide both the operator bar and the pager; every other status
                // shows both.
                0, 5 -> {
                    viewBinding().shoppingCart.operatorLayout.gone()
                    viewBinding().viewPager.gone()
                }
                else -> {
                    viewBinding().shoppingCart.operatorLayout.visible()
                    viewBinding().viewPager.visible()
                }
            }
            viewModel().getShoppingDetail(viewModel().dinerCacheKey(), 0)
        }
    }

    private fun initFutureOrder(orderDetail: OrderDetail) {
        // Replaces the cart with every goods item of the order. The lambda's count is handed to
        // shoppingCartClear, and the returned size bounds the row refresh below, for example rows
        // 0 to 4 when size is 5.
        val size: Int = viewModel().updateShoppingCartGoods(orderDetail.allGoodsList()) {
            shoppingCartClear(count = it)
        }
        shoppingCartAdapter.notifyItemRangeChanged(0, size)
        viewBinding().shoppingCart.operatorLayout.gone()
        // Status 1 hides the pager, status 3 shows it and opens fragment 2, and any other status
        // leaves the pager unchanged.
        when (orderDetail.orderStatus) {
            1 -> {
                viewBinding().viewPager.gone()
            }
            3 -> {
                viewBinding().viewPager.visible()
                launcherFragment(2)
            }
        }
        // Broadcast whatever the status is, unlike the non-futurePay path, which broadcasts only
        // for status 3.
        postMode("update_order_detail", orderDetail)
    }

    private fun loadCreateAppointmentFragment(){
        // Either guard returning early keeps repeated calls from onCreate, reverseTvClick and
        // initTableDetail from stacking a second fragment.
        if(viewBinding().flAppointmentContent.visibility == View.VISIBLE){
            return
        }

        if(createAppointmentFragment != null){
            return
        }

        viewBinding().flAppointmentContent.visible()
        val tableSeatId = this.tableSeatId
        // Prefers the loaded table's seat name. Before the first load, for example when called
        // from onCreate, it falls back to the intent extra.
        val tableSeatName = viewModel().obtainTableDetail()?.seatName ?: this.tableSeatName
        createAppointmentFragment = CreateAppointmentFragment.newInstance(tableSeatId,tableSeatName)
        // commitAllowingStateLoss lets the transaction go through even if the activity state has
        // already been saved.
        supportFragmentManager
            .beginTransaction()
            .add(MachineR.id.fl_appointment_content, createAppointmentFragment!!)
            .commitAllowingStateLoss()
    }

    /**
     * 移除预约的fragment
     */
    private fun removeCreateAppointmentFragment(){
        // Without a fragment there is nothing to remove, so a seat click with no open panel leaves
        // the fragment manager untouched.
        if(createAppointmentFragment == null){
            return
        }
        supportFragmentManager
            .beginTransaction()
            .remove(createAppointmentFragment!!)
            .commitAllowingStateLoss()
        // Clearing the reference reopens the guard in loadCreateAppointmentFragment, so a fresh
        // panel can be added later.
        createAppointmentFragment = null
        viewBinding().flAppointmentContent.gone()
    }

    private fun reverseTvClick() {

        // Highlights the appointment button, clears every seat selection while refreshing each
        // affected row, and then opens the panel.
        viewBinding().reverseTv.setRootBackgroundColor(color(R.color.ee1c22), color(MachineR.color.white))
        seatNoAdapter.data.notSelected {
            seatNoAdapter.notifyItemChanged(it)
        }
        loadCreateAppointmentFragment()

    }

    private fun initTableDetail(tableDetail: TableDetail) {

        try {
            // When the screen was opened for a specific order, that order must still sit on one of
            // the returned seats; otherwise the screen shows a toast and goes back to
            // MainActivity.
            if (orderId.isNullOrEmpty().not()) {
                if (tableDetail.seatNoVOList.find { it.orderId == orderId } == null) {
                    // 已经被后厨或者排队订单处理了
                    showToast(R.string.order_has_been_processed)
                    startActivity(Intent(this@DinerPlaceOrderActivity, MainActivity::class.java))
                    finish()
                    return
                }
            }

            // For groupDesk 0 a selected seat is required, and the same exit is taken when none is
            // marked.
            if (tableDetail.groupDesk == 0) {
                val default = tableDetail.seatNoVOList.find {
                    it.isSelected
                }
                if (default == null) {
                    // 已经被后厨或者排队订单处理了
                    showToast(R.string.order_has_been_processed)
                    startActivity(Intent(this@DinerPlaceOrderActivity, MainActivity::class.java))
                    finish()
                    return
                }
            }

            with(viewBinding()) {
                tableSeatNameTv.text = tableDetail.seatName
                // The red point follows hasSubscribe, and futurePay is cached globally in
                // SystemCache for other code to read.
                reverseTv.showRedPoint(tableDetail.hasSubscribe())
                SystemCache.setFuturePay(tableDetail.futurePay)

                // Without a subscription, the selected seat is initialised. With one, every seat
                // is deselected and the appointment panel opens instead.
                if (tableDetail.hasSubscribe().not()) {

                    val default = tableDetail.seatNoVOList.find {
                        it.isSelected
                    }
                    // Stored in the view model so demolition can later read this value back and
                    // extend its seat list; postValue delivers asynchronously.
                    viewModel().tableDetail.postValue(tableDetail)
                    seatNoAdapter.setDiffNewData(tableDetail.seatNoVOList)
                    default?.run {
                        if (isNew == 1) {
                            //新餐位的情况下，弹出对话框输入人数
                            postMode("show_diner_number", cacheKey)
                        }
                        initSeatNo(this)
                    }
                    // The demolition button is shown only while isDemolition returns false for
                    // this table.
                    viewBinding().demolitionTv.showOrHide(viewModel().isDemolition(tableDetail).not())
                } else {
                    reverseTv.setContent(string(R.string.yuyue))
                    reverseTv.setRootBackgroundColor(color(R.color.ee1c22), color(MachineR.color.white))
                    // Clears the selection in the data before the adapter receives it, so no seat
                    // row appears active while the panel is open.
                    tableDetail.seatNoVOList.notSelected()
                    viewModel().tableDetail.postValue(tableDetail)
                    seatNoAdapter.setDiffNewData(tableDetail.seatNoVOList)
                    loadCreateAppointmentFragment()
                }
            }
        } catch (e: Throwable) {

        }
    }

    /**
     * Shows the pager and publishes the seat number. A seat with an order id queries that order; a
     * seat without one clears the order detail and loads the cart stored under cacheKey(0).
     */
    private fun initSeatNo(seatNoVO: SeatNoVO) {
        viewBinding().viewPager.visible()
        viewModel().currentSeatNo.postValue(seatNoVO.seatNo)
        // 查询订单数据
        if (seatNoVO.orderId.isNullOrEmpty().not()) {
            viewModel().queryOrderDetail(seatNoVO.orderId!!)
        } else {
            viewModel().clearOrderDetail()
            viewModel().getShoppingDetail(seatNoVO.cacheKey(0), 0)
        }

        // The diner count is queried only when the seat has a cache key.
        seatNoVO.cacheKey?.let {
            viewModel().queryDinerNumber(it)
        }
    }

    private fun seatNoClick(seatNoVO: SeatNoVO, position: Int) {
        // Tapping the already selected seat does nothing, so repeated taps don't reset its order
        // or cart.
        if (seatNoVO.isSelected) {
            return
        }

        seatNoVO.cacheKey?.let {
            // Once the diner count query finishes, listeners are told to redraw it.
            viewModel().queryDinerNumber(it) {
                postUnit("refresh_diner_number")
            }
        }

        // Switches the member user to this seat's member before the goods list refresh.
        viewModel().memberUserId(seatNoVO.memberUserId)
        postUnit("refresh_goods_list")
        viewModel().currentSeatNo.postValue(seatNoVO.seatNo)
        // 清空订单基本信息
        viewModel().clearOrderDetail()
        viewBinding().viewPager.visible()
        viewBinding().shoppingCart.operatorLayout.visible()
        // Returns to fragment 0 and sets the appointment button back to neutral colours, undoing
        // the highlight from reverseTvClick.
        launcherFragment(0)
        viewBinding().reverseTv.setRootBackgroundColor(
            color(MachineR.color.white),
            color(MerchantR.color.ff333333)
        )
        // Only seats without an order post not_order_update; seats with an order query it instead.
        if (seatNoVO.orderId.isNullOrEmpty().not()) {
            viewModel().queryOrderDetail(seatNoVO.orderId!!)
        } else {
            viewModel().getShoppingDetail(seatNoVO.cacheKey(0), 0)
            postUnit("not_order_update")
        }


        // Clearing runs first so that selectedByPosition afterwards leaves the clicked seat as the
        // marked one, with each changed row notified.
        seatNoAdapter.data.notSelected {
            seatNoAdapter.notifyItemChanged(it)
        }
        seatNoAdapter.data.selectedByPosition(position) {
            seatNoAdapter.notifyItemChanged(it)
        }

        postUnit("recommend")
    }

    private fun demolition(vo: SeatNoVO) {
        // The goods list is refreshed only when a member user was set.
        if (viewModel().queryMemberUserId() != null) {
            viewModel().memberUserId()
            postUnit("refresh_goods_list")
        }
        launcherFragment(0)
        viewModel().clearOrderDetail()
        viewModel().currentSeatNo.postValue(vo.seatNo)
        // Empties the cart; the callback's count is the range of rows removed from the adapter.
        viewModel().updateShoppingCartGoods(arrayListOf()) {
            shoppingCartAdapter.notifyItemRangeRemoved(0, it)
        }
        seatNoAdapter.data.notSelected {
            seatNoAdapter.notifyItemChanged(it)
        }
        // Marked selected after the others were cleared, so the new seat becomes the active one.
        vo.isSelected = true
        val value = viewModel().tableDetail.value
        value?.let {
            // Appended only when no seat already shares its cache key, so a repeated result does
            // not add a duplicate row.
            if (it.seatNoVOList.none { seatNo -> seatNo.cacheKey == vo.cacheKey }) {
                it.seatNoVOList.add(vo)
            }
        }
        viewModel().tableDetail.postValue(value)


        // Reads tableDetail.value, the same object mutated above, so the list already contains vo
        // even though postValue has not delivered yet.
        seatNoAdapter.setList(viewModel().tableDetail.value?.seatNoVOList)
        postMode("show_diner_number", vo.cacheKey)
        postUnit("recommend")
        initSeatNo(vo)
        // post waits for the new row to be laid out. With 4 seats the scroll goes to position 3,
        // the appended seat.
        viewBinding().seatNoRv.run {
            post {
                scrollToPositionOffset(seatNoAdapter.data.size - 1)
            }
        }
    }

    /**
     * Finishing waits for clearEmptySeatNo to call back rather than happening right after
     * super.back().
     */
    override fun back() {
        super.back()
        viewModel().clearEmptySeatNo(tableSeatId) {
            finish()
        }
    }

    /**
     * Most channels carry JSON strings that are parsed into OrderResult, and empty strings are
     * ignored. merchant_seat and new_advance_order both go to updateSeatNo, which acts only on the
     * scopes it recognises.
     */
    override fun pushObserve() {
        //餐位
        observeLiveEvent<String>("merchant_seat") {
            //新增餐位
            if (it.isNotEmpty()) {
                val orderResult = Gson().fromJson<OrderResult>(
                    it,
                    object : TypeToken<OrderResult>() {}.type
                )
                updateSeatNo(orderResult)
            }
        }

        //餐中订单（桌位相关信息）
        observeLiveEvent<String>("order_synchronous") {
            operatorOrderPush(it)
        }

        //订单支付
        observeLiveEvent<String>("pay_advance_order") {
            if (it.isNotEmpty()) {
                val orderResult = Gson().fromJson<OrderResult>(
                    it,
                    object : TypeToken<OrderResult>() {}.type
                )
                orderPaidPush(orderResult)
            }
        }

        //预点餐
        observeLiveEvent<String>("new_advance_order") {
            if (it.isNotEmpty()) {
                val orderResult = Gson().fromJson<OrderResult>(
                    it,
                    object : TypeToken<OrderResult>() {}.type
                )
                updateSeatNo(orderResult)
            }
        }

        //取消预点餐
        observeLiveEvent<String>("cancel_advance_order") {
            cancelOrder(it)
        }

        //预点餐完结
        observeLiveEvent<String>("order_pre_pay_finisn") {
            futurePayOrderFinish(it)
        }

        // Arrives already typed as OrderResult, so no JSON parsing is needed.
        observeLiveEvent<OrderResult>("refresh_appointment") {
            appointmentPush(it)
        }

        //同步桌位数据
        observerUnit("update_floor") {
            // Reloads the table and toggles only the demolition button from the callback's detail,
            // skipping a null result.
            viewModel().tableDetail(tableSeatId) {
                if (it != null) {
                    viewBinding().demolitionTv.showOrHide(viewModel().isDemolition(it).not())
                }
            }
        }
    }

    private fun operatorOrderPush(data: String) {
        if (data.isEmpty()) {
            return
        }
        val orderResult = Gson().fromJson<OrderResult>(data, object : TypeToken<OrderResult>() {}.type)
        // Only orderType 0 pushes are handled here, and a scope that matches none of the cases
        // below is ignored.
        if (orderResult.orderType != 0) {
            return
        }

        when (orderResult.scope) {
            "dine_in_submit_order" -> {
                dineSubmitOrderRefresh(orderResult)
            }
            "seat_change" -> {
                seatChange(orderResult)
            }
            "seat_no_new" -> {
                updateSeatNo(orderResult)
            }
            "exchange_goods" -> {
                exchangeGoods(orderResult)
            }
            "user_confirm_order" -> {
                userConfirmOrder(orderResult)
            }
            "order_paid" -> {
                orderPaidPush(orderResult)
            }
            "order_confirm" -> {
                dineOrderConfirm(orderResult)
            }
        }
    }

    private fun dineSubmitOrderRefresh(orderResult: OrderResult) {
        val seatId = orderResult.seatId
        val orderId = orderResult.takeOutOrderId
        // The handlers below share one pattern. Another table's push is ignored, a push about the
        // order on screen re-queries that order, and anything else saves temporary data and
        // reloads the table with the current diner cache key.
        if (seatId != tableSeatId) {
            return
        }

        val orderDetail = viewModel().obtainOrder()
        // Compares against obtainOrder's id, unlike the dinerOrderId checks elsewhere. When no
        // order is loaded, this falls through to the reload.
        if (orderDetail != null && orderId == orderDetail.id) {
            viewModel().queryOrderDetail(orderId.toString())
            return
        }
        saveTemporaryData()
        viewModel().tableDetail(tableSeatId, viewModel().dinerCacheKey())
    }

    private fun dineOrderConfirm(orderResult: OrderResult) {
        val seatId = orderResult.seatId
        val orderId = orderResult.takeOutOrderId
        if (seatId != tableSeatId) {
            return
        }

        if (orderId == viewModel().dinerOrderId()) {
            viewModel().queryOrderDetail(orderId.toString())
            return
        }
        saveTemporaryData()
        viewModel().tableDetail(tableSeatId, viewModel().dinerCacheKey())
    }

    private fun seatChange(orderResult: OrderResult) {
        //餐位变更了。。。
        val seatId = orderResult.seatId
        val orderId = orderResult.takeOutOrderId
        // The second underscore-separated part of the cache key is read as a table seat id; for
        // example "a_12_b" gives 12. The push is handled if either that id or seatId matches this
        // table.
        val switchTableSeatId = orderResult.cacheKey?.split("_")?.getOrNull(1)?.toLong()
        if (switchTableSeatId != tableSeatId && seatId != tableSeatId) {
            return
        }
        // The current order moved to another table, so the new seatId is adopted and the screen
        // closes.
        if (orderId == viewModel().dinerOrderId()) {
            hiddenKeyboard()
            showToast(R.string.order_transferred_hint)
            tableSeatId = seatId
            finish()
            return
        }
        saveTemporaryData()
        viewModel().tableDetail(tableSeatId, viewModel().dinerCacheKey())
    }

    //新增餐位
    private fun updateSeatNo(data: OrderResult) {
        val seatId = data.seatId
        if (seatId != tableSeatId) {
            return
        }

        // Scopes other than the three below do nothing.
        when (data.scope) {
            "seat_no_new" -> {
                saveTemporaryData()
                viewModel().tableDetail(tableSeatId, viewModel().dinerCacheKey())
            }
            "seat_no_clean" -> {
                // data holds comma-separated seat numbers. For "1,3" with current diner seat "3",
                // the screen closes; otherwise the table reloads.
                val seatNos = data.data?.split(",")
                if (seatNos != null && seatNos.contains(viewModel().dinerSeatNo())) {
                    hiddenKeyboard()
                    showToast(R.string.current_order_has_been_cancelled)
                    finish()
                    return
                }
                saveTemporaryData()
                viewModel().tableDetail(tableSeatId, viewModel().dinerCacheKey())
            }
            "dine_in_submit_order" -> {
                // A submission on the current diner seat reloads with the push's own cache key and
                // queries the pushed order, without saving temporary data.
                if (data.seatNo == viewModel().dinerSeatNo()) {
                    viewModel().tableDetail(tableSeatId, data.cacheKey)
                    viewModel().queryOrderDetail(data.takeOutOrderId.toString())
                    return

                }
                saveTemporaryData()
                viewModel().tableDetail(tableSeatId, viewModel().dinerCacheKey())
            }
        }
    }

    private fun orderPaidPush(data: OrderResult) {
        val seatId = data.seatId
        val orderId = data.takeOutOrderId
        if (seatId != tableSeatId) {
            return
        }

        if (orderId == viewModel().dinerOrderId()) {
            showToast(R.string.order_has_been_paid_hint)
            // 订单已被支付成功，关闭订单
            viewModel().obtainOrder()?.let {
                if (it.futurePay == 1) {
                    viewModel().queryOrderDetail(orderId.toString())
                    return
                }
            }
            hiddenKeyboard()
            finish()
        } else {
            saveTemporaryData()
            viewModel().tableDetail(tableSeatId, viewModel().dinerCacheKey())
        }
    }

    private fun cancelOrder(data: String) {
        if (data.isEmpty()) {
            return
        }
        val orderResult = Gson().fromJson<OrderResult>(data, object : TypeToken<OrderResult>() {}.type)
        val seatId = orderResult.seatId
        val orderId = orderResult.takeOutOrderId
        if (seatId != tableSeatId) {
            return
        }

        // For a cancel push about another order on this table, the table is reloaded; the current
        // order's cancel depends on its scope and status.
        if (orderId == viewModel().dinerOrderId()) {
            cancelOrderByStatus(orderResult)
        } else {
            saveTemporaryData()
            viewModel().tableDetail(tableSeatId, viewModel().dinerCacheKey())
        }
    }

    private fun cancelOrderByStatus(orderResult: OrderResult) {

        // The timeout scope closes the screen whatever takeOutOrderStatus says.
        if (orderResult.scope == "time_out_order_cancel") {
            // 超时无效订单，此时点餐结束
            hiddenKeyboard()
            showToast(R.string.cancellation_of_current_order_overtime_unpaid_hint)
            finish()
            return
        }

        // Statuses 2 and 6 close the screen. Any other status keeps it open, reloading the table
        // and re-querying the order.
        when (orderResult.takeOutOrderStatus) {
            2, 6 -> {
                // 当前订单已被取消，此时点餐结束
                hiddenKeyboard()
                showToast(R.string.current_order_has_been_cancelled)
                finish()
            }
            else -> {
                saveTemporaryData()
                viewModel().tableDetail(tableSeatId, viewModel().dinerCacheKey())
                viewModel().queryOrderDetail(orderResult.takeOutOrderId.toString())
            }
        }
    }

    private fun userConfirmOrder(orderResult: OrderResult) {
        val seatId = orderResult.seatId
        val orderId = orderResult.takeOutOrderId
        if (seatId != tableSeatId) {
            return
        }
        // Only the current order is handled; confirmations for other orders on this table trigger
        // no reload.
        if (orderId == viewModel().dinerOrderId()) {
            // Cart goods with goodsStatus 1 are dropped before the table and order are reloaded.
            viewModel().getShoppingCartGoods().removeIf {
                it.goodsStatus == 1
            }
            viewModel().tableDetail(seatId, orderResult.cacheKey)
            viewModel().queryOrderDetail(orderId.toString())
        }
    }

    private fun futurePayOrderFinish(data: String) {
        if (data.isEmpty()) {
            return
        }
        val orderResult = Gson().fromJson<OrderResult>(data, object : TypeToken<OrderResult>() {}.type)
        val orderId = orderResult.takeOutOrderId
        val seatId = orderResult.seatId
        if (seatId != tableSeatId) {
            return
        }
        // The current order finishing closes the screen, while another order finishing only
        // reloads the table.
        if (orderId == viewModel().dinerOrderId()) {
            hiddenKeyboard()
            showToast(R.string.current_order_has_been_completed)
            finish()
        } else {
            saveTemporaryData()
            viewModel().tableDetail(tableSeatId, viewModel().dinerCacheKey())
        }
    }

    private fun exchangeGoods(orderResult: OrderResult) {
        val seatId = orderResult.seatId
        if (tableSeatId != seatId) {
            return
        }
        val orderId = orderResult.takeOutOrderId
        // An exchange on the current order reloads the table and re-queries the order without
        // saving temporary data first.
        if (orderId == viewModel().dinerOrderId()) {
            viewModel().tableDetail(tableSeatId, viewModel().dinerCacheKey())
            viewModel().queryOrderDetail(orderId.toString())
            return
        }
        saveTemporaryData()
        viewModel().tableDetail(tableSeatId, viewModel().dinerCacheKey())
    }

    private fun appointmentPush(data: OrderResult) {
        if(data.seatId != tableSeatId) {
            return
        }
        viewModel().tableDetail(tableSeatId){
            if(it != null){
                viewBinding().demolitionTv.showOrHide(viewModel().isDemolition(it).not())
            }
        }
        // The red point is shown only when data is exactly "1".
        viewBinding().reverseTv.showRedPoint(data.data == "1")
    }

    private fun hiddenKeyboard() {
        Log.e("Brand", Build.BRAND)
        // Returns at once when no soft keyboard is showing.
        if (!KeyboardUtils.isSoftInputVisible(this)) {
            return
        }
        // Instrumentation's synchronous key sending cannot run on the main thread, so the BACK key
        // is sent from a new thread. If sending throws, the keyboard is hidden directly and the
        // activity finishes.
        Thread {
            try {
                val inst = Instrumentation()
                inst.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK)
            } catch (e: Exception) {
                KeyboardUtils.hideSoftInput(this@DinerPlaceOrderActivity)
                finish()
            }
        }.start()
    }
}
