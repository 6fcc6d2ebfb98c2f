/*
 * Runs the order-placing screen for four order types read from the intent (0, 1, 2 and 3, labelled
 * below as dine-in, takeaway pickup, takeaway delivery and appointment). The left list shows seats
 * or takeaway orders. Picking one asks PlaceOrderVM for either a submitted order or a cached cart,
 * and the view-model observers then fill the shared shopping cart list and adapter. The cart's
 * plus, minus and delete buttons change the cart either locally through PlaceOrderHelp or through
 * viewModel().operatorShoppingCart. LiveEventBus messages from the pager fragments switch the
 * non-swipeable goods pager between its pages.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnevan.ihk.common.ext.notSelected
import com.belnevan.ihk.common.ext.selected
import com.belnevan.ihk.common.ext.selectedByPosition
import com.belnevan.ihk.common.model.goods.SubGoods
import com.belnevan.ihk.common.model.order.ChangeTableResult
import com.belnevan.ihk.common.model.order.OperatorGoods
import com.belnevan.ihk.common.model.order.OperatorOrderInfo
import com.belnevan.ihk.common.model.order.hasUnSubmitted
import com.belnevan.ihk.common.model.order.selectedGoods
import com.belnevan.ihk.common.model.order.selectedByPosition
import com.belnevan.ihk.common.model.order.notSelected
import com.belnevan.ihk.common.model.order.OrderDetail
import com.belnevan.ihk.common.model.order.ShoppingCartGoods
import com.belnevan.ihk.common.model.order.TakeMeal
import com.belnevan.ihk.common.model.storefront.SeatNoVO
import com.belnevan.ihk.common.model.storefront.TableDetail
import com.belnevan.ihk.common.model.storefront.TakeAwayOrder
import com.belnevan.ihk.common.tool.extra.boolExtras
import com.belnevan.ihk.common.tool.extra.intExtras
import com.belnevan.ihk.common.tool.extra.lightStatusBarTheme
import com.belnevan.ihk.common.tool.extra.longExtras
import com.belnevan.ihk.common.tool.extra.strExtra
import com.belnevan.ihk.common.util.ext.firstCompleteVisiblePosition
import com.belnevan.ihk.common.util.ext.gone
import com.belnevan.ihk.common.util.ext.lastCompleteVisiblePosition
import com.belnevan.ihk.common.util.ext.scrollToPositionOffset
import com.belnevan.ihk.common.util.ext.showOrHide
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.common.util.ext.visible
import com.belnevan.ihk.ihkbusiness.machine.R
import com.belnevan.ihk.ihkbusiness.machine.adapter.PlaceViewPagerAdapter
import com.belnevan.ihk.ihkbusiness.machine.adapter.ShoppingCartAdapter
import com.belnevan.ihk.ihkbusiness.machine.adapter.ShoppingCartViewPagerAdapter
import com.belnevan.ihk.ihkbusiness.machine.adapter.TakeAwayAdapter
import com.belnevan.ihk.ihkbusiness.machine.adapter.callback.OperatorGoodsCallback
import com.belnevan.ihk.ihkbusiness.machine.adapter.order.SeatNoAdapter
import com.belnevan.ihk.ihkbusiness.machine.adapter.provider.ComboGoodsProvider
import com.belnevan.ihk.ihkbusiness.machine.adapter.provider.SingleGoodsProvider
import com.belnevan.ihk.ihkbusiness.machine.adapter.provider.SpecGoodsProvider
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityPlaceOrderBinding
import com.belnevan.ihk.ihkbusiness.machine.help.PlaceOrderHelp
import com.belnevan.ihk.ihkbusiness.machine.proxy.IMenusTabActivity
import com.belnevan.ihk.ihkbusiness.machine.proxy.MenusTabActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.dialog.popup.MoreOrderPopupWindow
import com.belnevan.ihk.ihkbusiness.machine.ui.fragment.CreateAppointmentFragment
import com.belnevan.ihk.ihkbusiness.machine.vm.PlaceOrderVM
import com.belnevan.mercer.core.tool.observeNotNull
import com.belnevan.mercer.core.tool.observeNullable
import com.belnevan.mercer.core.ui.CommonActivity
import com.belnevan.mercer.core.util.StatusBarUtil
import com.belnevan.mercer.core.weidget.manager.CustomerLinearLayoutManager
import com.belvazo.merchant.machine.R as MerchantR
import com.belnevan.ihk.resource.R as ResR

class PlaceOrderActivity : CommonActivity<ActivityPlaceOrderBinding, PlaceOrderVM>(),
    IMenusTabActivity {
    /**
     * Intent extras are read lazily, so they are only valid once the activity has its intent;
     * orderType picks every type-specific branch below.
     */
    private val orderType by lazy { intExtras("order_type") }
    private val orderId by lazy { strExtra("order_id") }
    private val mealNo by lazy { strExtra("meal_no") }
    private val tableSeatId by lazy { longExtras("key_table_seat_id") }
    private val tableSeatName by lazy { strExtra("key_table_seat_name") }
    private val isPreviewAppointment by lazy { boolExtras("key_preview_create_appointment") }
    /**
     * Refilled by moreOrder with the takeaway orders that are not fully visible in seatNoRv, and
     * handed to MoreOrderPopupWindow when the popup opens.
     */
    private val moreOrderList = ArrayList<TakeAwayOrder>()

    private val menusTabActivity = MenusTabActivity()

    /**
     * Non-null exactly while the appointment fragment is added; loadCreateAppointmentFragment and
     * removeCreateAppointmentFragment both use it as their guard.
     */
    private var createAppointmentFragment: CreateAppointmentFragment? = null

    private var moreOrderPopupWindow: MoreOrderPopupWindow? = null

    private val seatNoAdapter: SeatNoAdapter by lazy { SeatNoAdapterFactory() }

    private val takeAwayAdapter: TakeAwayAdapter by lazy { TakeAwayAdapterFactory() }

    /**
     * Built on viewModel().shoppingCartGoods, and the selection and notify code below indexes that
     * list and adapter.data with the same positions, so the two must stay in step.
     */
    private val shoppingCartAdapter: ShoppingCartAdapter by lazy {
        ShoppingCartAdapter(viewModel().shoppingCartGoods).apply {
            setDiffCallback(OperatorGoodsCallback())
            addItemProvider(SingleGoodsProvider())
            addItemProvider(SpecGoodsProvider())
            addItemProvider(ComboGoodsProvider(viewModel = viewModel()))
        }
    }

    private val shoppingCartViewPagerAdapter: ShoppingCartViewPagerAdapter by lazy {
        ShoppingCartViewPagerAdapter(supportFragmentManager, viewBinding().shoppingCart.operatorViewPager)
    }

    private val viewPagerAdapter: PlaceViewPagerAdapter by lazy {
        PlaceViewPagerAdapter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initTableDetail also calls loadCreateAppointmentFragment for type 3, and that method's
        // guards keep the fragment from being added twice.
        if (isPreviewAppointment) {
            loadCreateAppointmentFragment()
        }
    }

    override suspend fun ActivityPlaceOrderBinding.initializeView() {
        StatusBarUtil.fullScreen(this@PlaceOrderActivity)
        lightStatusBarTheme()
        bindMenusActivityAndTabLayout(this@PlaceOrderActivity, commonTopBar.tbLayout)
        initCommView(this)
        initView(this)
    }

    private fun initView(binding: ActivityPlaceOrderBinding) {
        // Types not matched here keep the layout defaults; type 1 also moves the cart pager to
        // page 1, repeating what initCommView sets for types 1 and 2.
        when (orderType) {
            1 -> { // 外卖自取
                binding.tableSeatNameTv.text = string(MerchantR.string.waimaiziqu)
                binding.demolitionTv.gone()
                binding.reverseTv.setContent(string(ResR.string.gengduo))
                binding.createTakeAwayTv.visible()
                binding.shoppingCart.operatorViewPager.setCurrentItem(1, false)
            }

            2 -> { // 外卖配送
                binding.tableSeatNameTv.text = string(MerchantR.string.waimaipeisong)
                binding.demolitionTv.gone()
                binding.createTakeAwayTv.gone()
            }

            3 -> { // 预约
                binding.reverseTv.setContent(string(ResR.string.yuyue))
                binding.reverseTv.setRootBackgroundColor(
                    color(ResR.color.ee1c22),
                    color(R.color.white)
                )
            }

            0 -> { // 堂食
                val amountUnitTv = binding.shoppingCart.amountUnitTv
                PlaceOrderHelp.amountUnit(amountUnitTv)
            }
        }
    }

    private fun initCommView(binding: ActivityPlaceOrderBinding) {
        // Swiping is off, so pages change only through launcherFragment: 0 is reached by
        // navGoodsFragment, 1 by the spec paths, and 2 by initFutureOrder for order status 3.
        // Keeping 3 pages offscreen keeps each of them alive while hidden.
        binding.viewPager.run {
            adapter = viewPagerAdapter
            offscreenPageLimit = 3
            currentItem = 0
            isUserInputEnabled = false
        }
        binding.shoppingCart.operatorViewPager.run {
            adapter = shoppingCartViewPagerAdapter
            offscreenPageLimit = 3
            currentItem = if (orderType == 1
                || orderType == 2
            ) {
                1
            } else 0
        }
        binding.seatNoRv.run {
            // The same RecyclerView lists takeaway orders for types 1 and 2 and seats for the
            // others, so each listener below only fires when its adapter is attached.
            adapter = if (orderType == 1 || orderType == 2) {
                takeAwayAdapter
            } else {
                seatNoAdapter
            }
            layoutManager = CustomerLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }
        binding.shoppingCart.shoppingCartRv.run {
            adapter = shoppingCartAdapter
            layoutManager = CustomerLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }
    }

    override suspend fun ActivityPlaceOrderBinding.initializeEvent() {
        initListener(this)
        observerData()
        liveEventBus()
    }

    private fun initListener(binding: ActivityPlaceOrderBinding) {
        binding.backTv.setOnClickListener { back() }
        binding.reverseTv.setOnClickListener { reverseTvClick() }
        binding.createTakeAwayTv.setOnClickListener { createTakeAway() }
        binding.demolitionTv.setOnClickListener { viewModel().demolition(tableSeatId) }
        binding.shoppingCart.plusTv.setOnClickListener { plusGoods() }
        binding.shoppingCart.minusTv.setOnClickListener { minusGoods() }
        binding.shoppingCart.deleteTv.setOnClickListener { deleteGoods() }
        // getOrNull drops clicks whose position no longer exists after a diff update, instead of
        // throwing.
        shoppingCartAdapter.setOnItemClickListener { _, _, position ->
            shoppingCartAdapter.data.getOrNull(position)?.let {
                shoppingClick(it, position)
            }
        }
        // Choosing a seat closes any open appointment form first, so the seat's cart and the form
        // never share the screen.
        seatNoAdapter.setOnItemClickListener { _, _, position ->
            removeCreateAppointmentFragment()
            seatNoAdapter.data.getOrNull(position)?.let {
                seatNoClick(it, position)
            }
        }
        takeAwayAdapter.setOnItemClickListener { _, _, position ->
            takeAwayAdapter.data.getOrNull(position)?.let { order ->
                takeAwayClick(order)
            }
        }
    }

    private fun observerData() {
        // Each observer is the second half of a view-model request made elsewhere: tableDetail
        // after initData, the cart results after a cart fetch or operation, takeMeal after
        // takeAwayMeal, and orderDetail after queryOrderDetail.
        observeNotNull(viewModel().tableDetail()) { tableDetail ->
            initTableDetail(tableDetail)
        }
        observeNotNull(viewModel().operatorShoppingCartResult()) { goods ->
            refreshShoppingCart(goods)
        }
        observeNullable(viewModel().shoppingCartResult()) { goods ->
            initShoppingCart(goods)
        }
        observeNotNull(viewModel().takeMeal()) { meal: TakeMeal ->
            refreshTakeAway(meal.pickupNum)
        }
        observeNotNull(viewModel().takeAwayOrder()) { order ->
            initTakeAwayOrderList(order)
        }
        observeNotNull(viewModel().demolition()) { vo ->
            demolition(vo)
        }
        observeNullable(viewModel().orderDetail()) { order ->
            initOrderDetail(order)
        }
        viewModel().shoppingCartUpdate.observe(this) {
            updateShoppingCart()
        }
    }

    private fun liveEventBus() {
        // Fragment-side events are routed here into page switches. The Pair<Long, Int> is passed
        // on unchanged to the spec page as "single_goods".
        LiveEventBus.get<Pair<Long, Int>>("select_goods").observe(requireLifecycleOwner()) {
            navSpecFragment(it)
        }
        LiveEventBus.get<Any>("back_goods").observe(requireLifecycleOwner()) {
            navGoodsFragment()
        }
        LiveEventBus.get<Long>("back_combo_goods").observe(requireLifecycleOwner()) {
            navGoodsFragment()
        }

        LiveEventBus.get<Unit>("add_combo_goods_spec").observe(requireLifecycleOwner()) {
            navGoodsFragment()
        }

        // Re-reads the selection so plus, minus and delete are enabled only while a cart line is
        // marked.
        LiveEventBus.get<Unit>("select_shopping_cart_goods").observe(requireLifecycleOwner()) {
            enabledOperatorView(viewBinding())
        }
        LiveEventBus.get<Unit>("add_shopping_cart_spec").observe(requireLifecycleOwner()) {
            navGoodsFragment()
        }
        LiveEventBus.get<Unit>("delete_shopping_cart_goods").observe(requireLifecycleOwner()) {
            navGoodsFragment()
        }
        LiveEventBus.get<Pair<OperatorGoods, SubGoods>>("edit_combo_child_goods").observe(requireLifecycleOwner()) {
            navSpecFragmentTwo(it)
        }
        // Posted both by shoppingClick and by navSpecFragmentTwo in this activity, and handled by
        // shoppingCartNav.
        LiveEventBus.get<OperatorGoods>("selected_shopping_cart_goods").observe(requireLifecycleOwner()) {
            shoppingCartNav(it)
        }
        // After a table change, the table detail is reloaded for the new seat and order; the
        // result comes back through the tableDetail observer.
        LiveEventBus.get<ChangeTableResult>("change_table_update").observe(this) {
            viewModel().tableDetail(it.seatId, orderId = it.orderId.toString())
        }
        LiveEventBus.get<TakeAwayOrder>("place_order_more_order").observe(this) {
            refreshTakeAwayOrder(it)
        }
    }

    //region 初始化数据
    private fun initTableDetail(tableDetail: TableDetail) {
        // Only types 0 and 3 react further; other types just show the seat name.
        viewBinding().tableSeatNameTv.text = tableDetail.seatName
        when (orderType) {
            0 -> {
                // Requires at least one seat with isSelected set, because first throws
                // NoSuchElementException otherwise.
                val firstSelectedSeatNo = tableDetail.seatNoVOList.first { it.isSelected }
                // Stores the detail in the view-model's tableDetail field, which demolition later
                // reads to append the new seat. postValue applies it later on the main thread, not
                // at once.
                viewModel().tableDetail.postValue(tableDetail)
                seatNoAdapter.setDiffNewData(tableDetail.seatNoVOList)
                initSeatNo(firstSelectedSeatNo)
                viewBinding().demolitionTv.showOrHide(!viewModel().isDemolition(tableDetail))
            }
            3 -> {
                // In appointment mode no seat is highlighted; the appointment form takes the place
                // of a seat selection.
                tableDetail.seatNoVOList.notSelected()
                seatNoAdapter.setDiffNewData(tableDetail.seatNoVOList)
                loadCreateAppointmentFragment()
            }
        }
    }

    private fun initSeatNo(seatNoVO: SeatNoVO) {
        viewModel().currentSeatNo.postValue(seatNoVO.seatNo)
        // A seat with an order id shows that order through queryOrderDetail and initOrderDetail; a
        // seat without one loads its unsubmitted cart under a key built from the seat and order
        // type.
        if (!seatNoVO.orderId.isNullOrEmpty()) {
            viewModel().queryOrderDetail(seatNoVO.orderId!!)
        } else {
            viewModel().getShoppingDetail(seatNoVO.cacheKey(orderType), orderType)
        }
    }

    private fun initOrderDetail(orderDetail: OrderDetail?) {
        // A null order detail is ignored, which leaves whatever cart is already shown.
        orderDetail?.let {
            when (orderType) {
                0 -> {
                    // For dine-in, only orders with futurePay equal to 1 are shown read-only;
                    // other dine-in orders fall back to the editable cart stored under the diner
                    // cache key.
                    if (orderDetail.futurePay == 1) {
                        initFutureOrder(orderDetail)
                    } else {
                        viewModel().getShoppingDetail(viewModel().dinerCacheKey(), orderType)
                    }
                }

                else -> initFutureOrder(orderDetail)
            }
        }
    }

    private fun initTakeAwayOrderList(list: List<TakeAwayOrder>) {
        // selected() yields the index of the selected order or null. With a value such as 4, the
        // list scrolls so that item 4 sits at the top.
        val integer = list.selected()
        takeAwayAdapter.setDiffNewData(list.toMutableList())
        integer?.let { viewBinding().seatNoRv.scrollToPositionOffset(it, 0) }
        addMoreOrderList()
        // Delivery orders (type 2) never load a cached cart here, so their cart is filled only
        // from order detail.
        if (orderType != 2) {
            viewModel().getShoppingDetail(viewModel().takeAwayCacheKey(), orderType)
        }
    }

    /**
     * 待付订单，或外卖订单
     */
    private fun initFutureOrder(orderDetail: OrderDetail) {
        // The cart is replaced with the order's goods, and operatorLayout is hidden so the lines
        // cannot be edited. refreshTakeAway makes it visible again.
        viewModel().updateShoppingCartGoods(orderDetail.allGoodsList()) {
            shoppingCartNotify(count = it)
        }
        viewBinding().shoppingCart.run {
            operatorLayout.gone() //隐藏操作布局
        }
        // Status 1 hides the goods pager entirely, status 3 opens page 2, and any other status
        // leaves the pager as it is.
        when (orderDetail.orderStatus) {
            1 -> {
                viewBinding().run {
                    viewPager.gone()
                }
            }

            3 -> launcherFragment(2)
        }
        LiveEventBus.get<OrderDetail>("update_order_detail").post(orderDetail)
    }

    /**
     * 生成外卖订单
     */
    private fun refreshTakeAway(pickUpNm: String) {
        // Reached after a new meal number arrives. It clears the old order, returns to the goods
        // page and undoes the hiding done by initFutureOrder before loading the new takeaway
        // order.
        viewModel().clearOrderDetail()
        navGoodsFragment()
        viewBinding().shoppingCart.operatorLayout.visible()
        viewBinding().viewPager.visible()
        viewModel().getTakeAwayOrder(pickUpNm, orderType)
        LiveEventBus.get<Unit>("create_new_take_away_order").post(Unit)
    }

    private fun navSpecFragment(goodsId: Pair<Long, Int>) {
        launcherFragment(1)
        LiveEventBus.get<Pair<Long, Int>>("single_goods").post(goodsId) //切换回规格
    }

    private fun navGoodsFragment() {
        launcherFragment(0)
    }

    /**
     * The combo's goods page is shown and the parent line is broadcast as selected. The spec page
     * is opened on top only when the child goods reports haveSpace.
     */
    private fun navSpecFragmentTwo(pair: Pair<OperatorGoods, SubGoods>) {
        val subGood = pair.second
        //切换回套餐子商品
        launcherFragment(0)
        //购物车套餐子商品
        LiveEventBus.get<OperatorGoods>("selected_shopping_cart_goods").post(pair.first)
        if (subGood.haveSpace()) {
            launcherFragment(1)
        }
    }
    //endregion

    override suspend fun PlaceOrderVM.initializeData() {
        initData(orderType)
    }

    private fun initData(orderType: Int) {
        when (orderType) {
            1 -> {
                // A meal number of "-1" asks the view-model for a new meal through takeAwayMeal,
                // whose result arrives at refreshTakeAway. Any other value loads that meal's
                // orders, plus its detail when an order id was passed.
                if (mealNo == "-1") {
                    viewModel().takeAwayMeal()
                } else {
                    viewModel().getTakeAwayOrder(mealNo, orderType)
                    if (orderId.isNotEmpty()) {
                        viewModel().queryOrderDetail(orderId = orderId)
                    }
                }
            }

            2 -> {
                viewModel().getTakeAwayOrder(mealNo, orderType)
                if (orderId.isNotEmpty()) {
                    viewModel().queryOrderDetail(orderId = orderId)
                }
            }

            // Seat-based types start from the table detail; initTableDetail continues from there.
            0, 3 -> {
                viewModel().tableDetail(tableSeatId)
            }
        }
    }

    private fun reverseTvClick() {
        // For seat-based types, the button highlights itself, clears every seat's selection and
        // opens the appointment form. For takeaway it toggles the popup of orders that are off
        // screen.
        if (orderType == 3 || orderType == 0) {
            viewBinding().reverseTv.setRootBackgroundColor(
                color(ResR.color.ee1c22),
                color(R.color.white)
            )
            seatNoAdapter.data.notSelected { position ->
                seatNoAdapter.notifyItemChanged(position)
            }
            loadCreateAppointmentFragment()
        } else {
            showMoreOrderPopup()
        }
    }

    private fun createTakeAway() {
        viewModel().takeAwayMeal()
    }

    private fun loadCreateAppointmentFragment() {
        // Both checks return early, so repeated calls add at most one fragment. The visibility
        // check also covers a container that is already shown.
        if (viewBinding().flAppointmentContent.isVisible) {
            return
        }
        if (createAppointmentFragment != null) {
            return
        }
        viewBinding().flAppointmentContent.visible()
        val tableSeatId = tableSeatId
        // Prefers the loaded table's name and falls back to the intent extra when the table detail
        // has not arrived yet, such as when the form is opened from onCreate.
        val seatName = viewModel().obtainTableDetail()?.seatName ?: tableSeatName
        createAppointmentFragment = CreateAppointmentFragment.newInstance(tableSeatId, seatName)
        // commitAllowingStateLoss lets the transaction run even after the activity state has been
        // saved, and in that case the change is lost on restore.
        supportFragmentManager.beginTransaction()
            .add(R.id.fl_appointment_content, createAppointmentFragment!!)
            .commitAllowingStateLoss()
    }

    private fun removeCreateAppointmentFragment() {
        if (createAppointmentFragment == null) {
            return
        }
        supportFragmentManager.beginTransaction()
            .remove(createAppointmentFragment!!)
            .commitAllowingStateLoss()
        createAppointmentFragment = null
        viewBinding().flAppointmentContent.gone()
    }

    //region 购物车商品
    private fun refreshShoppingCart(goods: ShoppingCartGoods?) {
        // A cart from the server replaces the local list. With no cart, the shown order's goods
        // are used if there is an order; otherwise the cart is emptied and "show_diner_number"
        // asks for the diner-count prompt.
        goods?.let {
            viewModel().updateShoppingCartGoods(it.goodsList) { count ->
                shoppingCartNotify(count = count)
            }
            // A second notify covers the full new size, on top of the count the update callback
            // passes back.
            shoppingCartNotify(count = viewModel().shoppingCartGoods.size)
            enabledOperatorView(viewBinding())
            LiveEventBus.get<Unit>("update_shopping_cart_goods").post(Unit)
        } ?: let {
            val orderDetail = viewModel().obtainOrder() //订单详情
            if (orderDetail != null) {
                viewModel().updateShoppingCartGoods(orderDetail.allGoodsList()) { count ->
                    shoppingCartNotify(count = count)
                }
            } else {
                viewModel().updateShoppingCartGoods(ArrayList()) { count ->
                    shoppingCartNotify(count = count)
                }
                LiveEventBus.get<Boolean>("show_diner_number").post(true) //需要弹窗
            }
            shoppingCartNotify(count = viewModel().shoppingCartGoods.size)
        }
    }

    private fun shoppingCartNotify(startPosition: Int = 0, count: Int) {
        // This only marks existing rows as changed, so the adapter must already hold the rows in
        // that range.
        shoppingCartAdapter.notifyItemRangeChanged(startPosition, count)
    }

    private fun initShoppingCart(shoppingCartGoods: ShoppingCartGoods?) {
        refreshShoppingCart(shoppingCartGoods)
    }

    private fun shoppingCartNav(operatorGoods: OperatorGoods) {
        // Type 0 goods with rules open the spec page for editing, and those without rules go back
        // to the goods page. Type 1 (combo) only sends an edit event, and other types are ignored.
        when (operatorGoods.goodsType) {
            0 -> {
                if (operatorGoods.hasRule()) {
                    LiveEventBus.get<OperatorGoods>("edit_shopping_cart_goods").post(operatorGoods)
                    launcherFragment(1)
                } else {
                    navGoodsFragment()
                }
            }

            1 ->
                LiveEventBus.get<OperatorGoods>("edit_shopping_cart_combo_goods").post(operatorGoods)
        }
    }

    private fun plusGoods() {
        val pair = shoppingCartAdapter.data.selectedGoods()
        // While any cart line is unsubmitted, plus changes only the selected combo child locally
        // and then refreshes the list. Otherwise it sends an add of one unit (operationType 1) for
        // the selected goods hash.
        if (viewModel().shoppingCartGoods.hasUnSubmitted()) { //购物车中有未提交商品，使用本地处理
            pair?.first?.let { good ->
                PlaceOrderHelp.plusComboChildGoods(good) {
                    updateShoppingCart()
                    LiveEventBus.get<OperatorGoods>("delete_combo_child_goods").post(good)
                }
            }
        } else {
            pair?.first?.let {
                viewModel().operatorShoppingCart(
                    OperatorOrderInfo(
                        operationType = 1,
                        goodsHash = it.goodsHash,
                        count = 1,
                        operationTime = System.currentTimeMillis(),
                        operationKey = viewModel().dinerCacheKey(),
                        goods = null,
                        orderType = orderType
                    ),
                    error = { _, _ -> }
                )
            }
        }
    }

    private fun minusGoods() {
        val pair = shoppingCartAdapter.data.selectedGoods()

        // Same split as plusGoods: local combo-child change while unsubmitted lines exist,
        // otherwise a server removal of one unit (operationType 0).
        if (viewModel().shoppingCartGoods.hasUnSubmitted()) { //购物车中有未提交商品，使用本地处理
            pair?.first?.let { good ->
                PlaceOrderHelp.minusComboChildGoods(good) {
                    updateShoppingCart()
                    LiveEventBus.get<OperatorGoods>("delete_combo_child_goods").post(good)
                }
            }
        } else {
            pair?.first?.let {
                viewModel().operatorShoppingCart(
                    OperatorOrderInfo(
                        operationType = 0,
                        goodsHash = it.goodsHash,
                        count = 1,
                        operationTime = System.currentTimeMillis(),
                        operationKey = viewModel().dinerCacheKey(),
                        goods = null,
                        orderType = orderType
                    ),
                    when {
                        // The flag is 0 only when the last unit of goods with rules is removed:
                        // count 1 with rules gives 0, while count 3, or count 1 without rules,
                        // gives -1.
                        it.count == 1 && it.hasRule() -> 0
                        else -> -1
                    },
                    { _, _ -> }
                )
            }
        }
    }

    private fun deleteGoods() {
        // Delete has no local path, so the button does nothing while unsubmitted lines are
        // present.
        if (viewModel().shoppingCartGoods.hasUnSubmitted()) { //非支持本地操作
            return
        }

        val pair = shoppingCartAdapter.data.selectedGoods()
        pair?.first?.let {
            // Removes the whole line by sending its full count together with the goods object; the
            // flag is 0 for goods with rules and -1 otherwise.
            viewModel().operatorShoppingCart(
                OperatorOrderInfo(
                    operationType = 0,
                    goodsHash = it.goodsHash,
                    count = it.count,
                    operationTime = System.currentTimeMillis(),
                    operationKey = viewModel().dinerCacheKey(),
                    orderType = orderType,
                    goods = it
                ),
                if (it.hasRule()) 0 else -1,
                { _, _ -> }
            )
        }
    }

    private fun shoppingClick(goodsOrder: OperatorGoods, position: Int) {

        // Selecting another line is blocked until unsubmitted goods are saved, so the local plus
        // and minus path keeps its target.
        if (viewModel().shoppingCartGoods.hasUnSubmitted()) {
            showToast(ResR.string.save_goods_hint)
            return
        }
        // Clearing every selection before selecting the new position keeps at most one line
        // selected. Each changed index is redrawn on its own.
        viewModel().shoppingCartGoods.notSelected { index, _ -> shoppingCartAdapter.notifyItemChanged(index) }
        viewModel().shoppingCartGoods.selectedByPosition(position) { index, _ ->
            shoppingCartAdapter.notifyItemChanged(index)
        }
        LiveEventBus.get<OperatorGoods>("selected_shopping_cart_goods").post(goodsOrder)
        enabledOperatorView(viewBinding())
    }
    //endregion

    //region seatNo
    private fun seatNoClick(seatNoVO: SeatNoVO, position: Int) {
        // Like initSeatNo, but an empty order id is treated like a missing one. Resetting
        // reverseTv's colours cancels the appointment highlight set by reverseTvClick.
        viewModel().currentSeatNo.postValue(seatNoVO.seatNo)
        viewBinding().reverseTv.setRootBackgroundColor(
            color(R.color.white),
            color(MerchantR.color.ff333333)
        )
        seatNoVO.orderId?.takeIf { it.isNotEmpty() }?.let {
            viewModel().queryOrderDetail(orderId = it)
        } ?: let {
            viewModel().getShoppingDetail(seatNoVO.cacheKey(orderType), orderType)
        }
        seatNoAdapter.data.notSelected { index ->
            seatNoAdapter.notifyItemChanged(index)
        }
        seatNoAdapter.data.selectedByPosition(position) { index ->
            seatNoAdapter.notifyItemChanged(index)
        }
    }
    //endregion

    //region TakeAway
    private fun takeAwayClick(takeaway: TakeAwayOrder) {
        refreshTakeAwayOrder(takeaway)
    }
    //endregion

    private fun updateShoppingCart() {
        shoppingCartAdapter.notifyItemRangeChanged(0, viewModel().shoppingCartGoods.size)
        enabledOperatorView(viewBinding())
        shoppingCartScrollToBottom()
    }

    private fun enabledOperatorView(binding: ActivityPlaceOrderBinding) {
        // Any line flagged isOperationGoods enables all three buttons, and none flagged disables
        // them.
        val hasSelected = shoppingCartAdapter.data.any { it.isOperationGoods }
        binding.shoppingCart.run {
            deleteTv.isEnabled = hasSelected
            plusTv.isEnabled = hasSelected
            minusTv.isEnabled = hasSelected
        }
    }

    private fun launcherFragment(position: Int) {
        viewBinding().viewPager.setCurrentItem(position, false)
    }

    private fun showMoreOrderPopup() {
        // Calling this while the popup is open closes it and returns, so the button works as a
        // toggle.
        moreOrderPopupWindow?.let {
            it.dismiss()
            moreOrderPopupWindow = null
            return
        }
        moreOrderPopupWindow = MoreOrderPopupWindow(requireActivity(), moreOrderList, 1)

        //防止被遮挡
        val intArray = IntArray(2)
        viewBinding().reverseTv.getLocationInWindow(intArray)
        val y = intArray[1]
        // Places the popup above reverseTv by its own height, moved down by dp_20. For example,
        // with the view at window y 800, a popup height of 300 and dp_20 equal to 40 px, the top
        // is at 540; x is fixed at dp_97.
        val dimension =
            y.toFloat() - (moreOrderPopupWindow?.height ?: 0) + dimension(ResR.dimen.dp_20)
        moreOrderPopupWindow?.showAtLocation(
            viewBinding().reverseTv,
            Gravity.TOP or Gravity.START,
            dimension(ResR.dimen.dp_97).toInt(),
            dimension.toInt()
        )
    }

    /**
     * 延时
     */
    private fun addMoreOrderList() {
        // The 500 ms delay lets seatNoRv lay out the rows just set by setDiffNewData, so moreOrder
        // reads current visible positions.
        viewBinding().seatNoRv.postDelayed({ moreOrder() }, 500)
    }

    private fun moreOrder() {
        val lastCompleteVisiblePosition = viewBinding().seatNoRv.lastCompleteVisiblePosition()
        val firstCompleteVisiblePosition = viewBinding().seatNoRv.firstCompleteVisiblePosition()
        moreOrderList.run {
            clear()
            // Keeps the orders outside the fully visible range. With 10 orders and positions 2 to
            // 5 fully visible, it keeps indices 0, 1 and 6 to 9.
            addAll(takeAwayAdapter.data.filterIndexed { index, _ ->
                index < firstCompleteVisiblePosition || index > lastCompleteVisiblePosition
            })
        }
        requireActivity().runOnUiThread {
            val isExistsUpdateOrder = moreOrderList.any { it.isShowRed }
            // reverseTv is hidden when every order is on screen, and its red point shows whether
            // any hidden order has isShowRed set.
            if (moreOrderList.isEmpty()) {
                viewBinding().reverseTv.gone()
            } else {
                viewBinding().reverseTv.visible()
            }
            viewBinding().reverseTv.showRedPoint(isExistsUpdateOrder)
        }
    }

    private fun demolition(vo: SeatNoVO) {
        //更新现在订单位置
        seatNoAdapter.data.notSelected { index -> seatNoAdapter.notifyItemChanged(index) }
        // The new seat becomes the only selected one. It is appended to the stored table detail
        // unless a seat with the same cacheKey is already listed, so a repeated result adds no
        // duplicate.
        vo.isSelected = true

        //加入新订单
        val seatNoVOList = viewModel().tableDetail.value?.seatNoVOList
        if (seatNoVOList != null && seatNoVOList.none { it.cacheKey == vo.cacheKey }) {
            seatNoVOList.add(vo)
        }
        seatNoAdapter.setDiffNewData(viewModel().tableDetail.value?.seatNoVOList)
        // Loads the new seat's order or cart exactly as a first seat selection would.
        initSeatNo(vo)
    }

    private fun shoppingCartScrollToBottom() {
        // Scrolls to the last cart line; with an empty cart the position passed is -1.
        viewBinding().shoppingCart.shoppingCartRv.scrollToPositionOffset(
            viewModel().shoppingCartGoods.size - 1, 0
        )
    }

    private fun refreshTakeAwayOrder(takeAwayOrder: TakeAwayOrder) {
        // Reloads the takeaway list for that meal number and, when the order has an id, its detail
        // as well, which feeds initOrderDetail.
        viewModel().getTakeAwayOrder(takeAwayOrder.takeMealNo, orderType)
        takeAwayOrder.orderId?.let {
            viewModel().queryOrderDetail(it)
        }
    }

    override fun onBackPressed() {
        back()
    }

    private fun back() {
        // Types 1 and 0 let the view-model clear the meal number or empty seats first and finish
        // only in its callback; other types finish at once.
        when (orderType) {
            1 -> {
                viewModel().clearMaleNo(0) {
                    finish()
                }
            }
            0 -> {
                viewModel().clearEmptySeatNo(tableSeatId) {
                    finish()
                }
            }
            else -> finish()
        }
    }

    /**
     * The tab binding is delegated to a MenusTabActivity instance held by this activity.
     */
    override fun bindMenusActivityAndTabLayout(activity: Activity, tabLayout: TabLayout) {
        menusTabActivity.bindMenusActivityAndTabLayout(activity, tabLayout)
    }

    companion object {
        const val UPDATE_ADD = 0

        const val UPDATE_REFRESH = 1

        const val UPDATE_DELETE = 2

        const val START_POSITION = 0
    }
}
