/*
 * Runs an order-taking screen with a goods menu pager beside a shopping cart list that has plus,
 * minus and delete buttons. Setup runs through the CommonActivity hooks: initializeView builds the
 * status bar, tabs, pagers and cart list, initializeEvent registers click listeners, bus events
 * and view-model observers, and initializeData calls the initData hook. The cart adapter wraps the
 * view model's shoppingCartGoods list, so every change to that list must be followed by a notify
 * call here. Incoming cart results are merged with one temporarily cached goods item, and the
 * cache is cleared afterwards. Selecting a cart row drives the operator pager and enables the
 * operator buttons, while string-keyed events coordinate with the fragments.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity

import android.app.Activity
import android.content.Intent
import androidx.viewbinding.ViewBinding
import com.google.android.material.tabs.TabLayout
import com.belnevan.ihk.common.ext.observeLiveEvent
import com.belnevan.ihk.common.ext.observerUnit
import com.belnevan.ihk.common.ext.observer
import com.belnevan.ihk.common.ext.postMode
import com.belnevan.ihk.common.ext.postUnit
import com.belnevan.ihk.common.model.member.Member
import com.belnevan.ihk.common.model.goods.SubGoods
import com.belnevan.ihk.common.model.order.OperatorGoods
import com.belnevan.ihk.common.model.order.OrderDetail
import com.belnevan.ihk.common.model.order.ShoppingCartGoods
import com.belnevan.ihk.common.model.order.hasUnSubmitted
import com.belnevan.ihk.common.model.order.notSelected
import com.belnevan.ihk.common.model.order.selectedByPosition
import com.belnevan.ihk.common.model.order.selectedGoods
import com.belnevan.ihk.common.tool.extra.lightStatusBarTheme
import com.belnevan.ihk.common.tool.extra.intExtras
import com.belnevan.ihk.common.tool.extra.strExtra
import com.belnevan.ihk.common.util.clearShoppingCartTemporary
import com.belnevan.ihk.common.util.getShoppingCartTemporary
import com.belnevan.ihk.common.util.setShoppingCartTemporary
import com.belnevan.ihk.common.util.ext.findItemByPosition
import com.belnevan.ihk.common.util.ext.scrollToPositionOffset
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.ihkbusiness.machine.adapter.PlaceViewPagerAdapter
import com.belnevan.ihk.ihkbusiness.machine.adapter.ShoppingCartAdapter
import com.belnevan.ihk.ihkbusiness.machine.adapter.ShoppingCartViewPagerAdapter
import com.belnevan.ihk.ihkbusiness.machine.adapter.callback.OperatorGoodsCallback
import com.belnevan.ihk.ihkbusiness.machine.adapter.provider.ComboGoodsProvider
import com.belnevan.ihk.ihkbusiness.machine.adapter.provider.SingleGoodsProvider
import com.belnevan.ihk.ihkbusiness.machine.adapter.provider.SpecGoodsProvider
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityPlaceOrderBinding
import com.belnevan.ihk.ihkbusiness.machine.help.PlaceOrderHelp
import com.belnevan.ihk.ihkbusiness.machine.help.SystemCache
import com.belnevan.ihk.ihkbusiness.machine.proxy.IMenusTabActivity
import com.belnevan.ihk.ihkbusiness.machine.proxy.MenusTabActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.ext.enabledOperatorView
import com.belnevan.ihk.ihkbusiness.machine.ui.ext.navSpecFragmentTwo
import com.belnevan.ihk.ihkbusiness.machine.ui.ext.navigationGoodsFragment
import com.belnevan.ihk.ihkbusiness.machine.ui.ext.shoppingCartNav
import com.belnevan.ihk.ihkbusiness.machine.vm.PlaceOrderVM
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.core.extension.initVertical
import com.belnevan.mercer.core.extension.lastClickTime
import com.belnevan.mercer.core.tool.observeNotNull
import com.belnevan.mercer.core.tool.observeNullable
import com.belnevan.mercer.core.ui.CommonActivity
import com.belnevan.mercer.core.util.StatusBarUtil
import com.belnevan.mercer.core.vm.VModel
import com.belnevan.mercer.core.weidget.setScroll

/**
 * 点餐界面 - 商品
 */
open class BasePlaceOrderActivity<VB : ViewBinding, VM : VModel?>: CommonActivity<ActivityPlaceOrderBinding, PlaceOrderVM>(),IMenusTabActivity
{
    // Delegate that does the real work for IMenusTabActivity; bindMenusActivityAndTabLayout
    // forwards to it.
    private val menusTabActivity = MenusTabActivity()
    
    // Read lazily from the launching intent. Values 1 and 2 open the second operator page and
    // block selecting goods with status 3. Values 0 and 3 use the diner cache key, and any other
    // value uses the take-away key.
    val orderType by lazy {
        intExtras("order_type")
    }
    
    val orderId by lazy {
        strExtra("order_id")
    }
    
    val mealNo by lazy {
        strExtra("meal_no")
    }
    
    // Holds the same list instance as viewModel().shoppingCartGoods, so the notify calls in this
    // class are what make view-model edits appear. The three providers render single, spec and
    // combo rows.
    val shoppingCartAdapter by lazy {
        
        ShoppingCartAdapter(viewModel().shoppingCartGoods).apply {
            
            setDiffCallback(OperatorGoodsCallback())
            
            addItemProvider(SingleGoodsProvider())
            
            addItemProvider(SpecGoodsProvider())
            
            addItemProvider(ComboGoodsProvider(viewModel = viewModel()))
        }
    }
    
    // Creating this adapter lazily also turns off swiping on the operator pager, so that pager
    // changes page only from code.
    private val shoppingCartViewPagerAdapter by lazy {
        
        val viewPager = viewBinding().shoppingCart.operatorViewPager
        
        viewPager.setScroll(false)
        
        ShoppingCartViewPagerAdapter(supportFragmentManager, viewPager)
    }
    
    private val viewPagerAdapter by lazy {
        
        PlaceViewPagerAdapter(this)
    }
    
    
    // Order matters: full-screen and light status bar first, then the tab binding, then the shared
    // views, and last the subclass initView hook, which can rely on the adapters already being
    // attached.
    override suspend fun ActivityPlaceOrderBinding.initializeView()
    {
        
        StatusBarUtil.fullScreen(this@BasePlaceOrderActivity)
        
        this@BasePlaceOrderActivity.lightStatusBarTheme()
        
        bindMenusActivityAndTabLayout(this@BasePlaceOrderActivity, commonTopBar.tbLayout)
        
        initCommonView()
        
        initView()
    }
    
    // Listeners and observers are registered before pushObserve, so subclass observers run after
    // the base ones for the same source.
    override suspend fun ActivityPlaceOrderBinding.initializeEvent()
    {
        initListener()
        
        initLiveEventBus()
        
        initObserver()
        
        pushObserve()
    }
    
    override suspend fun PlaceOrderVM.initializeData()
    {
        initData()
    }
    
    
    private fun ActivityPlaceOrderBinding.initCommonView()
    {
        viewPager.apply {
            
            adapter = viewPagerAdapter
            // Swiping is disabled below, so pages change only through launcherFragment. Page 0 is
            // the goods page that launcherGoodsFragment returns to, and page 1 is opened before
            // single_goods is posted.
            offscreenPageLimit = 3
            
            currentItem = 0
            
            isUserInputEnabled = false
        }
        
        shoppingCart.shoppingCartRv.initVertical(
            requireContext(), shoppingCartAdapter
        )
        
        shoppingCart.operatorViewPager.apply {
            
            adapter = shoppingCartViewPagerAdapter
            
            offscreenPageLimit = 3
            
            orderType.let {
                // For example, orderType 2 shows operator page 1, while 0, 3 or any other value
                // shows page 0.
                currentItem = if (it == 1 || it == 2)
                    1
                else
                    0
            }
        }
        
        PlaceOrderHelp.amountUnit(shoppingCart.amountUnitTv)
    }
    
    open fun initListener()
    {
        viewBinding().backTv.setOnClickListener {
            back()
        }
        
        // Ignore clicks that come within 500 ms of the previous one
        viewBinding().shoppingCart.plusTv.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - it.lastClickTime > 500L) {
                it.lastClickTime = currentTimeMillis
                plusGoods()
            }
        }
        
        viewBinding().shoppingCart.minusTv.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - it.lastClickTime > 500L) {
                it.lastClickTime = currentTimeMillis
                minusGoods()
            }
        }
        
        viewBinding().shoppingCart.deleteTv.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - it.lastClickTime > 500L) {
                it.lastClickTime = currentTimeMillis
                deleteGoods()
            }
        }
        
        // Each row view keeps its own lastClickTime, so the 500 ms debounce applies per row rather
        // than across the whole list.
        shoppingCartAdapter.setOnItemClickListener { _, view, position ->
            
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - view.lastClickTime <= 500L) return@setOnItemClickListener
            view.lastClickTime = currentTimeMillis
            
            // An out-of-range position, for example after rows were removed mid-click, ends the
            // handler without selecting anything.
            shoppingCartAdapter.data.getOrNull(position) ?: return@setOnItemClickListener
            
            shoppingCartAdapter.data.getOrNull(position)?.let {
                shoppingClick(it, position)
            }
        }
        
    }
    
    open fun initLiveEventBus()
    {
        // A non-null operator result refreshes the cart directly. The nullable shopping cart
        // result goes through initShoppingCart, which also handles null by rebuilding from the
        // order or the cache.
        observeNotNull(viewModel().operatorShoppingCartResult()) {
            refreshShoppingCart(it)
        }
        
        observeNullable(viewModel().shoppingCartResult()) {
            initShoppingCart(it)
            it?.apply {
                postUnit("update_shopping_cart_goods")
            }
        }
        
        // The pair's values are forwarded unchanged to the spec page as the single_goods event.
        observeLiveEvent("select_goods") { pair: Pair<Long, Int> ->
            navSpecFragment(pair)
        }
        
        observeLiveEvent("back_combo_goods") { _: Long ->
            viewBinding().navigationGoodsFragment()
        }
        
        // Each of these four events sends the screen back to the goods fragment.
        observeLiveEvent(arrayOf(
            "back_goods",
            "add_combo_goods_spec",
            "add_shopping_cart_spec",
            "delete_shopping_cart_goods"
        )) { _: Unit ->
            viewBinding().navigationGoodsFragment()
        }
        
        observeLiveEvent("select_shopping_cart_goods") { _: Unit ->
            viewBinding().enabledOperatorView(shoppingCartHasSelected())
        }
        
        // Passes 0 for edit here; the update event below passes 1 with the same pair.
        observeLiveEvent("edit_combo_child_goods") { pair: Pair<OperatorGoods, SubGoods> ->
            viewBinding().navSpecFragmentTwo(pair, 0)
            viewBinding().enabledOperatorView(shoppingCartHasSelected())
        }
        
        observeLiveEvent("update_combo_child_goods") { pair: Pair<OperatorGoods, SubGoods> ->
            viewBinding().navSpecFragmentTwo(pair, 1)
            viewBinding().enabledOperatorView(shoppingCartHasSelected())
        }
        
        observeLiveEvent("selected_shopping_cart_goods") { goods: OperatorGoods ->
            viewBinding().shoppingCartNav(goods)
        }
        
        observeLiveEvent("update_selected_shopping_cart_goods") { goods: OperatorGoods ->
            viewBinding().shoppingCartNav(goods)
        }
        
        observerUnit("recommend") {
            viewBinding().navigationGoodsFragment()
        }
        
        // Starts MainActivity with a toast; this screen is not finished here.
        observerUnit("close_store") {
            showToast(R.string.order_store_close)
            startActivity(Intent(this, MainActivity::class.java))
        }
        
        // Member changes only switch back to page 0 when another page is showing.
        observer("member_refresh_goods") { _: Member ->
            launcherGoodsFragment()
        }
        
        observerUnit("remove_member_refresh_goods") {
            launcherGoodsFragment()
        }
    }
    
    private fun navSpecFragment(goodsId: Pair<Long, Int>)
    {
        launcherFragment(1)
        
        postMode("single_goods", goodsId)
    }
    
    private fun launcherGoodsFragment()
    {
        if (viewBinding().viewPager.currentItem != 0){
            launcherFragment(0)
        }
    }
    
    // shoppingCartUpdate emits one of the UPDATE_* codes; only UPDATE_DELETE is handled
    // differently.
    open fun initObserver()
    {
        viewModel().shoppingCartUpdate.observe(this){
            updateShoppingCart(it)
        }
        
        observeNullable(viewModel().orderDetail()){
            it?.apply {
                initOrderDetail(it)
            }
        }
    }
    
    // Default behaviour only returns to the goods page; subclasses can override it to use the
    // detail.
    open fun initOrderDetail(orderDetail: OrderDetail){
        viewBinding().navigationGoodsFragment()
    }
    
    // A delete changes row positions, so the whole list is rebound. Adds and refreshes rebind rows
    // 0 to size-1 in place.
    private fun updateShoppingCart(operatorType: Int)
    {
        if (operatorType == UPDATE_DELETE) {
            shoppingCartAdapter.notifyDataSetChanged()
        } else {
            shoppingCartAdapter.notifyItemRangeChanged(0, viewModel().shoppingCartGoods.size)
        }
        
        viewBinding().enabledOperatorView(shoppingCartHasSelected())
        
        shoppingCartScrollToBottom()
    }
    
    // Scrolls to the selected row, or to the top when nothing is selected.
    private fun shoppingCartScrollToBottom()
    {
        val position = viewModel().shoppingCartGoods.selectedGoods()?.second
        
        val recyclerView = viewBinding().shoppingCart.shoppingCartRv
        
        if (position != null) {
            
            // The first scroll brings the row into layout. If its view is then found, a second
            // scroll offsets it by the list height minus the row height minus 100. For example, a
            // list 800 high and a row 120 high give an offset of 580, which puts the row near the
            // bottom.
            recyclerView.scrollToPositionOffset(position)
            
            recyclerView.findItemByPosition(position)?.apply {
                recyclerView.scrollToPositionOffset(position, recyclerView.measuredHeight - measuredHeight - 100)
            }
            
        } else {
            recyclerView.scrollToPositionOffset(START_POSITION)
        }
    }
    
    // Jumps without animation.
    fun launcherFragment(position: Int)
    {
        viewBinding().viewPager.setCurrentItem(position, false)
    }
    
    private fun initShoppingCart(shoppingCartGoods: ShoppingCartGoods?)
    {
        refreshShoppingCart(shoppingCartGoods)
    }
    
    // Builds the cart from a cart result, the existing order or the cache, and restores any cached
    // item exactly once.
    private fun refreshShoppingCart(shoppingCartGoods: ShoppingCartGoods?)
    {
        
        // The cache key follows the same orderType rule as saveTemporaryData, so an item saved
        // under one order type is restored only under the same group of types.
        val shoppingCartTemporary =
            getShoppingCartTemporary(if (orderType == 0 || orderType == 3) viewModel().dinerCacheKey() else viewModel().takeAwayCacheKey())
        
        if (shoppingCartGoods != null) {
            
            // The cached item replaces any entry with the same goodsHash and is appended at the
            // end, so it appears once, in the last row.
            shoppingCartTemporary?.let { goodsOrder ->
                
                shoppingCartGoods.goodsList.find { it.goodsHash == goodsOrder.goodsHash }
                    ?.let { shoppingGoods ->
                        shoppingCartGoods.goodsList.removeIf { it.goodsHash == goodsOrder.goodsHash }
                    }
                
                shoppingCartGoods.goodsList.add(goodsOrder)
            }
            
            // The callback's count is used to rebind rows; the call after it rebinds using the
            // list size at that moment.
            viewModel().updateShoppingCartGoods(shoppingCartGoods.goodsList) {
                shoppingCartNotify(count = it)
            }
            shoppingCartNotify(count = viewModel().shoppingCartGoods.size)
            
            viewBinding().enabledOperatorView(shoppingCartHasSelected())
            
            // Scrolls to the selected row, or to the last row when none is selected. With an empty
            // list that position is -1.
            val goodsWithPosition = shoppingCartAdapter.data.selectedGoods()
            
            if (goodsWithPosition != null) {
                shoppingCartScroll(goodsWithPosition.second)
            } else {
                shoppingCartScroll(shoppingCartAdapter.data.size - 1)
            }
            
            postUnit("update_shopping_cart_goods")
        } else {
            
            // With no cart result, the rows come from the existing order's goods, with the cached
            // item merged the same way as above.
            if (viewModel().obtainOrder() != null) {
                val goodsList: MutableList<OperatorGoods> =
                    viewModel().obtainOrder()?.allGoodsList()?.toMutableList() ?: mutableListOf()
                
                shoppingCartTemporary?.let { goodsOrder ->
                    goodsList.find { it.goodsHash == goodsOrder.goodsHash }?.let { shoppingGoods ->
                        goodsList.removeIf { it.goodsHash == goodsOrder.goodsHash }
                    }
                    
                    goodsList.add(goodsOrder)
                }
                
                viewModel().updateShoppingCartGoods(goodsList) {
                    shoppingCartNotify(count = it)
                }
            } else {
                // With no order, the cart holds only the cached item, or nothing.
                viewModel().updateShoppingCartGoods(
                    if (shoppingCartTemporary != null) {
                        mutableListOf(shoppingCartTemporary)
                    } else {
                        mutableListOf()
                    }
                ) {
                    shoppingCartNotify(count = it)
                }
                
                // An empty new cart asks for recommendations for order types 0 and 3, and asks for
                // a new take-away order for the others. Nothing is posted when a cached item was
                // restored.
                if (orderType == 0 || orderType == 3) {
                    if (shoppingCartTemporary == null) {
                        postUnit("recommend")
                    }
                } else {
                    if (shoppingCartTemporary == null) {
                        postUnit("create_new_take_away_order")
                    }
                }
            }
            
            shoppingCartNotify(count = shoppingGoodsSize())
        }
        
        // Runs on every path, so a cached item is never merged twice.
        clearShoppingCartTemporary()
    }
    
    private fun shoppingCartScroll(position: Int)
    {
        viewBinding().shoppingCart.shoppingCartRv.run {
            // post defers the scroll until after the layout pass that follows the preceding notify
            // calls.
            post {
                scrollToPositionOffset(position)
            }
        }
    }
    
    fun shoppingCartNotify(startPosition: Int = START_POSITION, count: Int)
    {
        shoppingCartAdapter.notifyItemRangeChanged(startPosition, count)
    }
    
    fun shoppingCartClear(startPosition: Int = START_POSITION, count: Int)
    {
        shoppingCartAdapter.notifyItemRangeRemoved(startPosition, count)
    }
    
    // True when any row is flagged isOperationGoods; the operator buttons are enabled from this.
    private fun shoppingCartHasSelected(): Boolean
    {
        return shoppingCartAdapter.data.any { it.isOperationGoods }
    }
    
    // Does nothing when no row is selected. The change itself and any later cart update come from
    // PlaceOrderHelp and the view model.
    private fun plusGoods()
    {
        shoppingCartAdapter.data.selectedGoods()?.let { (goods, _) ->
            goods?.let {
                PlaceOrderHelp.plusShoppingCartGoods(goods, viewModel(), orderType)
            }
        }
    }
    
    private fun minusGoods()
    {
        shoppingCartAdapter.data.selectedGoods()?.let { (goods, _) ->
            goods?.let {
                PlaceOrderHelp.minusShoppingCartGoods(goods, viewModel(), orderType)
            }
        }
    }
    
    private fun deleteGoods()
    {
        shoppingCartAdapter.data.selectedGoods()?.let { (goods, _) ->
            goods?.let {
                PlaceOrderHelp.deleteShoppingCartGoods(goods, viewModel(), orderType)
            }
        }
    }
    
    // Selects the tapped row, unless one of the rules below blocks the change.
    private fun shoppingClick(goodsOrder: OperatorGoods, position: Int)
    {
        val selectedPosition = viewModel().shoppingCartGoods.selectedGoods()?.second
        
        // While the cart holds unsubmitted goods, only the already selected row can be tapped
        // again, and only if it is a goodsType 1 row; any other tap shows the save hint.
        selectedPosition?.let {
            if (viewModel().shoppingCartGoods.hasUnSubmitted()) {
                if (it != position || goodsOrder.goodsType != 1) {
                    showToast(R.string.save_goods_hint)
                    return
                }
            }
        }
        
        // Moving to another row, or selecting when none is selected, is blocked while any row
        // still has action 1.
        if (selectedPosition == null || selectedPosition != position){
            if (viewModel().shoppingCartGoods.find { it.action == 1 } != null){
                showToast(R.string.save_goods_hint)
                return
            }
        }
        
        // Goods with status 3 cannot be selected for order types 1 and 2, or when the order's
        // futurePay is 1. These taps are ignored without a message.
        if ((orderType == 1 || orderType == 2) && goodsOrder.goodsStatus == 3) return
        
        viewModel().obtainOrder()?.apply {
            if (futurePay == 1) {
                if (goodsOrder.goodsStatus == 3){
                    return
                }
            }
        }
        
        if (!repeatedClicksNotRespond(
                viewModel().shoppingCartGoods.selectedGoods(),
                position
            )
        ) return
        
        // Clears the old selection first and rebinds each cleared row, so at most the tapped row
        // stays marked.
        viewModel().shoppingCartGoods.notSelected { pos, _ ->
            shoppingCartAdapter.notifyItemChanged(pos)
        }
        
        viewModel().shoppingCartGoods.selectedByPosition(position) { pos, goodsOrders ->
            goodsOrders.apply {
                // A row already at action 1 keeps it; any other row becomes 2.
                action =
                    if (goodsOrders.action != 1) {
                        2
                    } else {
                        1
                    }
            }
            
            shoppingCartAdapter.notifyItemChanged(pos)
        }
        
        viewModel().currentSelectGoodsHash = goodsOrder.goodsHash
        
        // The observer for this event calls shoppingCartNav, which switches the operator pager to
        // match the goods.
        postMode("selected_shopping_cart_goods", goodsOrder)
        
        viewBinding().enabledOperatorView(shoppingCartHasSelected())
    }
    
    // Returns false, meaning ignore, only when the tapped position is the selected one and the row
    // is type 0, a type 1 row with no child selected, or a type 1 row whose selected child has
    // status 1 (which also shows the hint). It returns true when nothing is selected or another
    // row is tapped.
    private fun repeatedClicksNotRespond(pair: Pair<OperatorGoods, Int>?, position: Int): Boolean
    {
        pair?.let {
            val (goods, location) = it
            if (goods.goodsType == 0 && location == position) return false
            if (goods.goodsType == 1 && !goods.childGoodsHasSelected() && location == position) return false
            
            if (goods.goodsType == 1) {
                val childGoods = goods.selectedChildGoods()
                
                childGoods?.let { goodsWrap ->
                    if (goodsWrap.goodsStatus == 1 && location == position) {
                        showToast(R.string.save_goods_hint)
                        return false
                    }
                }
            }
        }
        return true
    }
    
    private fun shoppingGoodsSize(): Int
    {
        return viewModel().shoppingCartGoods.size
    }
    
    // Calls back() instead of the default behaviour, so the base class only clears SystemCache;
    // closing the screen is left to subclass overrides.
    override fun onBackPressed()
    {
        back()
    }
    
    open fun back()
    {
        SystemCache.clearAllGoodsDetail()
    }
    
    // Caches only the first row that has goodsStatus 1 or is a combo with an empty goodsList.
    // refreshShoppingCart reads it back under the same key and then clears it.
    fun saveTemporaryData()
    {
        
        viewModel().shoppingCartGoods.find { it.goodsStatus == 1 || (it.goodsType == 1 && it.goodsList.isEmpty()) }
            ?.apply {
                setShoppingCartTemporary(
                    if (orderType == 0 || orderType == 3) viewModel().dinerCacheKey() else viewModel().takeAwayCacheKey(),
                    this
                )
            }
    }
    
    override fun bindMenusActivityAndTabLayout(
        activity: Activity,
        tabLayout: TabLayout)
    {
        menusTabActivity.bindMenusActivityAndTabLayout(activity, tabLayout)
    }
    
    companion object{
        
        /**
         * updateShoppingCart only checks for UPDATE_DELETE, so UPDATE_ADD and UPDATE_REFRESH take
         * the same range-rebind path.
         */
        const val UPDATE_REFRESH = 1 // 刷新
        
        const val UPDATE_ADD = 0 // 添加
        
        const val UPDATE_DELETE = 2 // 删除
        
        /**
         * First adapter row; used as the default start for notify calls and as the scroll target
         * when nothing is selected.
         */
        const val START_POSITION = 0
    }
    
    open fun ActivityPlaceOrderBinding.initView(){}
    
    open fun initData(){}
    
    open fun pushObserve(){}
    
}
