/*
 * Drives the light ordering screen by binding the meal-type list, the lite-order list, the
 * function panel and the shopping cart of an ActivityLightPlaceOrderBinding to a PlaceOrderVM and
 * keeping their selections in step. initLiteOrderView must run first, because it sets the lateinit
 * viewModel and adapters that every other method reads. initLiteOrderListener then routes clicks
 * to the internal handlers. The selected MealTypeBean decides which branch refreshLiteTable,
 * refreshLiteOrder, placeOrder and the order-detail setup take; by the code's own comments, 0 is
 * dine-in, 1 is takeaway and 2 is delivery. Selection state lives in the isSelected flags of
 * adapter rows and in createTakeAwayTv's tag and selected flag, which later refreshes compare
 * against, while lock-screen calls go to a LockScreenImpl delegate.
 */
package com.belnevan.ihk.ihkbusiness.machine.support.impl

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.Gravity
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.CloneUtils
import com.belnevan.ihk.common.ext.initViewPager
import com.belnevan.ihk.common.ext.postMode
import com.belnevan.ihk.common.ext.postUnit
import com.belnevan.ihk.common.ext.selected
import com.belnevan.ihk.common.model.light.ExpandBean
import com.belnevan.ihk.common.model.light.LiteOrder
import com.belnevan.ihk.common.model.light.MealTypeBean
import com.belnevan.ihk.common.model.order.OperatorGoods
import com.belnevan.ihk.common.model.order.OrderDetail
import com.belnevan.ihk.common.model.order.hasUnSubmitted
import com.belnevan.ihk.common.model.order.notSelected
import com.belnevan.ihk.common.model.order.selectedByPosition
import com.belnevan.ihk.common.model.order.selectedGoods
import com.belnevan.ihk.common.model.router.OrderResult
import com.belnevan.ihk.common.model.storefront.TableDetail
import com.belnevan.ihk.common.model.storefront.Takeaway
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.common.util.color
import com.belnevan.ihk.common.util.dimension
import com.belnevan.ihk.common.util.ext.gone
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.mercer.core.extension.singleClick
import com.belnevan.ihk.common.util.ext.visible
import com.belnevan.ihk.common.util.string
import com.belnevan.ihk.ihkbusiness.machine.adapter.PlaceViewPagerAdapter
import com.belnevan.ihk.ihkbusiness.machine.adapter.ShoppingCartAdapter
import com.belnevan.ihk.ihkbusiness.machine.adapter.ShoppingCartViewPagerAdapter
import com.belnevan.ihk.ihkbusiness.machine.adapter.ligth.ExpandAdapter
import com.belnevan.ihk.ihkbusiness.machine.adapter.ligth.LiteOrderAdapter
import com.belnevan.ihk.ihkbusiness.machine.adapter.ligth.MealTypeAdapter
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityLightPlaceOrderBinding
import com.belnevan.ihk.ihkbusiness.machine.help.PlaceOrderHelp
import com.belnevan.ihk.ihkbusiness.machine.help.SystemCache
import com.belnevan.ihk.ihkbusiness.machine.proxy.ILockScreen
import com.belnevan.ihk.ihkbusiness.machine.proxy.LockScreenImpl
import com.belnevan.ihk.ihkbusiness.machine.support.LightPlaceOrderSupport
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.SellOutActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.UniteFragmentTwoActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.dialog.popup.MoreLiteOrderPopupWindow
import com.belnevan.ihk.ihkbusiness.machine.ui.ext.enabledOperatorView
import com.belnevan.ihk.ihkbusiness.machine.ui.ext.launcherFragment
import com.belnevan.ihk.ihkbusiness.machine.ui.ext.navigationGoodsFragment
import com.belnevan.ihk.ihkbusiness.machine.ui.ext.navigationOrderDetailFragment
import com.belnevan.ihk.ihkbusiness.machine.vm.PlaceOrderVM
import com.belnevan.ihk.ihkbusiness.machine.vm.takeAwayMealNo
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.core.extension.initVertical
import com.belnevan.mercer.core.extension.itemClick
import com.belnevan.mercer.core.extension.morePostRefresh

class LightPlaceOrderSupportImpl : LightPlaceOrderSupport, ILockScreen {

    /**
     * Built in initLiteOrderView around the operator pager; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var shoppingCartViewPagerAdapter: ShoppingCartViewPagerAdapter
    /**
     * Kept from initLiteOrderView because refreshLiteTable takes no adapter parameter and clears
     * the cart through this field.
     */
    private lateinit var shoppingCartAdapter: ShoppingCartAdapter

    private val lockScreenDelegate = LockScreenImpl()
    /**
     * Set by initLiteOrderView; cart goods, seat numbers, cache keys and order queries all go
     * through it, so no handler may run before that call.
     */
    internal lateinit var viewModel: PlaceOrderVM

    /**
     * Row index doubles as the position argument of updateMealTypeCount: refreshTakeOut writes
     * takeaway and delivery counts at positions 1 and 2, and the fallback to dine-in calls
     * mealTypeClick with data[0], so these rows must exist in that order.
     */
    internal val mealTypeAdapter: MealTypeAdapter by lazy { MealTypeAdapter() }
    private val expandAdapter: ExpandAdapter by lazy { ExpandAdapter() }
    /**
     * Rows of the current meal type's orders; the first row with isSelected set is what
     * currentSelectOrder returns and what most refreshes treat as the open order.
     */
    internal val liteOrderAdapter: LiteOrderAdapter by lazy { LiteOrderAdapter(mutableListOf()) }

    override fun ActivityLightPlaceOrderBinding.initLiteOrderView(
        activity: AppCompatActivity,
        viewPagerAdapter: PlaceViewPagerAdapter,
        shoppingCartAdapter: ShoppingCartAdapter,
        viewModel: PlaceOrderVM,
    ) {
        // The passed VM and cart adapter are stored so that later calls, which may lack these
        // parameters, can reach them.
        this@LightPlaceOrderSupportImpl.viewModel = viewModel
        this@LightPlaceOrderSupportImpl.shoppingCartAdapter = shoppingCartAdapter
        // The operator pager has scroll set to false; its page is instead chosen by setCurrentItem
        // in refreshLiteTable, refreshLiteOrder and the open methods (0, 1 or 2 by meal type).
        shoppingCartViewPagerAdapter = ShoppingCartViewPagerAdapter(
            activity.supportFragmentManager,
            shoppingCart.operatorViewPager.apply {
                scroll = false
            }
        )

        // The delegate is attached to flLockScreen first, so a locked state saved in
        // UserDataManager can be restored right after.
        initLockScreen(activity, flLockScreen)

        if (UserDataManager.isLockScreen()) {
            lockScreen()
        }

        viewPager.initViewPager(viewPagerAdapter, 3, 0)
        shoppingCart.shoppingCartRv.initVertical(
            shoppingCart.root.context,
            shoppingCartAdapter
        )
        shoppingCart.operatorViewPager
            .initViewPager(shoppingCartViewPagerAdapter, 3, 0)
        PlaceOrderHelp.amountUnit(shoppingCart.amountUnitTv)
        mealTypeRv.initVertical(activity, mealTypeAdapter)
        functionRv.initVertical(activity, expandAdapter)
        seatNoRv.initVertical(activity, liteOrderAdapter)
    }

    /**
     * Callbacks below use the adapter passed here, not the stored field, and each gets this
     * binding as receiver.
     */
    override fun ActivityLightPlaceOrderBinding.initLiteOrderListener(
        activity: AppCompatActivity,
        shoppingCartAdapter: ShoppingCartAdapter,
    ) {
        // Plus, minus and delete act only on the goods currently selected in the cart; with no
        // selected goods they do nothing.
        shoppingCart.plusTv.singleClick {
            plusGoods(shoppingCartAdapter)
        }
        shoppingCart.minusTv.singleClick {
            minusGoods(shoppingCartAdapter)
        }
        shoppingCart.deleteTv.singleClick {
            deleteGoods(shoppingCartAdapter)
        }
        // The new-order button starts an order for the seat or meal number held in its tag;
        // placeOrder returns early when the tag is null.
        createTakeAwayTv.singleClick {
            placeOrder(this@initLiteOrderListener, shoppingCartAdapter)
        }
        // The parent layout closes an open panel, while expandLayout toggles it open or closed.
        expandParentLayout.singleClick {
            expandParentClick(this@initLiteOrderListener)
        }

        expandLayout.singleClick {
            expandClick(this@initLiteOrderListener)
        }

        // Swallows clicks so they don't reach the layout behind the panel
        functionPanelLayout.singleClick {
        }
        demolitionTv.singleClick {
            demolitionClick(this@initLiteOrderListener, activity)
        }
        // getItem can yield null for a position no longer in the data, and then the click is
        // dropped.
        expandAdapter.itemClick { _, _, position ->
            expandAdapter.getItem(position)?.let {
                expandItemClick(it, activity)
            }
        }
        // Swallows clicks while the lock screen covers the page
        flLockScreen.singleClick {
        }
        // The row position is passed on so shoppingClick can compare it with the row that is
        // already selected.
        shoppingCartAdapter.itemClick { _, _, position ->
            val selectedGoods = shoppingCartAdapter.getItem(position)
            shoppingClick(this@initLiteOrderListener, shoppingCartAdapter, selectedGoods, position)
        }
        mealTypeAdapter.itemClick { _, _, position ->
            mealTypeAdapter.getItem(position)?.let {
                mealTypeClick(this@initLiteOrderListener, shoppingCartAdapter, it, position)
            }
        }
        liteOrderAdapter.itemClick { _, _, position ->
            liteOrderAdapter.getItem(position)?.let {
                liteOrderClick(liteOrderAdapter, this@initLiteOrderListener, shoppingCartAdapter, it, position)
            }
        }
        ivCancel.setOnClickListener(AdvertiseHideClickListener(ivCancel, 500L, this))
    }

    override fun ActivityLightPlaceOrderBinding.refreshLiteTable(
        tableDetail: TableDetail,
        orderId: Long?
    ) {
        // Only dine-in shows table rows here; in takeaway or delivery just the dine-in badge at
        // position 0 is updated, with seatNoVOList.size - 1, so 4 seat entries give a count of 3.
        if (currentMealType() != 0) {
            updateMealTypeCount(
                tableDetail.seatNoVOList.size - 1,
                0,
                tableDetail.hasRedPoint()
            )
            return
        }

        // Dine-in uses operator page 0, and its height is reset for that page.
        shoppingCart.operatorViewPager.setCurrentItem(0, false)
        shoppingCart.operatorViewPager.resetHeight(0)

        val seatNoVOList = tableDetail.seatNoVOList
        // The first seat without an order id supplies the number a new order would use; if every
        // seat has an order the refresh stops here, before the table is stored in the VM.
        val temporarySeatNo =
            seatNoVOList.firstOrNull { it.notOrderId() } ?: return

        viewModel.tableDetail.value = tableDetail

        createTakeAwayTv.visible()
        viewPager.visible()

        // When singleTemporarySeatNo() is false the lite-order list is rebuilt from the table;
        // otherwise the else branch empties it and opens the goods page for the first seat.
        if (!tableDetail.singleTemporarySeatNo()) {
            // Ids are compared as strings; a null obtainOrder() gives the string "null" on the
            // left side, so the cart is cleared unless both sides match.
            if (viewModel.obtainOrder()?.id.toString() != currentSelectOrder()?.id) {
                clearShoppingCart(shoppingCartAdapter)
            }
            // takeBtnEnabled holds only when the new-order button is highlighted and its tag still
            // equals the free seat, e.g. tag "5" and free seat "5"; on a plain refresh (orderId
            // null) the first selected row is then deselected so the new-order state is kept.
            val equeSelectedSeatNo = temporarySeatNo.seatNo == createTakeAwayTv.tag
            val takeBtnEnabled = createTakeAwayTv.isSelected && equeSelectedSeatNo
            // The tag is overwritten only after the comparison above has used its old value.
            createTakeAwayTv.tag = temporarySeatNo.seatNo

            val listData = tableDetail.liteOrderList()
            if (orderId == null) {
                if (takeBtnEnabled) {
                    listData.firstOrNull { it.isSelected }?.isSelected = false
                }
            }
            liteOrderAdapter.setDiffNewData(listData)

            // The value returned by selected() is used as the badge position, and the badge count
            // is the number of rows.
            mealTypeAdapter.data.selected()?.let { mealType ->
                updateMealTypeCount(listData.size, mealType, tableDetail.hasRedPoint())
            }

            // With a selected row, the current seat follows that row and the button is
            // un-highlighted. Without one, the screen moves to a new order on the free seat: the
            // tag and seat are set, the goods page is shown, the button is highlighted and the
            // cart is loaded for the diner cache key.
            val existOrder = listData.firstOrNull { it.isSelected }
            if (null != existOrder) {
                viewModel.currentSeatNo.value = existOrder.seatNo
                setPlaceButtonStyle(this)
            } else {
                val tag = tableDetail.temporarySeatNo()
                createTakeAwayTv.tag = tag
                viewModel.currentSeatNo.value = tag
                shoppingCart.operatorLayout.visible()
                navigationGoodsFragment()
                setPlaceButtonStyle(this, true)
                viewModel.memberUserId()
                viewModel.getShoppingDetail(viewModel.dinerCacheKey(), currentMealType())
                postUnit("refresh_goods_list")
                postUnit("not_order_update")
            }

            seatNoRv.morePostRefresh(block = RefreshLiteTableCallback(this, tableDetail))

            // When no row is selected, the cart for the diner cache key is loaded and the method
            // returns; otherwise the selected order's detail is queried by id.
            val orderDetail = listData.firstOrNull { it.isSelected }
                ?: run {
                    viewModel.getShoppingDetail(viewModel.dinerCacheKey(), currentMealType())
                    return
                }
            orderDetail.id?.let {
                viewModel.queryOrderDetail(it)
            }

        } else {
            // Single-seat case: cart cleared, list emptied and badge set to 0, and the first seat
            // becomes both the current seat and the button tag, with the cart loaded using meal
            // type 0.
            clearShoppingCart(shoppingCartAdapter)
            shoppingCart.operatorLayout.visible()
            navigationGoodsFragment()
            viewModel.currentSeatNo.value = tableDetail.seatNoVOList.first().seatNo
            viewModel.getShoppingDetail(viewModel.dinerCacheKey(), 0)
            createTakeAwayTv.tag = viewModel.currentSeatNo.value
            setPlaceButtonStyle(this, true)
            liteOrderAdapter.setDiffNewData(ArrayList())
            mealTypeAdapter.data.selected()?.let { mealType ->
                updateMealTypeCount(0, mealType, tableDetail.hasRedPoint())
            }
            postUnit("not_order_update")
            viewModel.getShoppingDetail(viewModel.dinerCacheKey(), 0)
        }
    }

    override fun ActivityLightPlaceOrderBinding.initOrderDetail(
        orderDetail: OrderDetail,
        shoppingCartAdapter: ShoppingCartAdapter,
    ) {
        // Shared with openDineOrder, which calls initViewOrderDetail directly after its own detail
        // query.
        initViewOrderDetail(this, orderDetail, shoppingCartAdapter)
    }

    internal fun plusGoods(shoppingCartAdapter: ShoppingCartAdapter) {
        // selectedGoods() yields a goods and index pair; only the goods is handed to
        // PlaceOrderHelp, together with currentMealType().
        shoppingCartAdapter.data.selectedGoods()?.first?.let {
            PlaceOrderHelp.plusShoppingCartGoods(it, viewModel, currentMealType())
        }
    }

    internal fun minusGoods(shoppingCartAdapter: ShoppingCartAdapter) {
        shoppingCartAdapter.data.selectedGoods()?.first?.let {
            PlaceOrderHelp.minusShoppingCartGoods(it, viewModel, currentMealType())
        }
    }

    internal fun deleteGoods(shoppingCartAdapter: ShoppingCartAdapter) {
        shoppingCartAdapter.data.selectedGoods()?.first?.let {
            PlaceOrderHelp.deleteShoppingCartGoods(it, viewModel, currentMealType())
        }
    }

    /**
     * The toggle happens first and the styling then follows the new visibility. When open it shows
     * the put-away text, turns the arrow 180 degrees, draws a red icon and text on a white tint,
     * and stretches the parent to MATCH_PARENT with the argb_20000000 background. When closed it
     * restores the expand text, white icon and text, red tint, WRAP_CONTENT and a transparent
     * background.
     */
    internal fun expandClick(binding: ActivityLightPlaceOrderBinding) {
        binding.functionPanelLayout.visibility =
            if (binding.functionPanelLayout.visibility == VISIBLE) GONE else VISIBLE
        if (binding.functionPanelLayout.visibility == VISIBLE) {
            binding.expandTv.text = string(R.string.put_away)
            binding.expandIv.rotation = 180f
            binding.expandIv.imageTintList =
                ColorStateList.valueOf(com.belnevan.ihk.resource.R.color.ee1c22.color())
            binding.expandLayout.backgroundTintList =
                ColorStateList.valueOf(com.belnevan.ihk.ihkbusiness.machine.R.color.white.color())
            binding.expandTv.setTextColor(com.belnevan.ihk.resource.R.color.ee1c22.color())
            binding.expandParentLayout.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            binding.expandParentLayout.setBackgroundColor(R.color.argb_20000000.color())
        } else {
            binding.expandTv.text = string(R.string.expand)
            binding.expandIv.rotation = 0f
            binding.expandIv.imageTintList =
                ColorStateList.valueOf(com.belnevan.ihk.ihkbusiness.machine.R.color.white.color())
            binding.expandLayout.backgroundTintList =
                ColorStateList.valueOf(com.belnevan.ihk.resource.R.color.ee1c22.color())
            binding.expandTv.setTextColor(com.belnevan.ihk.ihkbusiness.machine.R.color.white.color())
            binding.expandParentLayout.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.expandParentLayout.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * It only closes the panel, and its closed styling repeats the else branch of expandClick, so
     * a style change has to be made in both places.
     */
    internal fun expandParentClick(binding: ActivityLightPlaceOrderBinding) {
        if (binding.functionPanelLayout.visibility == VISIBLE) {
            binding.functionPanelLayout.gone()
            binding.expandTv.text = string(R.string.expand)
            binding.expandIv.rotation = 0f
            binding.expandIv.imageTintList =
                ColorStateList.valueOf(com.belnevan.ihk.ihkbusiness.machine.R.color.white.color())
            binding.expandLayout.backgroundTintList =
                ColorStateList.valueOf(com.belnevan.ihk.resource.R.color.ee1c22.color())
            binding.expandTv.setTextColor(com.belnevan.ihk.ihkbusiness.machine.R.color.white.color())
            binding.expandParentLayout.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.expandParentLayout.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    internal fun expandItemClick(
        expandBean: ExpandBean,
        activity: AppCompatActivity,
    ) {
        // Any type other than 0, 1 or 2 does nothing.
        when (expandBean.type) {
            //锁屏
            0 -> lockScreen()
            //售罄
            1 -> activity.startActivity(Intent(activity, SellOutActivity::class.java))
            //未结单
            2 -> unpaidBill(activity)
        }
    }

    /**
     * Opens UniteFragmentTwoActivity with main_menus_code 1 and order_status 1. has_menus = -1 is
     * added only when no menu pair has first value 1; otherwise that extra is absent.
     */
    private fun unpaidBill(activity: AppCompatActivity) {
        val menus = UserDataManager.menus
        val orderList = menus.filter {
            it.first == 1
        }
        val intent =
            Intent(activity, UniteFragmentTwoActivity::class.java)
        intent.putExtra("main_menus_code", 1)
        intent.putExtra("order_status", 1)
        if (orderList.isEmpty()) {
            intent.putExtra("has_menus", -1)
        }
        activity.startActivity(intent)
    }

    internal fun mealTypeClick(
        binding: ActivityLightPlaceOrderBinding,
        shoppingCartAdapter: ShoppingCartAdapter,
        mealTypeBean: MealTypeBean,
        position: Int,
    ) {

        // orderType is set and checkTableData is called for every meal type, before the dine-in or
        // other branch is chosen.
        viewModel.orderType = mealTypeBean.mealType
        viewModel.checkTableData()
        // Dine-in is selected at once. Takeaway and delivery first pass checkAuditInformation and
        // are then handed to takeAwayOrderList with isClick true.
        if (mealTypeBean.mealType == 0) {
            clearShoppingCart(shoppingCartAdapter)

            val outerAdapterData = mealTypeAdapter.data
            // Selection stays single: every selected row is cleared and redrawn before the tapped
            // row is marked, and an out-of-range position leaves the selection as it was.
            outerAdapterData.getOrNull(position)?.let {
                outerAdapterData.forEachIndexed { outerIndex, item ->
                    if (item.isSelected) {
                        item.isSelected = false
                        mealTypeAdapter.notifyItemChanged(outerIndex)
                    }
                }
                it.isSelected = true
                mealTypeAdapter.notifyItemChanged(position)
            }
            binding.navigationGoodsFragment()
            binding.shoppingCart.operatorLayout.visible()
            // Reloads the dine-in list, then refreshes the takeaway (position 1) and delivery
            // (position 2) badges from the fetched counts.
            liteOrderList()
            viewModel.getLiteTakeAwayOrder {
                updateMealTypeCount(it.takeawayOrderCount, 1, it.takeAwayShowRed())
                updateMealTypeCount(it.takeoutOrderCount, 2, it.takeOutShowRed())
            }
        } else {
            checkAuditInformation {
                takeAwayOrderList(
                    binding,
                    shoppingCartAdapter,
                    mealTypeBean.mealType,
                    position,
                    true
                )
            }
        }
    }

    /**
     * showSelect and seatNo go straight to tableDetail inside liteMode; openDineOrder passes true
     * and the target seat.
     */
    private fun liteOrderList(showSelect: Boolean = false, seatNo: String? = null) {
        viewModel.apply {
            liteMode {
                tableDetail(it, seatNo, showSelect = showSelect)
            }
        }
    }

    /**
     * mealNo defaults to empty. The result goes to TakeAwayOrderListCallback, which gets this
     * object, the binding, the VM and the tapped position.
     */
    private fun takeAwayOrderList(
        binding: ActivityLightPlaceOrderBinding,
        shoppingCartAdapter: ShoppingCartAdapter,
        mealType: Int,
        position: Int,
        isClick: Boolean = false,
        mealNo: String = "",
    ) {
        viewModel.getLiteTakeAwayOrder(
            mealType, mealNo = mealNo, isSelect = isClick,
            block = TakeAwayOrderListCallback(mealType, this, position, binding, isClick, shoppingCartAdapter, viewModel)
        )
    }

    /**
     * position is a row index in mealTypeAdapter; an out-of-range index leaves the data unchanged.
     */
    override fun updateMealTypeCount(orderCount: Int, position: Int, shoRedPoint: Boolean) {
        mealTypeAdapter.data.getOrNull(position)?.let {
            it.orderCount = orderCount
            it.showRed = shoRedPoint
        }
        mealTypeAdapter.notifyItemChanged(position)
    }

    /**
     * Falls back to 0 when no row is selected, so before any selection every caller takes the
     * dine-in path.
     */
    override fun currentMealType(): Int {
        return mealTypeAdapter.data.find {
            it.isSelected
        }?.mealType ?: 0
    }

    override fun ActivityLightPlaceOrderBinding.refreshTakeOut(takeAway: Takeaway) {
        updateMealTypeCount(takeAway.takeawayOrderCount, 1, takeAway.takeAwayShowRed())
        updateMealTypeCount(takeAway.takeoutOrderCount, 2, takeAway.takeOutShowRed())
    }

    override fun ActivityLightPlaceOrderBinding.refreshLiteOrder(
        shoppingCartAdapter: ShoppingCartAdapter,
        pair: Pair<Takeaway, Int>,
    ) {
        // pair.second is the order handed to the refresh callbacks after the list update; dine-in
        // (0) has no branch here.
        val takeaway = pair.first
        val currentTakeOrder = pair.second
        when (currentMealType()) {
            1 -> {
                shoppingCart.operatorViewPager.setCurrentItem(1, false)
                shoppingCart.operatorViewPager.resetHeight(1)

                // With no takeaway orders the screen goes straight to a new takeaway order: the
                // temporary order's seat number becomes the tag, takeAwayMealNo and the key used
                // to load the cart with meal type 1.
                if (takeaway.takeawayOrderCount == 0) {
                    createTakeAwayTv.tag = takeaway.temporaryLiteOrder().seatNo
                    clearShoppingCart(shoppingCartAdapter)
                    navigationGoodsFragment()
                    postUnit("create_new_take_away_order")
                    shoppingCart.operatorLayout.visible()
                    setPlaceButtonStyle(this, true)
                    viewPager.visible()
                    viewModel.takeAwayMealNo = createTakeAwayTv.tag.toString()
                    liteOrderAdapter.setDiffNewData(ArrayList())
                    viewModel.getShoppingDetail(
                        createTakeAwayTv.tag.toString(),
                        1
                    )
                } else {
                    val temporary = takeaway.temporaryLiteOrder()
                    // Same rule as refreshLiteTable: if the button is highlighted on the same
                    // temporary number, selections in the fresh list are cleared so the new-order
                    // state is kept.
                    val isTakeAwaySel =
                        temporary.seatNo == createTakeAwayTv.tag &&
                                createTakeAwayTv.isSelected
                    createTakeAwayTv.tag = temporary.seatNo
                    val listData = takeaway.takeAwayLiteOrder()
                    if (isTakeAwaySel) {
                        listData.filter { liteOrder ->
                            liteOrder.isSelected
                        }.onEach { liteOrder ->
                            liteOrder.isSelected = false
                        }
                    }
                    liteOrderAdapter.setDiffNewData(listData)
                    seatNoRv.morePostRefresh(
                        200,
                        RefreshLiteOrderCallback(this, currentTakeOrder, this@LightPlaceOrderSupportImpl, takeaway, shoppingCartAdapter)
                    )
                }
            }
            2 -> {
                shoppingCart.operatorViewPager.setCurrentItem(2, false)
                shoppingCart.operatorViewPager.resetHeight(2)
                // A delivery count of 0 clears the cart, sets badge 2 to 0 and falls back to
                // dine-in through mealTypeClick on row 0; any other count shows the delivery list.
                takeaway.takeoutOrderCount.takeIf { it == 0 }?.let { takeOutOrderCount ->
                    clearShoppingCart(shoppingCartAdapter)
                    updateMealTypeCount(takeOutOrderCount, 2, takeaway.takeOutShowRed())
                    mealTypeClick(this, shoppingCartAdapter, mealTypeAdapter.data[0], 0)
                } ?: run {
                    liteOrderAdapter.setDiffNewData(takeaway.takeOutLiteOrder())
                    seatNoRv.morePostRefresh(200, RefreshLiteOrderCallbackB(this, currentTakeOrder, this@LightPlaceOrderSupportImpl))
                }
            }
        }
    }

    internal fun shoppingClick(
        binding: ActivityLightPlaceOrderBinding,
        shoppingCartAdapter: ShoppingCartAdapter,
        goodsOrder: OperatorGoods,
        position: Int,
    ) {
        //若购物车中有没送厨的商品就不能点击其它商品
        val operationGoods = viewModel.shoppingCartGoods.selectedGoods()
        // Example: row 2 selected while the cart has unsubmitted goods; tapping row 4 shows the
        // hint, and tapping row 2 passes only when it is goodsType 1.
        val operatorGoodsPosition = operationGoods?.second
        if (null != operatorGoodsPosition) {
            if (viewModel.shoppingCartGoods.hasUnSubmitted()) {
                //若当前点击的不是要操作的商品
                //或点击的不是组合商品
                if (operatorGoodsPosition != position ||
                    goodsOrder.goodsType != 1) {
                    showToast(R.string.save_goods_hint)
                    return
                }
            }
        }

        //当点击其它商品的时候，判断其它商品的状态有没有未保存的
        if (null == operatorGoodsPosition ||
            operatorGoodsPosition != position
        ) {
            viewModel.shoppingCartGoods.find {
                it.action == 1
            }?.let {
                showToast(R.string.save_goods_hint)
                return
            }
        }
        // Goods with goodsStatus 3 are ignored in takeaway and delivery, and in dine-in only when
        // the current order has futurePay 1.
        if (currentMealType() == 1 || currentMealType() == 2) {
            if (goodsOrder.goodsStatus == 3) {
                return
            }
        } else {
            val orderDetail = viewModel.obtainOrder()
            if (null != orderDetail && orderDetail.futurePay == 1 &&
                goodsOrder.goodsStatus == 3
            ) {
                return
            }
        }
        if (!repeatedClicksNotRespond(viewModel.shoppingCartGoods.selectedGoods(), position)) return

        // Rows reported by notSelected are redrawn, then the row at position is marked and
        // redrawn, which leaves one selected row.
        viewModel.shoppingCartGoods.notSelected { i, _ ->
            shoppingCartAdapter.notifyItemChanged(i)
        }

        viewModel.shoppingCartGoods.selectedByPosition(position) { i, operatorGoods ->
            operatorGoods.selected = true
            shoppingCartAdapter.notifyItemChanged(i)
        }
        // The goods hash is stored on the VM and the goods is posted; the operator buttons are
        // enabled only if some cart row isOperationGoods().
        viewModel.currentSelectGoodsHash = goodsOrder.goodsHash
        postMode("selected_shopping_cart_goods", goodsOrder)
        binding.enabledOperatorView(shoppingCartHasSelected(shoppingCartAdapter))
    }

    /**
     * 重复点击已选中的商品时不响应
     */
    private fun repeatedClicksNotRespond(
        selectedGoods: Pair<OperatorGoods, Int>?,
        position: Int,
    ): Boolean {
        // With nothing selected it returns true. Example: a set meal at row 3 whose selected child
        // has goodsStatus 1, tapped again at row 3, shows the hint and returns false, while a tap
        // at row 5 returns true.
        selectedGoods?.let {
            val operatorGoods = it.first
            val selectedPosition = it.second

            //普通的商品重复点击无反应
            if (operatorGoods.goodsType == 0 && selectedPosition == position) return false
            //套餐未选中子商品时重复点击套餐无反应
            if (operatorGoods.goodsType == 1 &&
                !operatorGoods.childGoodsHasSelected() &&
                selectedPosition == position
            ) return false
            // 组合商品已选中未送厨的子菜品时重复点击，提示
            if (operatorGoods.goodsType == 1) {
                operatorGoods.selectedChildGoods()?.let { select ->
                    if (select.goodsStatus == 1 && selectedPosition == position) {
                        showToast(R.string.save_goods_hint)
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * True when at least one cart row isOperationGoods(); drives enabledOperatorView.
     */
    private fun shoppingCartHasSelected(shoppingCartAdapter: ShoppingCartAdapter): Boolean {
        val selectedList = shoppingCartAdapter.data.filter { it.isOperationGoods() }
        return selectedList.isNotEmpty()
    }

    internal fun liteOrderClick(
        adapter: LiteOrderAdapter,
        binding: ActivityLightPlaceOrderBinding,
        shoppingCartAdapter: ShoppingCartAdapter,
        liteOrder: LiteOrder,
        position: Int,
    ) {
        // Rows without an id are ignored, and unsubmitted cart goods block switching orders with a
        // hint.
        val id = liteOrder.id ?: return

        if (viewModel.shoppingCartGoods.hasUnSubmitted()) {
            showToast(R.string.save_goods_hint)
            return
        }

        // The new-order button is un-highlighted because an existing order is being opened.
        setPlaceButtonStyle(binding)

        // Dine-in tracks the seat in currentSeatNo; takeaway and delivery use takeAwayMealNo,
        // which stays unchanged when seatNo is null.
        if (currentMealType() == 0) {
            viewModel.currentSeatNo.value = liteOrder.seatNo
        } else {
            liteOrder.seatNo?.let {
                viewModel.takeAwayMealNo = it
            }
        }

        // clearShoppingCart also deselects every list row, which is why the tapped row is
        // reselected right after.
        clearShoppingCart(shoppingCartAdapter)

        val outerAdapterData = adapter.data
        outerAdapterData.getOrNull(position)?.let {
            outerAdapterData.forEachIndexed { outerIndex, item ->
                if (item.isSelected) {
                    item.isSelected = false
                    adapter.notifyItemChanged(outerIndex)
                }
            }
            it.isSelected = true
            adapter.notifyItemChanged(position)
        }
        postUnit("refresh_goods_list")
        // Once the detail arrives, carts other than dine-in are reloaded with the seat number as
        // key (a null seatNo becomes "null"), and then LiteOrderTagNumberUpdater is invoked with
        // the detail.
        viewModel.queryOrderDetail(id) {
            if (currentMealType() != 0) {
                viewModel.getShoppingDetail(liteOrder.seatNo.toString(), currentMealType())
            }
            LiteOrderTagNumberUpdater(liteOrder, this, position)(it)
        }
    }

    internal fun demolitionClick(binding: ActivityLightPlaceOrderBinding, activity: FragmentActivity) {
        // Every branch opens the same popup; dine-in uses the current list once liteMode runs,
        // while takeaway and delivery fetch their list first.
        when (currentMealType()) {
            //堂食
            0 -> dineShowMorePopup(binding, activity)
            //外带
            1 -> {
                viewModel.getLiteTakeAwayOrder {
                    showMoreOrderPopup(binding, activity, it.takeAwayLiteOrder())
                }
            }
            //外卖
            2 -> {
                viewModel.getLiteTakeAwayOrder {
                    showMoreOrderPopup(binding, activity, it.takeOutLiteOrder())
                }
            }
        }
    }

    private fun dineShowMorePopup(
        binding: ActivityLightPlaceOrderBinding,
        activity: FragmentActivity,
    ) {
        viewModel.liteMode {
            showMoreOrderPopup(binding, activity, liteOrderAdapter.data)
        }
    }

    private fun showMoreOrderPopup(
        binding: ActivityLightPlaceOrderBinding,
        activity: FragmentActivity,
        moreOrderList: List<LiteOrder>,
    ) {
        // Each order is deep-cloned, so the popup gets copies rather than liteOrderAdapter's rows,
        // and the callback maps the picked copy back by id.
        val listData = mutableListOf<LiteOrder>()
        moreOrderList.forEach {
            val cloneData = CloneUtils.deepClone(
                it, LiteOrder::class.java
            )
            listData.add(cloneData)
        }
        val popup = MoreLiteOrderPopupWindow(
            activity,
            listData,
            viewModel,
        ) {
            // On a pick the button is un-highlighted and the matching row becomes the only
            // selected one; an id missing from the list leaves the selection as it was. After the
            // refresh the list scrolls to the selected order.
            setPlaceButtonStyle(binding)
            liteOrderAdapter.data.indexOfFirst { order ->
                order.id == it.id
            }.takeIf { index ->
                index != -1
            }?.let { orderIndex ->
                liteOrderAdapter.data.getOrNull(orderIndex)?.let { orderItem ->
                    liteOrderAdapter.data.forEachIndexed { outerIndex, item ->
                        if (item.isSelected) {
                            item.isSelected = false
                            liteOrderAdapter.notifyItemChanged(outerIndex)
                        }
                    }
                    orderItem.isSelected = true
                    liteOrderAdapter.notifyItemChanged(orderIndex)
                }
            }
            binding.seatNoRv.morePostRefresh {
                currentSelectOrder()?.let { order ->
                    binding.seatNoRv.scrollToPosition(liteOrderAdapter.data.indexOf(order))
                }
            }
        }
        // y is the window top of reverseTv minus popup.height plus dp_20, e.g. 800 - 500 + 40 =
        // 340 px; x is dp_97 from the start edge.
        val location = IntArray(2)
        binding.reverseTv.getLocationInWindow(location)
        val y: Float = location[1] - popup.height + dimension(R.dimen.dp_20)
        popup.showAtLocation(
            binding.reverseTv, Gravity.START or Gravity.BOTTOM,
            dimension(R.dimen.dp_97).toInt(), y.toInt()
        )
    }

    private fun initViewOrderDetail(
        binding: ActivityLightPlaceOrderBinding,
        orderDetail: OrderDetail,
        shoppingCartAdapter: ShoppingCartAdapter,
    ) {
        // Order status 2 clears all cached goods details and stops. Otherwise dine-in reloads the
        // cart and picks the futurePay or other layout, and takeaway and delivery go to
        // initTakeAwayOrder.
        if (orderDetail.orderStatus == 2) {
            SystemCache.clearAllGoodsDetail()
            return
        }
        if (currentMealType() == 0) {
            val cacheKey =
                if (currentMealType() == 0) viewModel.dinerCacheKey() else viewModel.takeAwayCacheKey()
            viewModel.getShoppingDetail(cacheKey, currentMealType())
        }
        if (currentMealType() == 0) {
            if (orderDetail.futurePay == 1) {
                initFutureOrder(binding, orderDetail, shoppingCartAdapter)
            } else {
                initNotFuturePay(binding, orderDetail)
            }
        } else {
            initTakeAwayOrder(binding, orderDetail, shoppingCartAdapter)
        }
    }

    private fun initFutureOrder(
        binding: ActivityLightPlaceOrderBinding,
        orderDetail: OrderDetail,
        shoppingCartAdapter: ShoppingCartAdapter,
    ) {
        // The count returned by updateShoppingCartGoods sizes the changed range, and the count
        // passed to its callback is notified as removed through shoppingCartClear.
        shoppingCartAdapter.notifyItemRangeChanged(
            0,
            viewModel.updateShoppingCartGoods(
                orderDetail.allGoodsList()
            ) { count ->
                shoppingCartClear(shoppingCartAdapter, itemCount = count)
            }
        )
        // The goods operator bar is hidden; status 1 hides the pages, status 3 shows them and
        // launches page 2, and other statuses leave the pager alone.
        binding.shoppingCart.operatorLayout.gone()
        when (orderDetail.orderStatus) {
            1 -> {
                binding.viewPager.gone()
            }
            3 -> {
                binding.viewPager.visible()
                binding.launcherFragment(2)
            }
        }
        postMode("update_order_detail", orderDetail)
    }

    private fun initNotFuturePay(
        binding: ActivityLightPlaceOrderBinding,
        orderDetail: OrderDetail,
    ) {
        // Status 0 and 5 hide both bar and pages; status 3 shows the order-detail page without the
        // bar and posts the detail; every other status shows the goods page with the bar.
        when (orderDetail.orderStatus) {
            0, 5 -> {
                binding.shoppingCart.operatorLayout.gone()
                binding.viewPager.gone()
            }
            3 -> {
                binding.shoppingCart.operatorLayout.gone()
                binding.viewPager.visible()
                binding.navigationOrderDetailFragment()
                postMode("update_order_detail", orderDetail)
            }
            else -> {
                binding.shoppingCart.operatorLayout.visible()
                binding.viewPager.visible()
                binding.navigationGoodsFragment()
            }
        }
        // The cart is reloaded for the selected row's cacheKey with meal type 0; with no selected
        // row or a null key nothing is loaded.
        val cacheKey = liteOrderAdapter.data.find { it.isSelected }?.cacheKey
        cacheKey?.let {
            viewModel.getShoppingDetail(it, 0)
        }
    }

    private fun initTakeAwayOrder(
        binding: ActivityLightPlaceOrderBinding,
        orderDetail: OrderDetail,
        shoppingCartAdapter: ShoppingCartAdapter,
    ) {
        // Unlike initFutureOrder, the changed range below is allGoodsList().size, not the value
        // returned by updateShoppingCartGoods.
        viewModel.updateShoppingCartGoods(
            orderDetail.allGoodsList(),
        ) { count ->
            shoppingCartAdapter.notifyItemRangeRemoved(0, count)
        }
        shoppingCartAdapter.notifyItemRangeChanged(0, orderDetail.allGoodsList().size)
        binding.shoppingCart.operatorLayout.gone()
        // Status 1 hides the pages and status 3 shows the order-detail page; the detail is posted
        // for every status.
        when (orderDetail.orderStatus) {
            1 -> {
                binding.viewPager.gone()
            }
            3 -> {
                binding.viewPager.visible()
                binding.navigationOrderDetailFragment()
            }
        }
        postMode("update_order_detail", orderDetail)
    }

    private fun shoppingCartClear(
        shoppingCartAdapter: ShoppingCartAdapter,
        startPosition: Int = 0,
        itemCount: Int,
    ) {
        // Only notifies; the goods must already be gone from the list the adapter shows.
        shoppingCartAdapter.notifyItemRangeRemoved(startPosition, itemCount)
    }

    internal fun placeOrder(
        binding: ActivityLightPlaceOrderBinding,
        shoppingCartAdapter: ShoppingCartAdapter,
    ) {
        // With no tag there is nothing to order for, so the method does nothing. The tag as a
        // string becomes currentSeatNo in dine-in or takeAwayMealNo in takeaway; for delivery the
        // cart is cleared and the goods page shown, but no cart is loaded.
        val seatNo = binding.createTakeAwayTv.tag ?: return
        clearShoppingCart(shoppingCartAdapter)
        setPlaceButtonStyle(binding, true)

        val realSeatNo = seatNo.toString()
        binding.viewPager.visible()
        postUnit("refresh_goods_list")

        binding.shoppingCart.operatorLayout.visible()
        binding.navigationGoodsFragment()

        when (currentMealType()) {
            0 -> {
                viewModel.memberUserId()
                viewModel.currentSeatNo.value = realSeatNo
                viewModel.getShoppingDetail(viewModel.dinerCacheKey(), currentMealType())
                postUnit("not_order_update")
            }
            1 -> {
                viewModel.takeAwayMealNo = realSeatNo
                viewModel.getShoppingDetail(viewModel.takeAwayCacheKey(), currentMealType())
            }
        }
    }

    internal fun clearShoppingCart(shoppingCartAdapter: ShoppingCartAdapter) {
        // size is read before clear() so the removed range covers every old row; read afterwards
        // it would be 0. The method also drops the order detail, deselects all list rows and calls
        // memberUserId.
        val size = viewModel.shoppingCartGoods.size
        viewModel.clearOrderDetail()
        viewModel.shoppingCartGoods.clear()
        shoppingCartAdapter.notifyItemRangeRemoved(0, size)
        liteOrderAdapter.data.forEachIndexed { i, orderGoods ->
            if (orderGoods.isSelected) {
                orderGoods.isSelected = false
                liteOrderAdapter.notifyItemChanged(i)
            }
        }
        viewModel.memberUserId()
    }

    internal fun setPlaceButtonStyle(
        binding: ActivityLightPlaceOrderBinding,
        isSelected: Boolean = false,
    ) {
        // This flag is the new-order state that refreshLiteTable and refreshLiteOrder compare
        // against; true gives the red button with white text, false the white button with dark
        // text.
        binding.createTakeAwayTv.isSelected = isSelected
        if (isSelected) {
            binding.createTakeAwayTv.setBackgroundColor(com.belnevan.ihk.resource.R.color.ee1c22.color())
            binding.createTakeAwayTv.setTextColor(Color.WHITE)
        } else {
            binding.createTakeAwayTv.setBackgroundColor(Color.WHITE)
            binding.createTakeAwayTv.setTextColor(com.belvazo.merchant.machine.R.color.ff333333.color())
        }
    }

    override fun ActivityLightPlaceOrderBinding.openNotification(
        shoppingCartAdapter: ShoppingCartAdapter,
        orderResult: OrderResult,
    ) {
        // takeOutOrderId carries the order id for all three types; any other orderType does
        // nothing.
        when (orderResult.orderType) {
            0 -> {
                openDineOrder(this, orderResult.takeOutOrderId)
            }
            1 -> {
                openTakeAwayOrder(this, shoppingCartAdapter, orderResult.takeOutOrderId)
            }
            2 -> {
                openTakeOutOrder(this, shoppingCartAdapter, orderResult.takeOutOrderId)
            }
        }
    }

    /**
     * Returns null when no row is selected.
     */
    override fun currentSelectOrder(): LiteOrder? = liteOrderAdapter.data.find {
        it.isSelected
    }

    private fun openDineOrder(binding: ActivityLightPlaceOrderBinding, orderId: Long) {
        viewModel.liteMode {
            // The seat is looked up by orderId inside liteMode; if no seat holds that order,
            // order_has_been_processed is shown and nothing else changes.
            val targetSeatNo =
                viewModel.tableDetail.value?.seatNoVOList?.find { seatNoVO ->
                    seatNoVO.orderId?.toLong() == orderId
                }

            if (targetSeatNo != null) {
                // When another meal type is still active, the row with that id is preselected in
                // the current list before the detail is queried.
                if (currentMealType() != 0) {
                    val outerAdapterData = liteOrderAdapter.data
                    outerAdapterData.indexOfFirst { orderItem ->
                        orderItem.id?.toLong() == orderId
                    }.takeIf { index ->
                        index != -1
                    }?.let { index ->
                        outerAdapterData.forEachIndexed { outerIndex, item ->
                            if (item.isSelected) {
                                item.isSelected = false
                                liteOrderAdapter.notifyItemChanged(outerIndex)
                            }
                        }
                        outerAdapterData[index].isSelected = true
                        liteOrderAdapter.notifyItemChanged(index)
                    }
                }

                viewModel.queryOrderDetail(orderId.toString()) { orderDetail ->
                    val notSelectedPosition =
                        mealTypeAdapter.data.indexOfFirst { mealTypeBean ->
                            mealTypeBean.mealType == 0
                        }

                    mealTypeAdapter.data.forEachIndexed { i, orderGoods ->
                        if (orderGoods.isSelected) {
                            orderGoods.isSelected = false
                            mealTypeAdapter.notifyItemChanged(i)
                        }
                    }
                    mealTypeAdapter.data[notSelectedPosition].isSelected = true
                    mealTypeAdapter.notifyItemChanged(notSelectedPosition)

                    // The seat becomes the tag and current seat, its cart and list are reloaded,
                    // and the button is un-highlighted because an existing order is shown.
                    binding.createTakeAwayTv.tag = targetSeatNo.seatNo
                    liteOrderList(true, targetSeatNo.seatNo)
                    viewModel.getShoppingDetail(targetSeatNo.seatNo, 0)

                    postUnit("refresh_goods_list")

                    viewModel.currentSeatNo.value = targetSeatNo.seatNo
                    setPlaceButtonStyle(binding)
                    initViewOrderDetail(binding, orderDetail, shoppingCartAdapter)
                    postUnit("not_order_update")
                    postMode("update_order_detail", orderDetail)
                }
            } else {
                showToast(R.string.order_has_been_processed)
            }
        }
    }

    private fun openTakeAwayOrder(
        binding: ActivityLightPlaceOrderBinding,
        shoppingCartAdapter: ShoppingCartAdapter,
        orderId: Long,
    ) {
        // Takeaway orders (meal type 1) are fetched with the order id as mealNo; if that id is not
        // in takeawayOrderList, a hint is shown and nothing changes.
        viewModel.getLiteTakeAwayOrder(1, mealNo = orderId.toString()) {
            val targetTakeAway = it.takeawayOrderList.find { takeAwayVO ->
                takeAwayVO.orderId == orderId.toString()
            }

            if (targetTakeAway == null) {
                showToast(R.string.order_has_been_processed)
                return@getLiteTakeAwayOrder
            }

            updateMealTypeCount(it.takeawayOrderCount, 1, it.takeAwayShowRed())
            updateMealTypeCount(it.takeoutOrderCount, 2, it.takeOutShowRed())

            val temporary = it.temporaryLiteOrder()
            binding.createTakeAwayTv.visible()
            binding.createTakeAwayTv.tag = temporary.seatNo
            val listData = it.takeAwayLiteOrder()
            // Only the row whose id matches is marked selected before the list is shown.
            listData.forEach { liteOrder ->
                liteOrder.isSelected = liteOrder.id == orderId.toString()
            }

            binding.shoppingCart.operatorViewPager.setCurrentItem(1, false)
            binding.shoppingCart.operatorViewPager.resetHeight(1)
            clearShoppingCart(shoppingCartAdapter)

            val outerAdapterData = mealTypeAdapter.data
            outerAdapterData.getOrNull(1)?.let { mealTypeBean ->
                outerAdapterData.forEachIndexed { outerIndex, item ->
                    if (item.isSelected) {
                        item.isSelected = false
                        mealTypeAdapter.notifyItemChanged(outerIndex)
                    }
                }
                mealTypeBean.isSelected = true
                mealTypeAdapter.notifyItemChanged(1)
            }
            liteOrderAdapter.setDiffNewData(listData)
            setPlaceButtonStyle(binding)
            binding.seatNoRv.morePostRefresh(200, OpenTakeAwayDemolitionCallback(binding))

            // takeAwayMealNo comes from the order's takeMealNo, not from the row's seatNo.
            viewModel.takeAwayMealNo = targetTakeAway.takeMealNo
            targetTakeAway.orderId?.let { id ->
                viewModel.queryOrderDetail(id)
            }
        }
    }

    private fun openTakeOutOrder(
        binding: ActivityLightPlaceOrderBinding,
        shoppingCartAdapter: ShoppingCartAdapter,
        orderId: Long,
    ) {
        // Mirrors openTakeAwayOrder for delivery, except that a count of 0 falls back to dine-in
        // through mealTypeClick, and the new-order button is hidden instead of tagged.
        viewModel.getLiteTakeAwayOrder(2, mealNo = orderId.toString()) {
            val targetTakeOut = it.takeoutOrderList.find { takeAwayVO ->
                takeAwayVO.orderId == orderId.toString()
            }

            if (targetTakeOut == null) {
                showToast(R.string.order_has_been_processed)
                return@getLiteTakeAwayOrder
            }

            updateMealTypeCount(it.takeawayOrderCount, 1, it.takeAwayShowRed())
            updateMealTypeCount(it.takeoutOrderCount, 2, it.takeOutShowRed())

            if (it.takeoutOrderCount == 0) {
                mealTypeClick(binding, shoppingCartAdapter, mealTypeAdapter.data[0], 0)
                return@getLiteTakeAwayOrder
            }
            val listData = it.takeOutLiteOrder()
            listData.forEach { liteOrder ->
                liteOrder.isSelected = liteOrder.id == orderId.toString()
            }

            binding.createTakeAwayTv.gone()

            binding.shoppingCart.operatorViewPager.setCurrentItem(2, false)
            binding.shoppingCart.operatorViewPager.resetHeight(2)
            clearShoppingCart(shoppingCartAdapter)

            val outerAdapterData = mealTypeAdapter.data
            outerAdapterData.getOrNull(2)?.let { mealTypeBean ->
                outerAdapterData.forEachIndexed { outerIndex, item ->
                    if (item.isSelected) {
                        item.isSelected = false
                        mealTypeAdapter.notifyItemChanged(outerIndex)
                    }
                }
                mealTypeBean.isSelected = true
                mealTypeAdapter.notifyItemChanged(2)
            }
            liteOrderAdapter.setDiffNewData(listData)
            binding.seatNoRv.morePostRefresh(block = OpenTakeOutDemolitionCallback(binding))

            viewModel.takeAwayMealNo = targetTakeOut.takeMealNo
            targetTakeOut.orderId?.let { id ->
                viewModel.queryOrderDetail(id)
            }
        }
    }

    private fun checkAuditInformation(block: () -> Unit) {
        // Without a passing audit status, the block is dropped and the audit information is shown.
        if (UserDataManager.checkAuditStatus()) {
            block()
        } else {
            viewModel.queryInformation(AuditInformationDialog)
        }
    }

    override fun ActivityLightPlaceOrderBinding.historyOrder(
        shoppingCartAdapter: ShoppingCartAdapter,
        orderType: Int,
        cacheKey: String,
    ) {
        // orderType is stored before routing. cacheKey must parse as a Long, since toLong() throws
        // NumberFormatException on other text.
        viewModel.orderType = orderType
        when (orderType) {
            // 堂食
            0 -> {
                openDineOrder(this, cacheKey.toLong())
            }
            // 外带
            1 -> {
                openTakeAwayOrder(this, shoppingCartAdapter, cacheKey.toLong())
            }
            // 外卖
            2 -> {
                openTakeOutOrder(this, shoppingCartAdapter, cacheKey.toLong())
            }
        }
    }

    /**
     * Lock calls go to lockScreenDelegate; lockScreen is also reached from function item type 0
     * and from initLiteOrderView when UserDataManager reports a locked screen.
     */
    override fun initLockScreen(activity: AppCompatActivity, contentView: ViewGroup) {
        lockScreenDelegate.initLockScreen(activity, contentView)
    }

    override fun isScreenLocked(): Boolean = lockScreenDelegate.isScreenLocked()

    override fun lockScreen() {
        lockScreenDelegate.lockScreen()
    }

    override fun unLockScreen() {
        lockScreenDelegate.unLockScreen()
    }

}
