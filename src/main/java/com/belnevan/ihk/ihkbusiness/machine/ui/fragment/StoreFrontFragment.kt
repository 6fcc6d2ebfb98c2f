/*
 * Drives a store-front screen with three lists: takeaway or self-pickup orders, a column of table
 * areas, and a grid of table seats. Data comes in two ways. View-model observers feed
 * refreshTableSeatAndArea, takeAwayOrder, takeOutOrder and quickOrderRefresh. Bus and push events
 * are parsed into OrderResult and routed to refreshes. The companion's currentMode switches the
 * seat grid between a normal mode (area headers, seats and search filters) and a quick mode.
 * personNum, isEmptyTable and currentOrderType decide which request each refresh sends.
 * initializeView must configure the adapters and layout managers before the listeners in
 * initializeEvent use them, and onResume reloads everything each time the screen returns.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import android.content.Intent
import android.util.Log
import android.view.Gravity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belnevan.ihk.common.ext.notSelected
import com.belnevan.ihk.common.ext.observeLiveEvent
import com.belnevan.ihk.common.ext.observerUnit
import com.belnevan.ihk.common.ext.observer
import com.belnevan.ihk.common.ext.postUnit
import com.belnevan.ihk.common.model.router.OrderResult
import com.belnevan.ihk.common.model.storefront.TableInfo
import com.belnevan.ihk.common.model.storefront.TableSeat
import com.belnevan.ihk.common.model.storefront.TakeAwayOrder
import com.belnevan.ihk.common.model.storefront.Takeaway
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.common.util.getPhysicsScreenSize
import com.belnevan.ihk.common.util.ext.childCount
import com.belnevan.ihk.common.util.ext.firstVisiblePosition
import com.belnevan.ihk.common.util.ext.gone
import com.belnevan.mercer.core.extension.itemClick
import com.belnevan.ihk.common.util.ext.lastCompleteVisiblePosition
import com.belnevan.mercer.core.extension.scrollListener
import com.belnevan.ihk.common.util.ext.scrollToPositionOffset
import com.belnevan.ihk.common.util.ext.showOrHide
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.mercer.core.extension.singleClick
import com.belnevan.ihk.common.util.ext.totalItemCount
import com.belnevan.ihk.common.util.ext.visible
import com.belnevan.ihk.ihkbusiness.machine.R
import com.belnevan.ihk.ihkbusiness.machine.adapter.AreaAdapter
import com.belnevan.ihk.ihkbusiness.machine.adapter.TableSeatAdapter
import com.belnevan.ihk.ihkbusiness.machine.adapter.TakeAwayAdapter
import com.belnevan.ihk.ihkbusiness.machine.adapter.callback.TableInfoCallback
import com.belnevan.ihk.ihkbusiness.machine.adapter.callback.TakeAwayOrderCallback
import com.belnevan.ihk.ihkbusiness.machine.databinding.AppFragmentStoreFrontBinding
import com.belnevan.ihk.ihkbusiness.machine.help.PlaceOrderHelp
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.DinerPlaceOrderActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.TakeAwayPlaceOrderActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.TakeOutPlaceOrderActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.dialog.popup.MoreOrderPopupWindow
import com.belnevan.ihk.ihkbusiness.machine.ui.dialog.popup.MoreTableAreaPopupWindow
import com.belnevan.ihk.ihkbusiness.machine.ui.dialog.popup.SearchTablePopupWindow
import com.belnevan.ihk.ihkbusiness.machine.vm.StoreFrontVM
import com.belnevan.mercer.core.tool.observeNotNull
import com.belnevan.mercer.core.ui.CommonFragment
import com.belnevan.mercer.core.util.AppOptionUtils
import com.belnevan.mercer.core.weidget.manager.CustomerLinearLayoutManager
import com.belnevan.ihk.resource.R as ResR
import com.belvazo.merchant.machine.R as MerchantR
import com.chad.library.R as AdapterR

/**
 * Reads the binding through viewBinding() and the view model through viewModel() at each use
 * instead of caching them, so every helper below sees whatever the base fragment currently holds.
 */
class StoreFrontFragment : CommonFragment<AppFragmentStoreFrontBinding, StoreFrontVM>() {

    /**
     * PLACE_ORDER and TABLE_SEAT_CLICK are request codes passed to queryStoreStatus and read back
     * in storeStatus. TAKE_AWAY and TAKE_OUT are compared with both currentOrderType and
     * TakeAwayOrder.orderType. currentMode lives in the companion, so every instance of this
     * fragment reads and writes the same value.
     */
    companion object {
        /**
         * 下单
         */
        const val PLACE_ORDER = 0

        /**
         * 桌号
         */
        const val TABLE_SEAT_CLICK = 1

        /**
         * 外卖
         */
        const val TAKE_AWAY = 1

        /**
         * 自取
         */
        const val TAKE_OUT = 2

        /**
         * 屏幕物理尺寸
         */
        const val PHYSICS_SIZE = 11.0f

        /**
         * 5个 window 大小
         */
        const val ITEM_COUNT_FIVE = 5

        /**
         * 6个 window 大小
         */
        const val ITEM_COUNT_SIX = 6

        /**
         * 普通模式
         */
        const val NORMAL_MODE = 1

        /**
         * 快捷模式
         */
        const val QUICK_MODE = 0

        /**
         * 当前模式
         */
        @Volatile
        var currentMode = NORMAL_MODE
    }

    /**
     * 占座
     */
    private var isEmptyTable = false

    /**
     * 桌座最大数
     */
    var tableSeatMaxCount = ITEM_COUNT_SIX

    /**
     * 订单类型
     */
    @Volatile
    var currentOrderType = TAKE_AWAY

    /**
     * Created lazily on first access, which happens in initializeView. The seat and area adapters
     * below work the same way.
     */
    private val takeAwayAdapter: TakeAwayAdapter by lazy {
        TakeAwayAdapterFactory()
    }

    private val tableAreaAdapter: AreaAdapter by lazy {
        TableAreaAdapterFactory()
    }

    /**
     * Rebuilt on each tap of the "more" button and kept only so clearPopupWindow can dismiss it
     * when a push arrives.
     */
    private var moreOrderPopupWindow: MoreOrderPopupWindow? = null

    private val tableSeatAdapter: TableSeatAdapter by lazy {
        TableSeatAdapterFactory()
    }

    /**
     * 更多订单
     */
    private val moreOrderList: MutableList<TakeAwayOrder> = mutableListOf()

    /**
     * 更多区域
     */
    private val moreAreaList: MutableList<TableInfo> = mutableListOf()

    /**
     * 区域弹窗
     */
    private var moreTableAreaPopup: MoreTableAreaPopupWindow? = null

    /**
     * 搜索条件弹窗
     */
    private var searchTablePopupWindow: SearchTablePopupWindow? = null

    /**
     * 就餐人数
     */
    private var personNum = -1

    /**
     * Lazy because requireContext only works once the fragment is attached. It is computed once
     * and compared against PHYSICS_SIZE to pick 5 or 6 seats per row.
     */
    private val physicsScreenSize: Double by lazy {
        getPhysicsScreenSize(requireContext())
    }

    /**
     * Sets up all three RecyclerViews. Diff callbacks are installed before any data arrives,
     * because every later update goes through setDiffNewData.
     */
    override suspend fun AppFragmentStoreFrontBinding.initializeView() {
        takeAwayTv.setContentTextSize(dimension(ResR.dimen.sp_12))
        takeAwayOutTv.setContentTextSize(dimension(ResR.dimen.sp_12))
        tableAreaAdapter.setDiffCallback(TableInfoCallback())
        tableSeatAdapter.setDiffCallback(TableInfoCallback())

        // 每行桌座数量：大屏 6 个，否则 5 个
        tableSeatMaxCount = if (physicsScreenSize > PHYSICS_SIZE) ITEM_COUNT_SIX else ITEM_COUNT_FIVE
        // Delegates the place-order button text to PlaceOrderHelp.
        PlaceOrderHelp.placeText(placeOrderTv)
        takeAwayAdapter.setDiffCallback(TakeAwayOrderCallback())
        takeAwayRv.adapter = takeAwayAdapter
        takeAwayRv.layoutManager = CustomerLinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        quickAreaRv.adapter = tableAreaAdapter
        quickAreaRv.layoutManager = CustomerLinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        // The default animator cross-fades rows on notifyItemChanged. Removing it keeps area
        // selection toggles from flickering while the seat grid scrolls.
        quickAreaRv.itemAnimator = null
        tableSeatRv.adapter = tableSeatAdapter
        // The span count is fixed when the manager is built, so tableSeatMaxCount must already be
        // set by the line above.
        val gridLayoutManager = GridLayoutManager(requireActivity(), tableSeatMaxCount)
        // Area header rows (type 0) fill a whole row and seats take one cell each. With 6 columns,
        // a header spans all 6 and the seats under it wrap six per row.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (tableSeatAdapter.data[position].type == 0) {
                    tableSeatMaxCount
                } else {
                    1
                }
            }
        }
        tableSeatRv.layoutManager = gridLayoutManager
    }


    /**
     * 初始化事件
     */
    override suspend fun AppFragmentStoreFrontBinding.initializeEvent() {
        // Order of setup: click and scroll listeners, then view-model observers, then bus events,
        // then push events. None of these loads data; loading starts in onResume.
        initListener(this)
        observerData()
        initLiveEventBus()
        pushObserve()
    }

    /**
     * Intentionally empty; initial loading happens in onResume through initData.
     */
    override suspend fun StoreFrontVM.initializeData() {

    }

    /**
     * 初始化点击事件
     */
    private fun initListener(binding: AppFragmentStoreFrontBinding) {
        // 锁屏遮罩拦截点击
        binding.lockScreenLayout.singleClick { }
        // Place-order first passes the audit check, then asks the view model for the store status
        // with PLACE_ORDER and no seat. The answer is handled by StoreStatusCallback.
        binding.placeOrderTv.singleClick(200) {
            checkAuditInformation {
                viewModel().queryStoreStatus(PLACE_ORDER, null, StoreStatusCallback(this@StoreFrontFragment))
            }
        }
        // Switching tabs only requests data. The tab highlight and currentOrderType change later,
        // when takeAwayOrder or takeOutOrder receives the result.
        binding.takeAwayTv.singleClick(200) {
            viewModel().getTakeAwayOrder()
        }
        binding.takeAwayOutTv.singleClick(200) {
            viewModel().getTakeOutOrder()
        }
        // Opens the tapped order through takeAwayClick, which also applies its own fast-click
        // guard.
        takeAwayAdapter.itemClick { _, _, position ->
            takeAwayClick(takeAwayAdapter.data[position])
        }
        tableAreaAdapter.itemClick { _, _, position ->
            tableAreaClick(tableAreaAdapter.data[position])
        }
        // Tapping an area header row in the seat grid does nothing. Only seat rows go on to the
        // audit and store-status check with their info.
        tableSeatAdapter.itemClick { _, _, position ->
            val tableInfo = tableSeatAdapter.data[position]
            if (tableInfo.type == 0) return@itemClick
            checkAuditInformation {
                viewModel().queryStoreStatus(TABLE_SEAT_CLICK, tableInfo.info, StoreStatusCallback(this@StoreFrontFragment))
            }
        }
        // The search icon and the condition label open the same popup, pre-filled with the current
        // people count and empty-table flag.
        binding.searchTable.singleClick {
            showSearchTablePopupWindow(personNum, isEmptyTable)
        }
        binding.searchConditionTv.singleClick(200) {
            showSearchTablePopupWindow(personNum, isEmptyTable)
        }
        // Clearing the condition uses a plain listener with no throttle.
        binding.deleteSearchConditionIv.setOnClickListener { deleteSearchCondition() }
        binding.moreTv.singleClick(200) {
            showMoreOrderPopup()
        }
        binding.tableMoreTv.singleClick(200) {
            showMoreTableAreaPopupWindow()
        }
        binding.quickOrderTv.singleClick(200) {
            quickOrderClick()
        }
        binding.viewCheckoutTv.singleClick(200) {
            // Only posts a bus event for some other receiver; nothing in this fragment handles it.
            postUnit("view_checkout")
        }
        binding.sellOutTv.singleClick(200) {
            postUnit("sell_out")
        }
        binding.idoTv.setOnClickListener(ServiceExpirationClickListener(binding.idoTv, 500, this, binding))
        // Every scroll of the seat grid syncs the highlighted area to the first visible row.
        binding.tableSeatRv.scrollListener { _, _, _ ->
            scrollTableSeat()
        }
        // Pull-to-refresh; the spinner is stopped inside refresh's callbacks.
        binding.refreshLayout.setOnRefreshListener { refresh() }
        // Runs on every layout pass of the order list, so the "more" button and its red dot are
        // recomputed after each data change or scroll.
        binding.takeAwayRv.viewTreeObserver.addOnGlobalLayoutListener {
            this.moreOrder()
        }
    }

    /**
     * Both searchTables and tableSeatList lead to refreshTableSeatAndArea, which forces normal
     * mode. quickTableSeat leads to quickOrderRefresh, which forces quick mode. So the last list
     * delivered decides the mode.
     */
    private fun observerData() {
        observeNotNull(viewModel().takeAwayOrder()) {
            takeAwayOrder(it)
        }
        observeNotNull(viewModel().takeOutOrder()) {
            takeOutOrder(it)
        }
        observeNotNull(viewModel().searchTables()) {
            refreshTableSeatAndArea(it)
        }
        observeNotNull(viewModel().tableSeatList()) {
            refreshTableSeatAndArea(it)
        }
        observeNotNull(viewModel().quickTableSeat()) {
            quickOrderRefresh(it)
        }
        // Any "order_info_change" string reloads the tables in the current mode; its content is
        // ignored.
        observer<String>("order_info_change") {
            refreshTable()
        }
    }

    /**
     * Bus events: "update_floor" reloads everything, "EVENT_REFRESH_TABLE" reloads tables,
     * "search_table" applies new filters and "scroll_table_area" selects an area as if it had been
     * tapped.
     */
    private fun initLiveEventBus() {
        observerUnit("update_floor") {
            initData()
        }
        observerUnit("EVENT_REFRESH_TABLE") {
            refreshTable()
        }
        // The Pair carries the people count first and the empty-table flag second.
        observeLiveEvent<Pair<Int, Boolean>>("search_table") {
            searchTable(it)
        }
        observeLiveEvent<TableInfo>("scroll_table_area") {
            tableAreaClick(it)
        }
    }

    /**
     * Full reload of orders, tables and the service-expiry banner. Called from onResume and on
     * "update_floor".
     */
    private fun initData() {
        refreshTakeOut()
        // 加载 桌号数据
        refreshTable()
        // The banner shows only while isExpiration is true, and its text comes from the same
        // result.
        viewModel().serviceExpiration {
            viewBinding().serviceLayout.showOrHide(it.isExpiration)
            viewBinding().serviceHintTv.text = it.contentTemplate
        }
    }

    /**
     * In normal mode the empty-table flag becomes 1 when set and -1 otherwise, together with
     * personNum (-1 means no filter was chosen). In quick mode a null result is ignored and the
     * current list stays.
     */
    private fun refreshTable() {
        if (currentMode == NORMAL_MODE) viewModel().searchTable(
            personNum,
            if (!isEmptyTable) -1 else 1
        ) else viewModel().quickOrder {
            it ?: return@quickOrder
            quickMode(it)
        }
    }

    /**
     * Receives the mixed list of area headers (type 0) and seats for the normal-mode grid.
     */
    private fun refreshTableSeatAndArea(levels: List<TableInfo>) {
        // Any normal-mode delivery switches back to normal mode and lets the area list scroll
        // again.
        currentMode = NORMAL_MODE
        (viewBinding().quickAreaRv.layoutManager as CustomerLinearLayoutManager).setScroll(true)
        // Ends a pull-to-refresh in case this delivery answers one.
        viewBinding().refreshLayout.isRefreshing = false
        viewBinding().searchEmptyTv.showOrHide(levels.isEmpty())
        viewBinding().quickOrderTv.text = string(ResR.string.quick_order)
        // The seat grid gets the full mixed list, and the span lookup turns headers into
        // full-width rows.
        tableSeatAdapter.setDiffNewData(levels.toMutableList())

        // The area column shows only the type 0 entries of the same list, with the first one
        // selected. For example, [A, s1, s2, B, s3] gives areas [A (selected), B].
        val list = arrayListOf<TableInfo>()
        if (levels.isNotEmpty()) levels.filter { it.type == 0 }.apply {
            this[0].isSelected = true
            list.addAll(this)
        }
        tableAreaAdapter.setDiffNewData(list)
        // Scrolls the area column back to the top so the selected first area is visible.
        viewBinding().quickAreaRv.scrollToPositionOffset(0)
        // Delayed 500 ms so the area column has laid out the new data before moreArea reads its
        // last fully visible position.
        viewBinding().quickAreaRv.postDelayed({
            moreArea()
        }, 500)
    }

    /**
     * 处理区域红点
     */
    private fun moreArea() {
        // Collects the areas below the last fully visible row into moreAreaList for the popup.
        // With 8 areas and index 4 fully visible last, indices 5 to 7 go into the list and the
        // button shows. The red dot appears if any of those areas reports showRed.
        val index = viewBinding().quickAreaRv.lastCompleteVisiblePosition()
        moreAreaList.clear()
        moreAreaList.addAll(tableAreaAdapter.data.filterIndexed { i, _ ->
            i > index
        })
        Log.i("isNotEmpty", moreAreaList.toString())
        if (moreAreaList.isEmpty()) {
            viewBinding().tableMoreTv.gone()
        } else {
            viewBinding().tableMoreTv.visible()
        }
        viewBinding().tableMoreTv.showRedPoint(moreAreaList.any {
            it.showRed()
        })
    }

    /**
     * Toggles the mode: from normal it loads the quick list, and from quick it reloads the normal
     * table search.
     */
    private fun quickOrderClick() {
        if (AppOptionUtils.isFastClick(200)) return
        if (currentMode == NORMAL_MODE) quickOrder() else getTableSeat()
    }

    /**
     * 获取桌座信息
     */
    private fun getTableSeat() {
        // Maps the empty-table flag to 1 (set) or -1 (not set), as refreshTable and refresh do.
        viewModel().searchTable(personNum, if (isEmptyTable) 1 else -1)
    }

    /**
     * Reloads the orders of the current tab and the tables of the current mode. The unknown-tab
     * case in the when simply skips the order reload.
     */
    private fun refresh() {
        postUnit("update_status_bar")
        // 外卖自取订单
        when (currentOrderType) {
            TAKE_AWAY -> viewModel().getTakeAwayOrder()
            TAKE_OUT -> viewModel().getTakeOutOrder()
        }
        if (currentMode == QUICK_MODE) {
            viewModel().quickOrder {
                // The spinner stops before the null check, so a null quick result still ends the
                // refresh.
                viewBinding().refreshLayout.isRefreshing = false
                it ?: return@quickOrder
                quickMode(it)
            }
        } else {
            viewModel().searchTable(personNum, if (!isEmptyTable) -1 else 1) {
                viewBinding().refreshLayout.isRefreshing = false
            }
        }
    }

    /**
     * Shows the quick-mode list and switches every piece of UI into quick mode.
     */
    private fun quickOrderRefresh(tableInfos: List<TableInfo>) {
        tableSeatAdapter.setDiffNewData(tableInfos.toMutableList())
        if (tableInfos.isEmpty()) {
            viewBinding().searchEmptyTv.text = string(ResR.string.current_not_new_order)
            viewBinding().searchEmptyTv.visible()
        } else {
            viewBinding().searchEmptyTv.gone()
        }
        viewBinding().quickOrderTv.text = string(ResR.string.normal_mode)
        // The mode flips before deleteSearchCondition runs, so that call sees quick mode and does
        // not start a normal-mode reload.
        currentMode = QUICK_MODE
        (viewBinding().quickAreaRv.layoutManager as CustomerLinearLayoutManager).setScroll(false)
        deleteSearchCondition()
        // Clears the area highlight. If no area is selected, the index is -1 and only the notify
        // call runs with it.
        val i = tableAreaAdapter.data.indexOfFirst { it.isSelected }
        if (i in 0 until tableAreaAdapter.data.size) tableAreaAdapter.data[i].isSelected = false
        tableAreaAdapter.notifyItemChanged(i)
    }

    /**
     * Shows the takeaway tab. It highlights that tab, shows the place-order button, updates both
     * tabs' counts and colours, and puts the red dot only on the unselected self-pickup tab. The
     * list itself is takeawayOrderList.
     */
    private fun takeAwayOrder(takeAway: Takeaway) {
        currentOrderType = TAKE_AWAY
        viewBinding().takeAwayTv.selected()
        viewBinding().takeAwayOutTv.unSelected()
        viewBinding().placeOrderTv.visible()
        viewBinding().takeAwayTv.showOrderCountTv(takeAway.takeawayOrderCount)
        viewBinding().takeAwayTv.setCountTvColor(color(R.color.white))
        viewBinding().takeAwayOutTv.setCountTvColor(color(MerchantR.color.ff333333))
        viewBinding().takeAwayOutTv.showOrderCountTv(takeAway.takeoutOrderCount)
        viewBinding().takeAwayOutTv.showRedPoint(takeAway.takeOutShowRed())
        takeAwayAdapter.setDiffNewData(takeAway.takeawayOrderList.toMutableList())
        addMoreOrderList()
    }

    /**
     * Mirror of takeAwayOrder for the self-pickup tab. The place-order button is hidden here, and
     * the red dot goes on the takeaway tab.
     */
    private fun takeOutOrder(takeAway: Takeaway) {
        currentOrderType = TAKE_OUT
        viewBinding().takeAwayTv.unSelected()
        viewBinding().takeAwayOutTv.selected()
        viewBinding().placeOrderTv.gone()
        viewBinding().takeAwayOutTv.showOrderCountTv(takeAway.takeoutOrderCount)
        viewBinding().takeAwayTv.setCountTvColor(color(MerchantR.color.ff333333))
        viewBinding().takeAwayOutTv.setCountTvColor(color(R.color.white))
        viewBinding().takeAwayTv.showOrderCountTv(takeAway.takeawayOrderCount)
        viewBinding().takeAwayTv.showRedPoint(takeAway.takeAwayShowRed())
        takeAwayAdapter.setDiffNewData(takeAway.takeoutOrderList.toMutableList())
        addMoreOrderList()
    }

    /**
     * Scrolls the order list back to the top after 500 ms, once the diffed data has been applied.
     * The global layout listener then recomputes moreOrder.
     */
    private fun addMoreOrderList() {
        viewBinding().takeAwayRv.postDelayed({
            viewBinding().takeAwayRv.scrollToPositionOffset(0)
        }, 500)
    }

    /**
     * 处理更多按钮是否显示
     */
    private fun moreOrder() {
        // Same rule as moreArea for orders: entries after the last fully visible row fill
        // moreOrderList for the popup. The red dot shows if any of them has isShowRed.
        val index = viewBinding().takeAwayRv.lastCompleteVisiblePosition()
        moreOrderList.clear()
        moreOrderList.addAll(takeAwayAdapter.data.filterIndexed { i, _ ->
            i > index
        })
        if (moreOrderList.isEmpty()) {
            viewBinding().moreTv.gone()
        } else {
            viewBinding().moreTv.visible()
        }
        viewBinding().moreTv.showRedPoint(moreOrderList.any {
            it.isShowRed
        })
    }

    /**
     * 点击 区域
     */
    private fun tableAreaClick(tableArea: TableInfo) {
        // Clears all selections through notSelected, notifying each index it reports, then selects
        // the tapped area. This is also the handler for the "scroll_table_area" event, so tapping
        // inside the area popup goes through the same path.
        if (AppOptionUtils.isFastClick(200)) return
        tableAreaAdapter.data.notSelected {
            tableAreaAdapter.notifyItemChanged(it)
        }
        tableArea.isSelected = true
        // Finds the selected header's position to redraw it and to centre it in the area column.
        val indexOfFirst = tableAreaAdapter.data.indexOfFirst { it.type == 0 && it.isSelected }
        tableAreaAdapter.notifyItemChanged(indexOfFirst)
        scrollMiddle(indexOfFirst)

        // Scrolls the seat grid so the matching header row (same id, type 0) sits at the top.
        val seatPosition = tableSeatAdapter.data.indexOfFirst { it.type == 0 && it.id == tableArea.id }
        viewBinding().tableSeatRv.scrollToPositionOffset(seatPosition)
    }

    /**
     * 快捷模式
     */
    private fun quickOrder() {
        // Requests the quick list; a null result leaves the screen unchanged.
        viewModel().quickOrder {
            it ?: return@quickOrder
            quickMode(it)
        }
    }


    /**
     * 桌号点击事件
     */
    private fun tableSeatClick(storeStatus: Boolean, tableSeat: TableSeat) {
        // Chooses the open-store or closed-store rules based on the status returned by
        // queryStoreStatus.
        if (storeStatus) {
            // 门店营业中
            singleClickOpenShop(storeStatus, tableSeat)
        } else {
            // 门店歇业中
            singleClickCloseShop(storeStatus, tableSeat)
        }
    }

    /**
     * 营业中门店桌号点击事件
     */
    private fun singleClickOpenShop(status: Boolean, seat: TableSeat) {
        // While open: a seat with neither an order nor a subscription starts a new dine-in order.
        // An existing order takes priority over a subscription.
        if (!seat.hasOrder() && !seat.hasSubscribe()) {
            // 下单
            dinePlaceOrder(seat)
            return
        }

        if (seat.hasOrder()) {
            //  订单详情
            orderDetail(status, seat)
            return
        }

        if (seat.hasSubscribe()) {
            jumpSubscribeList(status, seat)
            return
        }
    }

    /**
     * 歇业中门店桌号点击事件
     */
    private fun singleClickCloseShop(status: Boolean, seat: TableSeat) {
        // While closed, orders and subscriptions can still be opened. Only an idle seat gets the
        // "open the store first" prompt.
        if (seat.hasOrder()) {
            //  订单详情
            orderDetail(status, seat)
            return
        }

        //  预约
        if (seat.hasSubscribe()) {
            jumpSubscribeList(status, seat)
            return
        }
        onPrompt(getString(ResR.string.dangqianweikaidian_qingxiankaidian))
    }

    /**
     * 点餐页面
     */
    private fun dinePlaceOrder(tableSeat: TableSeat) {
        // order_type 0 together with the seat name and id opens the dine-in screen for that seat.
        val activity = requireActivity()
        val intent = Intent(requireActivity(), DinerPlaceOrderActivity::class.java)
        intent.putExtra("key_table_seat_name", tableSeat.seatName)
        intent.putExtra("key_table_seat_id", tableSeat.id)
        intent.putExtra("order_type", 0)
        activity.startActivity(intent)
    }


    /**
     * 跳转 订单详情页面
     */
    private fun orderDetail(status: Boolean, tableSeat: TableSeat) {
        // Sends the same extras as dinePlaceOrder, so the dine-in screen itself decides whether to
        // show the existing order.
        val activity = requireActivity()
        val intent = Intent(requireActivity(), DinerPlaceOrderActivity::class.java)
        intent.putExtra("key_table_seat_name", tableSeat.seatName)
        intent.putExtra("key_table_seat_id", tableSeat.id)
        intent.putExtra("order_type", 0)
        activity.startActivity(intent)
    }

    /**
     * 预约列表
     */
    private fun jumpSubscribeList(status: Boolean, tableSeat: TableSeat) {
        // Opens the same dine-in screen with order_type 3 for the seat's subscriptions.
        val activity = requireActivity()
        val intent = Intent(requireActivity(), DinerPlaceOrderActivity::class.java)
        intent.putExtra("order_type", 3)
        intent.putExtra("key_table_seat_id", tableSeat.id)
        intent.putExtra("key_table_seat_name", tableSeat.seatName)
        activity.startActivity(intent)
    }

    /**
     * 点选外卖 自取订单
     */
    private fun takeAwayClick(takeAway: TakeAwayOrder) {
        // Routes by the order's own type: TAKE_AWAY opens the takeaway screen and TAKE_OUT the
        // self-pickup screen. Any other type does nothing.
        if (AppOptionUtils.isFastClick(200)) return
        when (takeAway.orderType) {
            TAKE_AWAY -> {
                val activity = requireActivity()
                val intent = Intent(requireActivity(), TakeAwayPlaceOrderActivity::class.java)
                intent.putExtra("order_id", takeAway.orderId)
                intent.putExtra("meal_no", takeAway.takeMealNo)
                intent.putExtra("order_type", takeAway.orderType)
                activity.startActivity(intent)
            }
            TAKE_OUT -> {
                val activity = requireActivity()
                val intent = Intent(requireActivity(), TakeOutPlaceOrderActivity::class.java)
                intent.putExtra("order_id", takeAway.orderId)
                intent.putExtra("meal_no", takeAway.takeMealNo)
                intent.putExtra("order_type", takeAway.orderType)
                activity.startActivity(intent)
            }
        }
    }

    /**
     * 下单
     */
    private fun placeOrder(storeStatus: Boolean) {
        // A closed store only gets a toast. An open one starts a new takeaway order with
        // order_type 1 and meal_no "-1".
        if (!storeStatus) {
            showToast(string(ResR.string.cant_place_orders_during_closing_time))
            return
        }
        val activity = requireActivity()
        val intent = Intent(requireActivity(), TakeAwayPlaceOrderActivity::class.java)
        intent.putExtra("order_type", 1)
        intent.putExtra("meal_no", "-1")
        activity.startActivity(intent)
    }


    /**
     * 门店营业状态 type = 0 下单; type = 1 桌号
     */
    internal fun storeStatus(type: Int, storeStatus: Boolean, tableSeat: TableSeat?) {
        // Maps the request code back to its action. A TABLE_SEAT_CLICK without a seat is dropped,
        // and unknown codes do nothing.
        if (type == PLACE_ORDER) placeOrder(storeStatus)
        else if (type == TABLE_SEAT_CLICK) {
            tableSeat ?: return
            tableSeatClick(storeStatus, tableSeat)
        }
    }

    /**
     * 搜索条件弹窗
     */
    private fun showSearchTablePopupWindow(peopleNum: Int, empty: Boolean) {
        // 点击搜索 显示弹窗
        searchTablePopupWindow = SearchTablePopupWindow(requireContext(), peopleNum, empty)
        // Places the popup to the left of the search icon: x is the icon's left edge minus the
        // popup width plus dp_2, and y is the icon's top minus dp_10. If the width is unavailable,
        // 0 is used.
        val location = IntArray(2)
        val searchTable = viewBinding().searchTable
        searchTable.getLocationInWindow(location)
        val x = location[0] - (searchTablePopupWindow?.width
            ?: 0) + dimension(MerchantR.dimen.dp_2)
        // Shadows the field with a non-null local; show is skipped if this popup is already
        // visible.
        val searchTablePopupWindow = searchTablePopupWindow ?: return
        if (!searchTablePopupWindow.isShowing) searchTablePopupWindow.showAtLocation(
            searchTable, Gravity.START or Gravity.TOP,
            x.toInt(), location[1] - dimension(AdapterR.dimen.dp_10).toInt()
        )
    }

    /**
     * 显示更多订单
     */
    private fun showMoreOrderPopup() {
        // Hands the popup the live moreOrderList, which moreOrder rebuilds on each layout pass.
        moreOrderPopupWindow = MoreOrderPopupWindow(
            requireActivity(),
            moreOrderList, 0
        )
        val location = IntArray(2)
        val moreTv = viewBinding().moreTv
        moreTv.getLocationInWindow(location)
        // Positions the popup so it ends just above moreTv: the top edge minus the popup height
        // plus dp_20. x is a fixed dp_97 from the window's left.
        val y = location[1] - (moreOrderPopupWindow?.height ?: 0) + dimension(ResR.dimen.dp_20)
        moreOrderPopupWindow?.showAtLocation(
            moreTv, Gravity.START or Gravity.TOP,
            dimension(ResR.dimen.dp_97).toInt(), y.toInt()
        )
    }

    /**
     * 显示更多区域 PopupWindows
     */
    private fun showMoreTableAreaPopupWindow() {
        // Lists the hidden areas that moreArea collected. It is placed to the left of the button
        // and dp_10 above its top.
        moreTableAreaPopup = MoreTableAreaPopupWindow(requireContext(), moreAreaList)
        val tableMoreTv = viewBinding().tableMoreTv
        val location = IntArray(2)
        tableMoreTv.getLocationInWindow(location)
        val x = location[0] - (moreTableAreaPopup?.width ?: 0) - dimension(MerchantR.dimen.dp_1)
        val y = location[1] - dimension(AdapterR.dimen.dp_10)
        moreTableAreaPopup?.showAtLocation(tableMoreTv, Gravity.LEFT or Gravity.TOP, x.toInt(), y.toInt())
    }

    /**
     * 桌座滚动时同步选中区域
     */
    internal fun scrollTableSeat() {
        // Uses the first visible row of the seat grid. A header row's own id is the area id, while
        // a seat row uses info.areaId. No work is done when that area is already selected, or when
        // a seat has no areaId.
        val firstVisiblePosition = viewBinding().tableSeatRv.firstVisiblePosition()
        val tableSeat = tableSeatAdapter.data.getOrNull(firstVisiblePosition) ?: return
        if (tableSeat.type == 0) {
            val item = tableAreaAdapter.data.firstOrNull {
                it.isSelected
            }
            if (item != null && item.id == tableSeat.id) return
            areaScrolled(tableSeat.id)
        } else {
            val area = tableAreaAdapter.data.firstOrNull {
                it.isSelected
            }
            if (area != null && area.id == tableSeat.info?.areaId) return
            areaScrolled(tableSeat.info?.areaId ?: return)
        }
    }

    /**
     * Only acts in normal mode and only for an area that exists in the column. Before the bottom
     * of the grid the highlight always follows. Once the last item is visible, it only moves
     * forward. For example, with 20 items, 12 children and first visible 8, 8 + 12 is not below
     * 20, so only a later area can take over.
     */
    private fun areaScrolled(areaId: Long) {
        if (currentMode == NORMAL_MODE) {
            val area = tableAreaAdapter.data.firstOrNull {
                it.id == areaId
            }
            if (area != null) {
                val indexOfFirst = tableAreaAdapter.data.indexOfFirst {
                    it.id == areaId
                }
                val i = tableAreaAdapter.data.indexOfFirst {
                    it.isSelected
                }
                val childCount = viewBinding().tableSeatRv.childCount()
                val firstVisiblePosition = viewBinding().tableSeatRv.firstVisiblePosition()
                when {
                    childCount + firstVisiblePosition < viewBinding().tableSeatRv.totalItemCount() -> {
                        // 未到达底部
                        areaScroll(i, area)
                    }
                    indexOfFirst > i -> {
                        // 到达底部 向下滑
                        areaScroll(i, area)
                    }
                }
            }
        }
    }

    /**
     * 切换选中区域
     */
    private fun areaScroll(i: Int, area: TableInfo) {
        // Deselects the previous area if its index is valid, selects the new one, redraws both and
        // scrolls the column to it.
        tableAreaAdapter.data.getOrNull(i)?.let {
            it.isSelected = false
            tableAreaAdapter.notifyItemChanged(i)
        }
        area.isSelected = true
        val indexOfFirst = tableAreaAdapter.data.indexOfFirst {
            it.isSelected
        }
        tableAreaAdapter.notifyItemChanged(indexOfFirst)
        areaRecyclerViewScrollToPosition(indexOfFirst)
    }

    /**
     * 区域列表滚动到指定位置
     */
    private fun areaRecyclerViewScrollToPosition(position: Int) {
        viewBinding().quickAreaRv.scrollToPositionOffset(position)
    }

    /**
     * 搜索 桌座 就餐人数 占座条件
     */
    private fun searchTable(pair: Pair<Int, Boolean>) {
        // Stores the filters so refresh, refreshTable and the popup reuse them, runs the search
        // and swaps the search icon for the condition label. For example, (4, true) shows the
        // empty-table label, "/", and the people-count string for 4. (0, false) shows an empty
        // label.
        personNum = pair.first
        isEmptyTable = pair.second
        viewModel().searchTable(pair.first, if (pair.second) 1 else -1)
        viewBinding().searchTable.gone()
        viewBinding().searchConditionLayout.visible()
        viewBinding().searchConditionTv.text = when {
            pair.first > 0 && pair.second -> string(ResR.string.order_empty_table) + "/" + string(MerchantR.string.s_ren, pair.first)
            pair.first > 0 && !pair.second -> string(MerchantR.string.s_ren, pair.first)
            pair.first <= 0 && pair.second -> string(ResR.string.order_empty_table)
            else -> ""
        }
    }

    /**
     * 清除搜索条件
     */
    private fun deleteSearchCondition() {
        // Resets to no filter (-1, false) and restores the search icon. In normal mode the table
        // list is then reloaded without filters.
        searchTablePopupWindow?.dismiss()
        viewBinding().searchConditionLayout.gone()
        viewBinding().searchTable.visible()
        personNum = -1
        isEmptyTable = false
        // 快速模式下不调用
        if (currentMode == NORMAL_MODE) {
            getTableSeat()
        }
    }

    /**
     * 推送监听
     */
    private fun pushObserve() {
        // Push handlers: payloads routed through checkPushMsg are parsed as OrderResult and
        // dispatched by scope or type. The new-order and list-status events just reload the
        // current order tab.
        observeLiveEvent<String>("new_advance_order") {
            checkPushMsg(it, ::operatorOrderPush)
        }
        observeLiveEvent<String>("merchant_seat") {
            checkPushMsg(it, ::operatorOrderPush)
        }
        observeLiveEvent<String>("new_take_away_order") {
            clearPopupWindow()
            refreshTakeOut()
        }
        observeLiveEvent<String>("new_take_out_order") {
            clearPopupWindow()
            refreshTakeOut()
        }
        observeLiveEvent<String>("pay_advance_order") {
            checkPushMsg(it, ::dineOrderConfirm)
        }
        observeLiveEvent<String>("order_synchronous") {
            checkPushMsg(it, ::operatorOrderPush)
        }
        observeLiveEvent<String>("take_out_list_update_status") {
            clearPopupWindow()
            refreshTakeOut()
        }
        observeLiveEvent<String>("cancel_advance_order") {
            checkPushMsg(it, ::orderCancel)
        }
        observeLiveEvent<String>("order_pre_pay_finisn") {
            checkPushMsg(it, ::dineOrderConfirm)
        }
        observeLiveEvent<String>("pay_take_away_order") {
            checkPushMsg(it, ::takeAwayPaid)
        }
        observeLiveEvent<String>("pay_take_away_delivery_order") {
            checkPushMsg(it, ::takeAwayPaid)
        }
        observeLiveEvent<String>("ord_bus_cancel") {
            checkPushMsg(it, ::orderCancel)
        }
        observeLiveEvent<String>("order_clear_pick_up_num") {
            checkPushMsg(it, ::operatorOrderPush)
        }
        observeLiveEvent<String>("cancel_take_away_order") {
            checkPushMsg(it, ::orderCancel)
        }
        // These three events reload the current order tab and ignore the OrderResult value.
        observeLiveEvent<OrderResult>(arrayOf(
            "take_out_order_cancel",
            "take_out_order_delivered",
            "take_out_order_refresh"
        )) {
            refreshTakeOut()
        }
    }

    /**
     * 检查 PushMsg
     */
    private fun checkPushMsg(pushMsg: String, block: (OrderResult) -> Unit) {
        // Empty payloads are ignored. Otherwise popups are dismissed first, so they cannot show
        // stale lists, and then the JSON is parsed. Gson's fromJson throws on malformed JSON, and
        // the exception reaches the event observer.
        if (pushMsg.isEmpty()) return
        clearPopupWindow()
        val orderResult = Gson().fromJson<OrderResult>(pushMsg, object : TypeToken<OrderResult>() {
        }.type)
        block(orderResult)
    }

    /**
     * 订单推送处理
     */
    internal fun operatorOrderPush(orderResult: OrderResult) {
        // "seat_no_new" reloads the order tab. The listed order and seat scopes reload by
        // orderType through pushRefresh, and any other scope is ignored.
        when (orderResult.scope) {
            "seat_no_new" -> {
                refreshTakeOut()
            }
            "order_paid", "order_confirm", "order_refund", "merchant_payment", "dine_in_submit_order", "seat_change", "exchange_goods", "subscribe", "order_finish" -> {
                pushRefresh(orderResult.orderType)
            }
        }
    }

    /**
     * 就餐 订单支付成功
     */
    internal fun dineOrderConfirm(orderResult: OrderResult) {
        // Only the "merchant_payment" and "order_paid" scopes reload tables in the current mode.
        // Any exception during the refresh is shown as a toast.
        try {
            postUnit("update_status_bar")
            when (orderResult.scope) {
                "merchant_payment", "order_paid" -> {
                    if (currentMode == QUICK_MODE) {
                        quickOrder()
                    } else {
                        getTableSeat()
                    }
                }
            }
        } catch (e: Exception) {
            showToast(e.message)
        }
    }


    /**
     * 刷新 全部
     */
    internal fun pushRefresh(orderType: Int) {
        // orderType 0 or 3 (the same values this screen passes to the dine-in screen) reloads
        // tables in the current mode. Any other type reloads the current order tab.
        postUnit("update_status_bar")
        when (orderType) {
            0, 3 -> {
                if (currentMode == QUICK_MODE) {
                    quickOrder()
                } else {
                    getTableSeat()
                }
            }
            else -> refreshTakeOut()
        }
    }

    /**
     * 刷新 自取 外卖
     */
    internal fun refreshTakeOut() {
        // Reloads the tab the user is on. Any value other than TAKE_OUT falls back to the takeaway
        // list.
        postUnit("update_status_bar")
        if (currentOrderType == TAKE_OUT) {
            viewModel().getTakeOutOrder()
        } else {
            viewModel().getTakeAwayOrder()
        }
    }


    /**
     * 外卖 自取 订单支付成功
     */
    internal fun takeAwayPaid(orderResult: OrderResult) {
        // orderType 0 payments are ignored here; only other order types reload the order tab.
        if (orderResult.orderType == 0) {
            return
        }
        postUnit("update_status_bar")
        refreshTakeOut()
    }

    /**
     * 中间显示点击的数据
     */
    private fun scrollMiddle(position: Int) {
        // Position 0 is already at the top. Otherwise, if position is after the selected index the
        // column scrolls to it; if not, it scrolls to the row before it, so position 3 scrolls to
        // 2.
        if (position == 0) return
        val indexOfFirst = tableAreaAdapter.data.indexOfFirst {
            it.isSelected
        }
        if (position > indexOfFirst) {
            areaRecyclerViewScrollToPosition(position)
        } else {
            areaRecyclerViewScrollToPosition(position - 1)
        }
    }

    /**
     * 订单取消
     */
    internal fun orderCancel(orderResult: OrderResult) {
        // Cancellations refresh the same way as other pushes, routed by orderType.
        pushRefresh(orderResult.orderType)
    }


    /**
     * Each return to the screen hides the keyboard, refreshes the status bar and reloads orders,
     * tables and the expiry banner.
     */
    override fun onResume() {
        super.onResume()
        KeyboardUtils.hideSoftInput(requireActivity())
        postUnit("update_status_bar")
        initData()
    }

    /**
     * Converts each TableSeat to TableInfo through tableInfo() so the quick list can use the same
     * seat adapter.
     */
    private fun quickMode(list: List<TableSeat>) {
        val collect = list.map {
            it.tableInfo()
        }
        quickOrderRefresh(collect)
    }

    /**
     * 清除弹窗
     */
    private fun clearPopupWindow() {
        // Dismisses only the two "more" popups; the search popup is closed by
        // deleteSearchCondition.
        moreOrderPopupWindow?.dismiss()
        moreTableAreaPopup?.dismiss()
    }

    /**
     * 检查审核
     */
    private fun checkAuditInformation(block: () -> Unit) {
        // If the stored audit status passes, the action runs immediately. Otherwise the
        // information is fetched and shown in a dialog, and the action is not run.
        if (UserDataManager.checkAuditStatus()) {
            block()
            return
        }
        viewModel().queryInformation {
            AppOptionUtils.informationDialog(requireContext(), it)
        }
    }
}
