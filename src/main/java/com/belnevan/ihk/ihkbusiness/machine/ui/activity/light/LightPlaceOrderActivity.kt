/*
 * Runs an ordering screen that sets up a top bar, a pager of goods pages and a shopping-cart list,
 * starts the printer service, and loads table, goods and takeaway data through PlaceOrderVM. Most
 * behaviour arrives through event-bus keys and view-model live data registered in initializeEvent.
 * Each handler either switches the pager page, rebuilds the cart list, or reloads the table and
 * takeaway views. The cart is rebuilt by merging one temporarily cached goods item into the
 * incoming cart, the current order's goods, or an empty list. onResume re-syncs the meal type and
 * order state, and shows advertising that is throttled by counters kept in MMKV.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.light

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belnevan.ihk.common.ext.observeLiveEvent
import com.belnevan.ihk.common.ext.observer
import com.belnevan.ihk.common.ext.observerUnit
import com.belnevan.ihk.common.ext.postMode
import com.belnevan.ihk.common.ext.postUnit
import com.belnevan.ihk.common.model.main.AdvertiseBean
import com.belnevan.ihk.common.model.main.CheckVersion
import com.belnevan.ihk.common.model.main.HomeAdvertise
import com.belnevan.ihk.common.model.member.Member
import com.belnevan.ihk.common.model.goods.SubGoods
import com.belnevan.ihk.common.model.order.OperatorGoods
import com.belnevan.ihk.common.model.order.ServiceExpiration
import com.belnevan.ihk.common.model.order.ShoppingCartGoods
import com.belnevan.ihk.common.model.order.selectedGoods
import com.belnevan.ihk.common.model.router.OrderResult
import com.belnevan.ihk.common.model.storefront.Takeaway
import com.belnevan.ihk.common.tool.load
import com.belnevan.ihk.common.tool.extra.lightStatusBarTheme
import com.belnevan.ihk.common.tool.systemVersionO
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.common.util.DialogUtils
import com.belnevan.ihk.common.util.clearShoppingCartTemporary
import com.belnevan.ihk.common.util.getShoppingCartTemporary
import com.belnevan.ihk.common.util.info
import com.belnevan.ihk.common.util.ext.findItemByPosition
import com.belnevan.ihk.common.util.ext.gone
import com.belnevan.ihk.common.util.ext.scrollToPositionOffset
import com.belnevan.mercer.core.extension.singleClick
import com.belnevan.ihk.common.util.ext.visible
import com.belnevan.ihk.ihkbusiness.machine.R
import com.belnevan.ihk.ihkbusiness.machine.adapter.PlaceViewPagerAdapter
import com.belnevan.ihk.ihkbusiness.machine.adapter.ShoppingCartAdapter
import com.belnevan.ihk.ihkbusiness.machine.adapter.callback.OperatorGoodsCallback
import com.belnevan.ihk.ihkbusiness.machine.adapter.provider.ComboGoodsProvider
import com.belnevan.ihk.ihkbusiness.machine.adapter.provider.SingleGoodsProvider
import com.belnevan.ihk.ihkbusiness.machine.adapter.provider.SpecGoodsProvider
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityLightPlaceOrderBinding
import com.belnevan.ihk.ihkbusiness.machine.help.SystemCache
import com.belnevan.ihk.ihkbusiness.machine.proxy.ILockScreen
import com.belnevan.ihk.ihkbusiness.machine.proxy.IMenusTabActivity
import com.belnevan.ihk.ihkbusiness.machine.proxy.LockScreenImpl
import com.belnevan.ihk.ihkbusiness.machine.proxy.MenusTabActivity
import com.belnevan.ihk.ihkbusiness.machine.service.PrinterService
import com.belnevan.ihk.ihkbusiness.machine.support.LightPlaceOrderSupport
import com.belnevan.ihk.ihkbusiness.machine.support.LiteObserveSupport
import com.belnevan.ihk.ihkbusiness.machine.support.impl.LightPlaceOrderSupportImpl
import com.belnevan.ihk.ihkbusiness.machine.support.impl.LiteObserveSupportImpl
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.LoginActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.dialog.LogoutFragmentDialog
import com.belnevan.ihk.ihkbusiness.machine.ui.dialog.ResetPasswordDialog
import com.belnevan.ihk.ihkbusiness.machine.ui.ext.enabledOperatorView
import com.belnevan.ihk.ihkbusiness.machine.ui.ext.navSpecFragmentTwo
import com.belnevan.ihk.ihkbusiness.machine.ui.ext.navigationGoodsFragment
import com.belnevan.ihk.ihkbusiness.machine.ui.ext.shoppingCartNav
import com.belnevan.ihk.ihkbusiness.machine.ui.ext.advertiseJump
import com.belnevan.ihk.ihkbusiness.machine.vm.PlaceOrderVM
import com.belnevan.mercer.authenticator.tool.mmkv
import com.belnevan.mercer.core.tool.observeNotNull
import com.belnevan.mercer.core.tool.observeNullable
import com.belnevan.mercer.core.ui.CommonActivity
import com.belnevan.mercer.core.ui.WebViewActivity
import com.belnevan.mercer.core.util.StatusBarUtil
import com.tencent.mmkv.MMKV
import java.util.Date
import kotlin.concurrent.thread
import kotlinx.coroutines.launch

/**
 * Each delegate is a fresh instance per activity, so calls not defined here, such as
 * initLiteOrderView, lockScreen, liteMode or refreshLiteOrder, come from the base class, these
 * delegates or imported extensions.
 */
class LightPlaceOrderActivity :
    CommonActivity<ActivityLightPlaceOrderBinding, PlaceOrderVM>(),
    IMenusTabActivity by MenusTabActivity(),
    LightPlaceOrderSupport by LightPlaceOrderSupportImpl(),
    ILockScreen by LockScreenImpl(),
    LiteObserveSupport by LiteObserveSupportImpl() {

    companion object {
        /**
         * Pager index of the goods page; navigation back to goods always targets this index.
         */
        const val START_POSITION = 0
        /**
         * Operator type from shoppingCartUpdate that forces a full adapter refresh, because a
         * deletion changes the item count; any other type only rebinds existing rows.
         */
        const val UPDATE_DELETE = 2
    }

    /**
     * Holds the advertising state: the last shown time, the last shown version and one display
     * counter per calendar day.
     */
    private val mmkv: MMKV = mmkv("app")

    /**
     * Raw JSON of the last order result delivered through onNewIntent, or empty when the intent
     * carried none.
     */
    private var orderResultBean = ""

    /**
     * Built on first use over the view model's own cart list, so changes the view model makes to
     * that list show up here after a notify call; one provider is registered per goods kind,
     * single, spec and combo.
     */
    private val shoppingCartAdapter by lazy {
        ShoppingCartAdapter(viewModel().getShoppingCartGoods()).apply {
            setDiffCallback(OperatorGoodsCallback())
            addItemProvider(SingleGoodsProvider())
            addItemProvider(SpecGoodsProvider())
            addItemProvider(ComboGoodsProvider(viewModel = viewModel()))
        }
    }


    private val viewPagerAdapter by lazy {
        PlaceViewPagerAdapter(this)
    }

    /**
     *
     * 初始化View
     * */
    override suspend fun ActivityLightPlaceOrderBinding.initializeView() {
        // Switches to full screen before the status-bar theme is applied.
        StatusBarUtil.fullScreen(this@LightPlaceOrderActivity)
        lightStatusBarTheme()

        bindMenusActivityAndTabLayout(this@LightPlaceOrderActivity, commonTopBar.tbLayout)
        initUserInfo(this)
        commonTopBar.statusLayout.visible()
        // Hides the advert layer before opening the password dialog with option 0, the same code
        // handleUserInfoOptionClick uses for it.
        commonTopBar.layerUserInfo.singleClick {
            advertiseLayout.gone()
            ResetPasswordDialog(0).show(supportFragmentManager, "ResetPasswordDialog")
        }

        initLiteOrderView(this@LightPlaceOrderActivity, viewPagerAdapter, shoppingCartAdapter, viewModel())


        // From Android O on, a background start has to go through startForegroundService, and the
        // service must then promote itself to the foreground.
        if (systemVersionO()) {
            startForegroundService(Intent(this@LightPlaceOrderActivity, PrinterService::class.java))
        } else {
            startService(Intent(this@LightPlaceOrderActivity, PrinterService::class.java))
        }


    }

    /**
     *
     * 初始化数据,
     * */
    override suspend fun PlaceOrderVM.initializeData() {
        info("initializeData")
        // Loads the table detail, the goods list and the takeaway order in one pass.
        refresh(this)

    }

    /**
     * 初始化事件
     * */
    override suspend fun ActivityLightPlaceOrderBinding.initializeEvent() {


        // Listeners are bound first, then event-bus and live-data observers, and finally
        // liteObserve, which gets a lambda so it reads the meal type at the time of each call.
        initLiteOrderListener(this@LightPlaceOrderActivity, shoppingCartAdapter)



        initLiveEventBus()

        initObserver()

        this@LightPlaceOrderActivity.liteObserve(viewBinding(), shoppingCartAdapter, viewModel()) {
            currentMealType()
        }
    }

    private fun initLiveEventBus() {
        // Only non-null table details reach the view; null emissions are skipped.
        observeNotNull(viewModel().tableDetail()) {
            viewBinding().refreshLiteTable(it)
        }

        observeNotNull(viewModel().operatorShoppingCartResult()) {
            refreshShoppingCart(it)
        }


        // A null result is still passed on so the cart can be rebuilt from the order's goods or
        // the cached item, but the update broadcast is sent only for a real result.
        observeNullable(viewModel().shoppingCartResult()) {
            initShoppingCart(it)
            it ?: return@observeNullable
            postUnit("update_shopping_cart_goods")
        }


        // The pair carries a goods id and an int; navSpecFragment moves the pager to page 1 and
        // re-posts the pair as single_goods.
        observeLiveEvent<Pair<Long, Int>>("select_goods") {
            navSpecFragment(it)
        }

        observeLiveEvent<Long>("back_combo_goods") { viewBinding().navigationGoodsFragment() }

        // Every one of these events ends on the goods page.
        observeLiveEvent<Unit>(arrayOf(
            "back_goods", "add_combo_goods_spec", "add_shopping_cart_spec",
            "delete_shopping_cart_goods", "lite_refresh_table_detail",
        )) {
            viewBinding().navigationGoodsFragment()
        }

        observeLiveEvent<Unit>("select_shopping_cart_goods") {
            viewBinding().enabledOperatorView(shoppingCartHasSelected())
        }

        // navSpecFragmentTwo gets 0 when editing a combo child here and 1 when updating one below;
        // both then re-check whether any cart item is selected.
        observeLiveEvent<Pair<OperatorGoods, SubGoods>>("edit_combo_child_goods") {
            viewBinding().navSpecFragmentTwo(it, 0)
            viewBinding().enabledOperatorView(shoppingCartHasSelected())
        }
        observeLiveEvent<Pair<OperatorGoods, SubGoods>>("update_combo_child_goods") {
            viewBinding().navSpecFragmentTwo(it, 1)
            viewBinding().enabledOperatorView(shoppingCartHasSelected())
        }

        observeLiveEvent<OperatorGoods>("selected_shopping_cart_goods") {
            viewBinding().shoppingCartNav(it)
        }
        observeLiveEvent<OperatorGoods>("update_selected_shopping_cart_goods") {
            viewBinding().shoppingCartNav(it)
        }
        observerUnit("recommend") {
            viewBinding().navigationGoodsFragment()
        }

        // Adding or removing a member only changes page if the pager is not already on the goods
        // page.
        observer<Member>("member_refresh_goods") {
            launcherGoodsFragment()
        }

        observerUnit("remove_member_refresh_goods") {
            launcherGoodsFragment()
        }


        // Clears the order detail before reloading the table without any order id.
        observerUnit("update_table_detail") {
            viewModel().clearOrderDetail()
            viewModel().apply {
                liteMode {
                    tableDetail(it, orderId = "", showSelect = false)
                }
            }
        }

        // Reloads the table, then clears the order detail and reloads the takeaway order for the
        // current meal type.
        observerUnit("lite_update_table_detail") {

            viewModel().apply {
                liteMode {
                    tableDetail(it, orderId = "", showSelect = false)
                    clearOrderDetail()
                    getLiteTakeAwayOrder(
                        currentMealType(),
                        orderId = takeAwayOrderId()
                    ) { takeaway ->
                        viewBinding().refreshTakeOut(takeaway)
                    }
                }
            }
        }

        // Drops the temporary goods from the shared cart list and fully refreshes the adapter
        // before the order list is redrawn from it.
        observer<Pair<Takeaway, Int>>("refresh_lite_order_list") {
            val shoppingCartGoods = viewModel().getShoppingCartGoods()
            val temporaryGoods = viewModel().temporaryGoods()
            shoppingCartGoods.remove(temporaryGoods)
            shoppingCartAdapter.notifyDataSetChanged()
            viewBinding().refreshLiteOrder(shoppingCartAdapter, it)
            viewBinding().refreshTakeOut(it.first)
        }

        observeLiveEvent<CheckVersion>("upgrade_version") {
            showUpgradeVersion(it)
        }

        // Shows the count of tables that have paid their bill in the top bar.
        observeNotNull(viewModel().dataStatistics) {
            viewBinding().commonTopBar.purchasedView.setTableCount("${it.payTheBillTableCount}")
        }

        observerUnit("update_status_bar") {
            viewModel().checkTableData()
        }

        observeLiveEvent<Unit>("lock_screen") { lockScreen() }

        // NEW_TASK together with CLEAR_TASK empties the back stack, so the login screen becomes
        // the only activity.
        observeLiveEvent<Unit>("user_logout") {
            startActivity(Intent(this, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            finish()
        }

        observerUnit("update_status_bar") { viewModel().checkTableData() }

    }

    private fun launcherGoodsFragment() {
        if (viewBinding().viewPager.currentItem != START_POSITION) {
            launcherFragment(START_POSITION)
        }
    }


    private fun initObserver() {
        // Emits an operator type that updateShoppingCart uses to choose between a full and a
        // ranged refresh.
        viewModel().shoppingCartUpdate.observe(this) {
            updateShoppingCart(it)
        }

        // Builds the cart from the order detail only when one is present.
        observeNullable(viewModel().orderDetail()) {
            it ?: return@observeNullable
            viewBinding().initOrderDetail(it, shoppingCartAdapter)
        }

        // Receives the event posted by advertise and shows the banner layer.
        observer<HomeAdvertise>("show_advertise_dialog") {
            showAdvertiseDialog(viewBinding(), it)
        }
    }

    /**
     * Clears the order detail only when the view model's order has an id that, as a string,
     * differs from the selected order's id; for example order 12 against selected "15" clears it,
     * while a missing id skips the check.
     */
    private fun initData(vm: PlaceOrderVM) {
        vm.obtainOrder()?.id?.let {
            if (vm.obtainOrder()?.id.toString() != currentSelectOrder()?.id) {
                vm.clearOrderDetail()
            }
        }
        postUnit("refresh_goods_list")
        viewModel().checkTableData()
        viewModel().serviceExpiration {
            showServiceExpiration(it)
        }
    }

    /**
     * The goods list is requested with type 2; the takeaway callback redraws both the takeout view
     * and the order list for the current meal type.
     */
    private fun refresh(vm: PlaceOrderVM) {
        liteOrderList()
        vm.getGoodsList(2)
        vm.getLiteTakeAwayOrder(
            currentMealType(),
            orderId = viewModel().takeAwayOrderId()
        ) {
            viewBinding().refreshTakeOut(it)
            viewBinding().refreshLiteOrder(shoppingCartAdapter, Pair(it, currentMealType()))
        }
    }

    /**
     * After the refresh it updates the operator buttons and scrolls to the selected goods.
     */
    private fun updateShoppingCart(operatorType: Int) {
        if (operatorType == UPDATE_DELETE) shoppingCartAdapter.notifyDataSetChanged()
        else shoppingCartAdapter.notifyItemRangeChanged(
            0,
            viewModel().getShoppingCartGoods().size
        )
        viewBinding().enabledOperatorView(shoppingCartHasSelected())
        shoppingCartScrollToBottom()
    }

    //购物车滚动到底部到最后选择的商品
    private fun shoppingCartScrollToBottom() {
        // selectedGoods yields a pair whose second value is the position of the selected item, or
        // null when nothing is selected.
        val position =
            viewModel().getShoppingCartGoods().selectedGoods()?.second
        viewBinding().shoppingCart.shoppingCartRv.apply {
            if (position != null) {
                scrollToPositionOffset(position)
                findItemByPosition(position)?.let {
                    // The list height minus the item height puts the item at the bottom edge, and
                    // 100 more px lifts it; with an 800 px list and a 120 px item the offset is
                    // 580. If the row is not laid out yet, only the first scroll happens.
                    val offset = measuredHeight - it.measuredHeight
                    scrollToPositionOffset(position, offset - 100)
                }
            } else {
                // With no selection the list returns to the top.
                scrollToPositionOffset(0)
            }
        }
    }

    private fun navSpecFragment(goodsId: Pair<Long, Int>) {
        launcherFragment(1)
        // Page 1 is the spec page; the pair is forwarded so that page can load the goods.
        postMode("single_goods", goodsId)
    }

    private fun launcherFragment(position: Int) {
        // Jumps straight to the page without a smooth scroll.
        viewBinding().viewPager.setCurrentItem(position, false)
    }

    private fun initShoppingCart(shoppingCartGoods: ShoppingCartGoods?) {
        refreshShoppingCart(shoppingCartGoods)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshShoppingCart(shoppingCartGoods: ShoppingCartGoods?) {
        // Meal types 0 and 3 read the diner cache key; every other type reads the takeaway key.
        val key = if (currentMealType() == 0
            || currentMealType() == 3
        ) {
            viewModel().dinerCacheKey()
        } else viewModel().takeAwayCacheKey()

        val shoppingCartTemporary =
            getShoppingCartTemporary(key)

        // An incoming item with the same goodsHash as the cached one is removed and the cached
        // item is appended at the end; for example [A(h1), B(h2)] with a cached B'(h2) becomes [A,
        // B'].
        if (shoppingCartGoods != null) {
            shoppingCartTemporary?.let {
                shoppingCartGoods.goodsList.find { goods -> goods.goodsHash == it.goodsHash }
                    ?.let { shoppingCartGoods.goodsList.removeIf { goods -> goods.goodsHash == it.goodsHash } }
                shoppingCartGoods.goodsList.add(it)
            }

            // The list is notified in the view model's callback and then again for the current
            // size, so rows are rebound even if the callback count differs.
            viewModel().updateShoppingCartGoods(shoppingCartGoods.goodsList) {
                shoppingCartNotify(count = it)
            }
            shoppingCartNotify(count = viewModel().getShoppingCartGoods().size)
            viewBinding().enabledOperatorView(shoppingCartHasSelected())

            // Scrolls to the selected row or, without one, to the last index; an empty list gives
            // -1.
            shoppingCartAdapter.data.selectedGoods()
                ?.second?.also { shoppingCartScroll(it) } ?: shoppingCartAdapter.data.size.minus(
                1
            ).also {
                shoppingCartScroll(it)
            }

            postUnit("update_shopping_cart_goods")
        } else {
            if (viewModel().obtainOrder() != null) {
                // Works on a copy of the order's goods, so the order itself is not modified by the
                // merge.
                val list = viewModel().obtainOrder()?.allGoodsList()?.toMutableList() ?: mutableListOf()
                shoppingCartTemporary?.let {
                    list.find { goods -> goods.goodsHash == it.goodsHash }
                        ?.let { list.removeIf { goods -> goods.goodsHash == it.goodsHash } }
                    list.add(it)
                }

                viewModel().updateShoppingCartGoods(list) {
                    shoppingCartNotify(count = it)
                }
            } else {
                // Without an order the cart holds just the cached item, or nothing.
                viewModel().updateShoppingCartGoods(shoppingCartTemporary?.let { mutableListOf(it) }
                    ?: mutableListOf()) {
                    shoppingCartNotify(count = it)
                }
                // An empty takeaway cart, with no cached item, asks for a new takeaway order to be
                // created.
                if (currentMealType() != 0 && currentMealType() != 3 && shoppingCartTemporary == null) {
                    postUnit("create_new_take_away_order")
                }
            }
            shoppingCartNotify(count = shoppingGoodsSize())
        }
        // Clearing at the end means a cached item is merged only once.
        clearShoppingCartTemporary()
    }

    private fun shoppingCartScroll(position: Int) {
        // Posting defers the scroll until after the pending layout pass, so the new rows exist.
        viewBinding().shoppingCart.shoppingCartRv.post {
            viewBinding().shoppingCart.shoppingCartRv.scrollToPositionOffset(
                position
            )
        }

    }

    private fun shoppingCartNotify(startPosition: Int = 0, count: Int) {
        shoppingCartAdapter.notifyItemRangeChanged(startPosition, count)
    }

    /**
     * Decides whether the operator buttons are enabled.
     */
    private fun shoppingCartHasSelected(): Boolean =
        shoppingCartAdapter.data.any { it.isOperationGoods }


    private fun shoppingGoodsSize() = viewModel().getShoppingCartGoods().size

    /**
     * super is not called, so back does not close the screen; it only clears the goods detail
     * cache.
     */
    override fun onBackPressed() {
        back()
    }

    private fun back() {
        SystemCache.clearAllGoodsDetail()
    }


    override fun onResume() {
        super.onResume()
        // The order type has to be set before initData, which depends on the current order state.
        viewModel().orderType = currentMealType()
        initData(viewModel())
        viewModel().homeAdvertise {
            showAdvertise(viewBinding(), it)
        }
    }

    private fun liteOrderList() {
        viewModel().apply {
            liteMode {
                // Only dine-in passes the diner order id; an id of -1 is sent as empty
                val orderId = currentMealType().takeIf { type -> type == 0 }
                    ?.let { viewModel().dinerOrderId() }
                tableDetail(
                    it,
                    orderId = if (orderId == null || orderId == -1L) "" else orderId.toString(),
                    showSelect = false
                )
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            val orderResult = it.getStringExtra("order_result_bean") ?: ""
            orderResultBean = orderResult
            if (orderResult.isNotBlank()) {
                viewBinding().openNotification(
                    shoppingCartAdapter,
                    Gson().fromJson(orderResult, object : TypeToken<OrderResult>() {}.type)
                )
            }
            historyOrder(it)
        } ?: refresh(viewModel())
    }

    private fun historyOrder(intent: Intent) {
        // Needs order_progress set to true, a non-blank order_id and an order_type other than -1,
        // the default used to mean missing.
        if (intent.getBooleanExtra("order_progress", false)) {
            val orderId = intent.getStringExtra("order_id")
            val orderType = intent.getIntExtra("order_type", -1)
            if (orderId.isNullOrBlank() || orderType == -1) return
            viewBinding().historyOrder(shoppingCartAdapter, orderType, orderId)
        }
    }

    /**
     * 显示更新app弹框，升级
     * */
    private fun showUpgradeVersion(checkVersion: CheckVersion) {
        // Passes the version name, change notes and mandatory flag to the dialog; confirming
        // starts the download from a coroutine on the lifecycle scope.
        DialogUtils.upgradeVersionDialog(
            this,
            checkVersion.versionName,
            checkVersion.newChange,
            checkVersion.mustUpdate,
            UpgradeDismissAction,
            ExitAppAction
        ) { dialog ->
            requireLifecycleOwner().lifecycleScope.launch {
                downloadApk()
            }
        }
    }

    fun downloadApk() {
        // runCatching absorbs failures, such as no app being able to handle the view intent.
        runCatching {
            openBrowser("https://download.example/downloadHd/")
        }
    }


    private fun openBrowser(url: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    /**
     * Codes 0 and 1 open the password dialog with that same code, 2 to 5 open the agreement,
     * privacy, logout and account-removal screens, and any other value is ignored.
     */
    fun handleUserInfoOptionClick(optionType: Int) {
        when (optionType) {
            0, 1 -> {
                ResetPasswordDialog(optionType).show(supportFragmentManager, null)
            }
            2 -> WebViewActivity.openUserAgreement(this)
            3 -> WebViewActivity.openPrivacyPolicy(this)
            4 -> {
                LogoutFragmentDialog().apply { show(supportFragmentManager, null) }
            }
            5 -> {
                WebViewActivity.openDestroyAccount(this)
            }
        }
    }

    /**
     * 初始化用户信息
     */
    private fun initUserInfo(binding: ActivityLightPlaceOrderBinding) {
        // Without user info the avatar and name keep their layout defaults.
        val userInfo = UserDataManager.userInfo ?: return
        val avatar = userInfo.avatar
        binding.commonTopBar.avatarIv.load(avatar, com.belnevan.ihk.resource.R.drawable.ic_login_avatar)
        binding.commonTopBar.userNameTv.text = userInfo.realname
    }

    /**
     * 服务过期弹框，
     * */
    private fun showServiceExpiration(serviceExpiration: ServiceExpiration) {
        // Does nothing unless the service has expired.
        if (!serviceExpiration.isExpiration) return
        DialogUtils.commonDialog(
            requireContext(),
            content = serviceExpiration.contentTemplate,
            confirmText = string(com.belnevan.ihk.resource.R.string.order_ido),
        ) {
            // The dialog closes only after the view model's click callback runs.
            viewModel().clickServiceExpiration {
                it.dismiss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e("LightPlaceOrderActivity", "onDestroy")
    }

    /**
     * 处理广告
     * */

    @SuppressLint("CheckResult")
    private fun showAdvertise(binding: ActivityLightPlaceOrderBinding, advertise: HomeAdvertise) {
        // If the version changed, the advert shows unless today's counter has reached dayPopup. If
        // the version is the same, it shows when no date is stored or isShow accepts the stored
        // date. For example, counter 1 with dayPopup 2 shows and the counter becomes 2; the next
        // call returns before counting.
        if (advertise.respList.isEmpty()) return
        val advertiseDate = mmkv.getString("advertise_date", "")
        val version = mmkv.getInt("advertise_version", 0)
        val day = mmkv.getInt(TimeUtils.date2String(Date(), "yyyy-MM-dd"), 0)
        if (version != advertise.adVersion) {
            if (day >= advertise.dayPopup) return
            advertise(binding, advertise)
        } else {
            if (advertiseDate.isNullOrBlank()) {
                advertise(binding, advertise)
            } else {
                if (advertise.isShow(advertiseDate)) {
                    advertise(binding, advertise)
                }
            }
        }

        // The counter key is the day string, so each day starts again at 0.
        mmkv.putInt(TimeUtils.date2String(Date(), "yyyy-MM-dd"), day + 1)
    }

    /**
     * 显示广告弹框
     */

    private fun advertise(binding: ActivityLightPlaceOrderBinding, advertise: HomeAdvertise) {
        // Hands off to a worker thread and back to the main thread before posting, so the event is
        // raised outside the current call.
        thread {
            runOnUiThread {
                postMode("show_advertise_dialog", advertise)
            }
        }
    }


    private fun showAdvertiseDialog(
        binding: ActivityLightPlaceOrderBinding,
        advertise: HomeAdvertise
    ) {
        binding.advertiseLayout.visible()
        // Stores the show time, to the second, and the advert version that showAdvertise compares
        // against next time.
        mmkv.putString(
            "advertise_date",
            TimeUtils.date2String(Date(), "yyyy-MM-dd HH:mm:ss")
        )
        mmkv.putInt("advertise_version", advertise.adVersion)
        binding.banner.setAdapter { _, view, model: AdvertiseBean, _ ->
            view.findViewById<AppCompatImageView>(R.id.iv_picture)
                .load(
                    model.merchantImg,
                    com.belnevan.ihk.resource.R.mipmap.ic_default_placher,
                    com.belnevan.ihk.resource.R.mipmap.ic_default_placher
                )
        }
        // A single advert does not rotate.
        if (advertise.respList.size == 1) {
            binding.banner.setAutoPlayAble(false)
        }
        // rotationInterval is in seconds; 5 becomes 5000 ms.
        binding.banner.setAutoPlayInterval(advertise.rotationInterval * 1000)
        binding.banner.setData(R.layout.app_item_home_advertise, advertise.respList, null)
        binding.banner.setDelegate { _, _, model: AdvertiseBean, _ ->
            bannerClick(model)
        }
    }

    /**
     * 处理点击广告
     * */
    private fun bannerClick(it: AdvertiseBean) {
        // Type 1 opens the target URL in a web view, type 2 runs the in-app jump, and any other
        // type is ignored.
        when (it.jumpType) {
            1 -> {
                startActivity(
                    Intent(
                        this,
                        WebViewActivity::class.java
                    ).apply { putExtra("url", it.jumpTarget) })
            }
            2 -> {
                advertiseJump(this, placeOrderVM = viewModel(), jumpTarget = it.jumpTarget)
            }
        }
    }

}
