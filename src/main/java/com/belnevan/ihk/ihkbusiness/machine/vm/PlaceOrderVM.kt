/*
 * Holds the ordering screen's state for dine-in tables and take-away or take-out orders, and wraps
 * each server call the screen makes. Each request goes through a base-class helper. Its result is
 * either posted to a MutableLiveData that views observe or handed straight to a caller callback,
 * and some steps also broadcast named events through postUnit, such as "refresh_goods_list" or the
 * cart-operation events. The shared state is the selected table and seat, the take-away order list
 * with its selected entry, the local cart list, the loaded OrderDetail, the member user id and
 * three text maps keyed by cache key. Cart results get the loaded order's goods put in front of
 * them, so queryOrderDetail (or clearOrderDetail) should run before cart requests for the two to
 * match.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belnevan.ihk.common.api.app.StoreApis
import com.belnevan.ihk.common.api.app.TakeOutManageApis
import com.belnevan.ihk.common.model.goods.GoodsDetail
import com.belnevan.ihk.common.model.goods.GoodsType
import com.belnevan.ihk.common.model.order.Diner
import com.belnevan.ihk.common.model.order.OperatorGoods
import com.belnevan.ihk.common.model.order.Order
import com.belnevan.ihk.common.model.order.OrderDetail
import com.belnevan.ihk.common.model.order.ShoppingCartGoods
import com.belnevan.ihk.common.model.order.TakeMeal
import com.belnevan.ihk.common.model.order.selectedGoods
import com.belnevan.ihk.common.model.storefront.DataStatistics
import com.belnevan.ihk.common.model.storefront.SeatNoVO
import com.belnevan.ihk.common.model.storefront.TableDetail
import com.belnevan.ihk.common.model.storefront.TakeAwayOrder
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.common.util.ext.createApis
import com.belnevan.mercer.core.net.BillApi
import com.belnevan.mercer.core.net.MainApis
import com.belnevan.mercer.core.net.OrderCheckApi
import com.belnevan.mercer.core.net.PlaceOrderApi
import com.belnevan.mercer.core.net.StoreFrontApi
import com.belnevan.mercer.core.vm.VModel
import com.belnevan.ihk.common.ext.postUnit
import com.belnevan.ihk.common.model.storefront.Takeaway
import com.belnevan.ihk.common.model.storefront.selectedSeat
import com.belnevan.ihk.common.model.order.OperatorOrderInfo
import com.belnevan.ihk.common.model.order.TakeAwaySubmit
import com.belnevan.ihk.ihkbusiness.machine.help.SystemCache
import java.math.BigDecimal
import com.belnevan.mercer.core.tool.checkCode
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.belnevan.ihk.common.model.order.CancelTakeAway
import com.belnevan.ihk.common.model.order.ChangeOrBackOrder
import com.belnevan.ihk.common.model.light.TagNumberListBean
import com.belnevan.ihk.common.model.member.Member
import com.belnevan.ihk.common.model.member.MemberRefreshShoppingBean
import com.belnevan.ihk.common.model.store.StoreDetail
import com.belnevan.mercer.authenticator.tool.mmkv
import com.belnevan.ihk.common.ext.postMode
import com.belnevan.ihk.common.model.core.AuditInformation
import com.belnevan.ihk.common.model.main.HomeAdvertise
import com.belnevan.ihk.common.model.order.ServiceExpiration
import com.belnevan.ihk.common.util.UpdateUtils
import com.belnevan.mercer.core.extension.showLoadingTask
import com.belnevan.mercer.core.extension.tryLaunch

/**
 * All requests go through helpers inherited from VModel, and queryOrderDetail runs in the scope
 * given by requireLifecycleScope.
 */
class PlaceOrderVM : VModel() {

    /**
     * Null means no member is attached. Several methods overwrite it: memberUserId(), the
     * take-away selection in takeOutOrderList, seat selection in selectRedPoint, getShoppingDetail
     * and assembleShoppingCartList.
     */
    private var memberUserId: Long? = null
    //会员的用户id
    fun memberUserId(memberUserId :Long? = null){
        // A call with no argument resets the id to null, so hasMemberUserId then returns false.
        this.memberUserId = memberUserId
    }
    fun queryMemberUserId():Long?{
        return memberUserId
    }
    fun hasMemberUserId():Boolean{
        return this.memberUserId != null
    }

    /**
     * 购物车 菜品
     */
    val shoppingCartGoods = mutableListOf<OperatorGoods>()
    /**
     * The property already compiles to a JVM getter named getShoppingCartGoods, so this function
     * is renamed on the JVM to avoid a clashing signature; it returns the same mutable list, so
     * edits through it change the cart.
     */
    @JvmName("shoppingCartGoodsOf") fun getShoppingCartGoods() = shoppingCartGoods

    /**
     * 购物车数据变化
     */
    val shoppingCartUpdate = MutableLiveData<Int>()

    /**
     * 当前选座
     */
    val tableDetail = MutableLiveData<TableDetail>()

    /**
     * 当前选中座位号
     */
    val currentSeatNo = MutableLiveData<String>()

    /**
     * 存放多个订单
     */
    private val _takeAwayOrders = MutableLiveData<List<TakeAwayOrder>>()
    /**
     * 当前选择的外带取号
     */
    private var takeAwayMealNo: String = ""

    /**
     * 商品列表
     */
    val _goodsList = MutableLiveData<List<GoodsType>>()

    /**
     * 桌台详情
     */
    private val _tableDetail = MutableLiveData<TableDetail>()

    /**
     * 外卖订单
     */
    private val _takeMeal = MutableLiveData<TakeMeal>()

    /**
     * 当前点开的菜品详情
     */
    private val _goodsDetail = MutableLiveData<Pair<GoodsDetail, Int>>()

    /**
     * 下单提交结果 订单号
     */
    private val _orderSubmitResult = MutableLiveData<Order>()

    /**
     * 组合套餐下单提交结果 购物车数据
     */
    private val _shoppingCartGoods = MutableLiveData<ShoppingCartGoods>()

    private val _demolition = MutableLiveData<SeatNoVO>()

    /**
     * 外卖订单--加菜
     */
    private val _shoppingCartResult = MutableLiveData<ShoppingCartGoods>()

    /**
     * 就餐人数
     */
    private val _dinerNumber = MutableLiveData<Diner>()

    /**
     * 订单详情
     */
    private val _orderDetail = MutableLiveData<OrderDetail>()

    /**
     * 首页统计
     */
    private val _dataStatistics = MutableLiveData<DataStatistics>()
    /**
     * A read-only view of the statistics that checkTableData posts.
     */
    val dataStatistics: LiveData<DataStatistics> = _dataStatistics

    var orderType: Int = 0

    var currentSelectGoodsHash: String? = null

    internal val placeOrderApi by createApis<PlaceOrderApi>()

    private val storeFrontApi by createApis<StoreFrontApi>()

    internal val billApi by createApis<BillApi>()

    private val orderCheckApi by createApis<OrderCheckApi>()

    private val apis by createApis<MainApis>()

    private val storeApi by createApis<StoreApis>()

    private val takeOutManagerApi by createApis<TakeOutManageApis>()


    /**
     * 缓存备注信息，key为缓存key，value为备注信息
     */
    private val remarkMap = hashMapOf<String, String>()


    /**
     * 缓存备注信息，key为缓存key，value为填写信息
     */
    private val informationMap = hashMapOf<String, String>()

    /**
     * 缓存备注信息，key为缓存key，value为取餐时间
     */
    private val mealTimeMap = hashMapOf<String, String>()

    /**
     * The three maps are keyed by the cart's cache key, from dinerCacheKey or takeAwayCacheKey, so
     * each pending order keeps its own remark, filled-in text and meal time; setting a key again
     * overwrites it, and the getters return null for keys never set.
     */
    fun setRemark(cacheKey: String, value: String) {
        remarkMap[cacheKey] = value
    }

    fun getRemark(cacheKey: String): String? {
        return remarkMap[cacheKey]
    }

    fun setInformation(cacheKey: String, value: String) {
        informationMap[cacheKey] = value
    }

    fun getInformation(cacheKey: String): String? {
        return informationMap[cacheKey]
    }

    fun setMealTime(cacheKey: String, value: String) {
        mealTimeMap[cacheKey] = value
    }

    fun getMealTime(cacheKey: String): String? {
        return mealTimeMap[cacheKey]
    }

    /**
     * Empties all three maps for every key at once, not just for the current order.
     */
    fun clearTakeAwayMessage() {
        remarkMap.clear()
        informationMap.clear()
        mealTimeMap.clear()
    }


    /**
     * 获取临时菜品
     * null -> 未找到
     */
    fun temporaryGoods(): OperatorGoods? {
        // Matches the first item with goodsStatus 1, or with goodsType 1 and an empty goodsList;
        // goods taken from server cart results are set to status 2 elsewhere, so they only match
        // through the second test.
        return shoppingCartGoods.firstOrNull { it.goodsStatus == 1 || (it.goodsType == 1 && it.goodsList.isEmpty()) }
    }

    /**
     * 更新外带购物车数据
     * block 接收旧的外带List的size
     * return 新的外带List的size
     */
    fun updateShoppingCartGoods(goodsList: List<OperatorGoods>, block: (Int) -> Unit): Int {
        // The list is cleared before block runs, so block sees an empty list with the old count,
        // e.g. 3. The new items are added afterwards and their count is returned, e.g. 5, so a
        // caller can report a removal of 3 and then an insertion of 5.
        val oldSize = shoppingCartGoods.size
        shoppingCartGoods.clear()
        block.invoke(oldSize)
        shoppingCartGoods.addAll(goodsList)
        return goodsList.size
    }

    /**
     * get current select goods and position
     */
    fun currentSelectedGoods(): Pair<OperatorGoods, Int>? {
        return shoppingCartGoods.selectedGoods()
    }

    /**
     * update shopping cart
     */
    fun updateShoppingCart(updateType: Int) {
        // postValue may be called from any thread, but several posts made before the main thread
        // handles them reach observers only as the last value.
        shoppingCartUpdate.postValue(updateType)
    }

    /**
     * 获取当前餐桌信息
     */
    fun obtainTableDetail(): TableDetail? {
        // Reads the public tableDetail field, which callers set; the fetch methods post to the
        // separate LiveData returned by tableDetail().
        return tableDetail.value
    }

    /**
     * 获取当前座位信息
     */
    fun currentSeatNoVo(): SeatNoVO? {
        // Returns null when no table is set, no seat number is set or no seat in the table has
        // that number.
        val seatNo = currentSeatNo.value
        return obtainTableDetail()?.seatNoVOList?.find { it.seatNo == seatNo }
    }

    /**
     * 获取当前选择的座位的cacheKey
     */
    fun dinerCacheKey(): String {
        // Every miss gives "": a null or empty seat number, no table, no matching seat, or a
        // matching seat with a null cacheKey.
        return currentSeatNo.value?.let { seatNo ->
            if (seatNo.isEmpty()) {
                ""
            } else {
                obtainTableDetail()
                    ?.seatNoVOList?.find { it.seatNo == seatNo }?.cacheKey ?: ""
            }
        } ?: ""
    }

    /**
     * -1 means no order: it covers an empty seat number, no table, no matching seat and a seat
     * without an orderId.
     */
    fun dinerOrderId(): Long {

        val seatNo = currentSeatNo.value

        if (seatNo.isNullOrEmpty()) return -1

        return obtainTableDetail()
            ?.seatNoVOList
            ?.find { it.seatNo == seatNo }
            ?.orderId
            ?.toLong()
            ?: -1
    }

    /**
     * 获取当前选择的座位的号
     */
    fun dinerSeatNo(): String {

        // Returns the seat number only when the current table lists that seat, so a number left
        // over from another table gives "".
        val seatNo = currentSeatNo.value
        if (seatNo.isNullOrEmpty()) {
            return ""
        }

        return obtainTableDetail()
            ?.seatNoVOList?.find { it.seatNo == seatNo }?.seatNo ?: ""
    }

    /**
     * 合台
     */
    fun isDemolition(tableDetail: TableDetail): Boolean {
        // True when any one test holds. For example, seatCount 4 and personCount 4 gives true even
        // when workStatus, groupDesk and subscribe fail their own tests.
        return (tableDetail.workStatus == 0
                || tableDetail.groupDesk == 0
                || tableDetail.subscribe == 1
                || tableDetail.personCount >= tableDetail.seatCount)
    }

    /**
     * 获取当前存在的order
     */
    private fun obtainTakeAway(): List<TakeAwayOrder>? {
        // Null until the first post. Because the list is set with postValue, a read straight after
        // a post can still return the previous list.
        return _takeAwayOrders.value
    }

    /**
     * 外带订单
     */
    fun takeAwayOrder(): LiveData<List<TakeAwayOrder>> {
        return _takeAwayOrders
    }

    /**
     * 设置取餐号
     */
    fun setTakeAwayMealNo(mealNo: String) {
        this.takeAwayMealNo = mealNo
    }

    /**
     * 获取当前的外带cacheKey
     * 精简模式返回设置的取餐号
     * 否则返回选中订单的取餐号
     */
    fun takeAwayCacheKey(): String {
        // In lite mode the number comes from setTakeAwayMealNo whatever the list holds; otherwise
        // it is the selected order's takeMealNo, or "" when the list is not loaded or nothing is
        // selected.
        val list = obtainTakeAway()
        val order = list?.firstOrNull { it.isSelected }
        return if (UserDataManager.isLiteMode()) {
            takeAwayMealNo
        } else {
            order?.takeMealNo ?: ""
        }
    }

    /**
     * 获取当前的外带orderId
     * 未选中订单时返回空字符串
     */
    fun takeAwayOrderId(): String? {
        // Both a missing list and a missing selection give "", so callers cannot tell the two
        // apart.
        val orders = obtainTakeAway() ?: return ""
        val order = orders.firstOrNull { it.isSelected } ?: return ""
        return order.orderId
    }

    /**
     * refresh take_away order
     *
     * 获取外带取餐号列表
     */
    fun getTakeAwayOrder(mealNo: String = "", orderType: Int, orderId: String? = null) {
        // Calls takeOutOrderList with isSelect left false.
        noLoadingApiRequest(block = { storeFrontApi.selfPickup() }) { takeaway ->

            if (takeaway != null) { // 有数据
                takeaway.takeOutOrderList(orderType, mealNo, orderId)
            } else {
                // An empty result clears the observed order list instead of leaving the old orders
                // on screen.
                _takeAwayOrders.postValue(mutableListOf())
            }
        }
    }

    /**
     * Unlike getTakeAwayOrder, a null result posts nothing and skips block, so observers keep the
     * previous list.
     */
    fun getLiteTakeAwayOrder(
        orderType: Int? = null,
        mealNo: String = "",
        orderId: String? = null,
        isSelect: Boolean = false,
        block: (Takeaway) -> Unit
    ) {
        noLoadingApiRequest(block = {
            storeFrontApi.selfPickup()
        }, each = {
            it?.run {
                // addOrderType runs on the response before the list is filtered for selection and
                // posted.
                addOrderType()
                takeOutOrderList(orderType, mealNo, orderId, isSelect)
                block(it)
            }
        })
    }

    // orderType 1 selects a take-away order and refreshes the goods list for its member, 2 selects a take-out order
    private fun Takeaway.takeOutOrderList(
        orderType: Int? = null,
        mealNo: String = "",
        orderId: String? = null,
        isSelect: Boolean = false
    ) {
        // Any orderType other than 1 or 2, including null, leaves the selection, the member id and
        // the posted list unchanged.
        if (orderType == 1) {
            selectedTakeAway(mealNo, orderId, isSelect)
            // Read after selectedTakeAway so it reflects the new selection; with no selected order
            // the member id becomes null.
            memberUserId(takeawayOrderList.firstOrNull { it.isSelected }?.memberUserId)
            // The goods-list refresh event is sent before the order list is posted, so its handler
            // can see the new member id but not yet the new list.
            postUnit("refresh_goods_list")
            _takeAwayOrders.postValue(takeawayOrderList)
        } else if (orderType == 2) {
            // This branch does not touch the member id or send the goods-list refresh event.
            selectedTakeOut(mealNo, orderId)
            _takeAwayOrders.postValue(takeoutOrderList)
        }
    }

    fun goodsList(): LiveData<List<GoodsType>> = _goodsList

    //获取商品列表
    fun getGoodsList(
        type: Int,
        memberUserId: Long? = null,
        block: (List<GoodsType>) -> Unit = {}
    ) {
        // A null result posts nothing and skips block; block runs right after the post, so
        // observers may not have received the list yet.
        noLoadingApiRequest(block = { placeOrderApi.goodsList(type, memberUserId) }, each = {
            it?.let { list ->
                _goodsList.postValue(list)
                block(list)
            }
        })
    }

    fun tableDetail(): LiveData<TableDetail> = _tableDetail

    fun tableDetail(seatId: Long, seatNo: String? = null, orderId: String? = null, showSelect: Boolean = true) {
        // The selection is marked before posting, so observers never see an unmarked table; a null
        // result is posted as null, so observers must handle it.
        noLoadingApiRequest(block = { placeOrderApi.tableDetail(seatId) }, each = { data ->
            data?.let { selectRedPoint(it, orderId, seatNo, showSelect) }
            _tableDetail.postValue(data)
        })
    }

    private fun selectRedPoint(data: TableDetail, orderId: String? = null, seatNo: String? = null, showSelect: Boolean = true) {
        data.apply {
            // Each seat gets the table's futurePay before selection, so seat views need not
            // consult the table.
            seatNoVOList.forEach { it.futurePay = data.futurePay }
            val selectableList = seatNoVOList
            if (UserDataManager.isLiteMode()) {
                // In lite mode only seats that already have an order are selectable
                with(selectableList) {
                    // vo is the first seat with no order, and the filtered list holds only seats
                    // that have one.
                    val vo = firstOrNull { it.notOrderId() }
                    val filter = filter { !it.notOrderId() }
                    // When the requested seat number equals that first order-less seat's cacheKey,
                    // an empty seat number is passed in its place.
                    if (vo?.cacheKey == seatNo) {
                        filter.selectedSeat("", orderId, showSelect)
                    } else {
                        filter.selectedSeat(seatNo, orderId, showSelect)
                    }
                }
            } else {
                selectableList.selectedSeat(seatNo, orderId, showSelect)
            }
        }
        // In non-lite mode the first selected seat updates the member id and triggers a goods-list
        // refresh; when no seat is selected neither happens, so the previous member id stays.
        data.seatNoVOList.firstOrNull { it.isSelected }?.apply {
            if (!UserDataManager.isLiteMode()) {
                memberUserId(memberUserId)
                postUnit("refresh_goods_list")
            }
        }
    }
    /**
     * Uses the default selection arguments (no seat number, no order id, showSelect true) and
     * returns the table only through block, without posting it.
     */
    fun liteTableDetail(seatId: Long, block: (TableDetail) -> Unit) {
        apiRequest(block = { placeOrderApi.tableDetail(seatId) }, each = { data ->
            data?.apply {
                selectRedPoint(this)
                block(this)
            }
        })
    }

    /**
     * Returns the raw table with no selection marking and posts nothing; a null result skips
     * block.
     */
    fun tableDetail(seatId: Long, block: (TableDetail) -> Unit) {
        apiRequest(block = { placeOrderApi.tableDetail(seatId) }, each = { data ->
            data?.apply {
                block(this)
            }
        })
    }

    // The requests for take-away meals, goods details, dine-in and take-away orders, and shopping-cart
    // operations, together with the live data that carries their results.
    fun takeMeal(): LiveData<TakeMeal> = _takeMeal

    /**
     * A null server message reaches error as "", and a null result posts nothing.
     */
    fun takeAwayMeal(
        error: (Int, String) -> Unit = { _, _ -> },
    ) {
        noLoadingApiRequest(
            block = { placeOrderApi.takeAwayMealNo() },
            error = { code, msg ->
                error(code, msg.orEmpty())
            },
            each = {
                it?.let {
                    _takeMeal.postValue(it)
                }
            }
        )
    }

    fun goodsDetail(): LiveData<Pair<GoodsDetail, Int>> = _goodsDetail

    /**
     * Posts the detail paired with the caller's type and stores it in SystemCache before block
     * runs.
     */
    fun getGoodsDetail(
        goodsId: Long,
        type: Int,
        source: Int = 0,
        block: (GoodsDetail) -> Unit = {}
    ) {
        noLoadingApiRequest(
            block = { placeOrderApi.goodsDetail(goodsId, source) },
            each = {
                it?.let {
                    // type travels with the detail so observers can tell which flow opened it; the
                    // server request only uses goodsId and source.
                    _goodsDetail.postValue(it to type)
                    SystemCache.cacheGoodsDetail(it)
                    block(it)
                }
            }
        )
    }

    /**
     * Neither posts nor caches. A call with goodsId, one Int and a trailing block resolves to this
     * overload, because it leaves no default unused, so that Int is read as source and not as
     * type.
     */
    fun getGoodsDetail(
        goodsId: Long,
        source: Int = 0,
        block: (GoodsDetail) -> Unit
    ) {
        noLoadingApiRequest(
            block = { placeOrderApi.goodsDetail(goodsId, source) },
            each = {
                it?.let {
                    block(it)
                }
            }
        )
    }

    fun orderResult(): LiveData<Order> = _orderSubmitResult

    /**
     * The result reaches only block, which may suspend; a null order skips it.
     */
    fun dineOrder(
        shoppingKey: String,
        remark: String,
        submitType: Int,
        error: (Int, String) -> Unit,
        block: suspend (Order) -> Unit
    ) {
        // The fourth argument to dineInOrder is always 1 here.
        apiRequest(
            block = {
                placeOrderApi.dineInOrder(
                    shoppingKey,
                    remark,
                    submitType,
                    1
                )
            },
            error = { code, msg ->
                error(code, msg.orEmpty())
            },
            each = {
                it?.let { order ->
                    block(order)
                }
            }
        )
    }

    fun takeAwayOrderSubmit(
        takeAwaySubmit: TakeAwaySubmit,
        error: (Int, String) -> Unit,
        block: (Order) -> Unit
    ) {
        apiRequest(
            block = { placeOrderApi.takeAwayOrder(takeAwaySubmit) },
            error = { code, msg ->
                error(code, msg.orEmpty())
            },
            each = {
                it?.let { order ->
                    block(order)
                }
            }
        )
    }

    fun operatorShoppingCartResult(): LiveData<ShoppingCartGoods> = _shoppingCartGoods

    /**
     * The default operatorType -1 matches no branch in addShoppingCard, so no cart event is sent.
     */
    fun operatorShoppingCart(
        goodsInfo: OperatorOrderInfo,
        operatorType: Int = -1,
        error: (Int, String) -> Unit,
        block: () -> Unit = {},
    ) {
        noLoadingApiRequest(
            block = { placeOrderApi.operatorShoppingCart(goodsInfo) },
            error = { code, msg ->
                error(code, msg.orEmpty())
            },
            each = {
                it?.let {
                    // block runs after the cart has been posted and its event sent.
                    addShoppingCard(it, operatorType)
                    block()
                }
            }
        )
    }

    /**
     * Shopping cart.
     *
     * @param result shoppingCartGoods
     * @param operatorType operatorType
     */
    private fun addShoppingCard(result: ShoppingCartGoods, operatorType: Int) {
        // The response goods are set to status 2 before the order's goods are put in front, so the
        // order goods keep their own status. For example, 2 order items and 3 cart items give 5
        // entries, the first 2 from the order.
        obtainOrder()?.let {
            val allGoodsList = it.allGoodsList()

            // Set status 2 on every goods item.
            result.goodsList.forEach { goods -> goods.goodsStatus = 2 }

            // Put the current order's goods at the front of the list.
            result.goodsList.addAll(0, allGoodsList)
            _shoppingCartGoods.postValue(result)
        } ?: let {
            // With no loaded order only the response goods are marked and posted.
            result.goodsList.forEach { goods -> goods.goodsStatus = 2 }
            _shoppingCartGoods.postValue(result)
        }

        // 0, 3 and 4 each send their own event; any other type sends none.
        when (operatorType) {
            0 -> postUnit("delete_shopping_cart_goods")
            3 -> {
                postUnit("add_shopping_cart_spec")
            }
            4 -> {
                postUnit("add_shopping_cart_combo")
            }
        }
    }

    /**
     * Demolition.
     *
     * @return LiveData<SeatNoVO>
     */
    fun demolition(): LiveData<SeatNoVO> {
        return _demolition
    }

    /**
     * Demolition.
     *
     * @param seatId seat id
     */
    fun demolition(seatId: Long) {
        // A null result returns early and posts nothing.
        apiRequest(block = {
            placeOrderApi.demolition(seatId)
        }) {
            it ?: return@apiRequest
            _demolition.postValue(it)
        }
    }

    /**
     * Shopping cart rsp.
     *
     * @return LiveData<ShoppingCartGoods>
     */
    fun shoppingCartResult(): LiveData<ShoppingCartGoods> {
        return _shoppingCartResult
    }

    /**
     * Shopping tag num.
     *
     * @return String?
     */
    fun shoppingTagNum(): String? {
        // These read the last applied cart result, so they give null (or zero below) before the
        // first result, after a null result, or just after a post the main thread has not yet
        // applied.
        return _shoppingCartResult.value?.tagNum
    }

    /**
     * Shopping member id.
     *
     * @return Long?
     */
    fun shoppingMemberId(): Long? {
        return _shoppingCartResult.value?.memberUserId
    }

    /**
     * Add goods total amount.
     *
     * @return BigDecimal
     */
    fun addGoodsTotalAmount(): BigDecimal {
        // BigDecimal.ZERO stands in when there is no cart result.
        return _shoppingCartResult.value?.addGoodsTotalAmount() ?: BigDecimal.ZERO
    }

    /**
     * Get shopping detail.
     *
     * @return Unit
     */
    fun getShoppingDetail(
        shoppingKey: String,
        orderType: Int,
        block: (ShoppingCartGoods?) -> Unit = {}
    ) {
        // Runs on every outcome passed to this callback, with the result possibly null, and block
        // gets that same result.
        noLoadingApiRequest(block = {
            placeOrderApi.getShoppingDetail(shoppingKey, orderType)
        }) {
            // Set before assembly so a null result clears the member id; a non-null result sets it
            // again inside assembleShoppingCartList.
            memberUserId = it?.memberUserId
            assembleShoppingCartList(it)
            block(it)
        }
    }

    /**
     * Assemble shopping cart list.
     */
    internal fun assembleShoppingCartList(shoppingCartGoods: ShoppingCartGoods?) {
        // A null cart is posted as null so observers clear the cart, and none of the steps below
        // run.
        shoppingCartGoods ?: let {
            _shoppingCartResult.postValue(shoppingCartGoods)
            return
        }

        // Set status 2 on every goods item.
        shoppingCartGoods.goodsList.forEach { goods -> goods.goodsStatus = 2 }
        // The member id follows the cart that was last assembled, overwriting any seat or order
        // selection.
        memberUserId(shoppingCartGoods.memberUserId)
        // Prepends nothing once clearOrderDetail has run, since obtainOrder then returns null.
        obtainOrder()?.let {
            shoppingCartGoods.goodsList.addAll(0, it.allGoodsList())
        }
        _shoppingCartResult.postValue(shoppingCartGoods)
    }

    /**
     * Edit diner number.
     */
    fun editDinerNumber(
        personCount: Int,
        cacheKey: String,
        block: (Boolean, Int) -> Unit
    ) {
        // block always gets true and the requested count, not a value read from the response.
        noLoadingApiRequest(block = {
            placeOrderApi.editDinerNumber(personCount, cacheKey)
        }) {
            block(true, personCount)
        }
    }

    /**
     * Diner number.
     *
     * @return LiveData<Diner>
     */
    fun dinerNumber(): LiveData<Diner> = _dinerNumber

    /**
     * Query diner number.
     */
    fun queryDinerNumber(cacheKey: String, block: () -> Unit = {}) {
        // block is called only from the two-argument lambda passed second; the success path just
        // posts the diner and does not call block.
        noLoadingApiRequest(false, { _, _ ->
            block()
        }, {
            placeOrderApi.queryDinerNumber(cacheKey)
        }, {
            it?.let {
                _dinerNumber.postValue(it)
            }
        })
    }

    /**
     * Obtain order.
     *
     * @return OrderDetail?
     */
    fun obtainOrder(): OrderDetail? = _orderDetail.value

    /**
     * Order detail.
     *
     * @return LiveData<OrderDetail>
     */
    fun orderDetail(): LiveData<OrderDetail> = _orderDetail

    /**
     * Clear order detail.
     */
    fun clearOrderDetail() {
        // Uses setValue, so it must run on the main thread, and the value is cleared at once;
        // later cart results get no order goods in front.
        _orderDetail.value = null
        shoppingCartGoods.clear()
    }

    //查询订单详情
    fun queryOrderDetail(orderId: String, block: (OrderDetail) -> Unit = {}) {
        // Only a non-null result is processed; otherwise nothing is posted and block is not
        // called.
        flow {
            emit(placeOrderApi.queryOrderDetail(orderId))
        }
            .checkCode()
            .onEach {
                // The response timestamp is copied onto the order so views can use the server time
                // with it.
                if(it.result != null){
                    it.result!!.timestamp = it.timestamp
                    // 遍历商品规则ID
                    it.result!!.goodsList.forEach { goods ->
                        if (!goods.ruleList.isNullOrEmpty()) {
                            // Goods whose rule list is null or empty keep their existing
                            // ruleIdList.
                            goods.ruleIdList = goods.ruleList!!.map { it.ruleId }.toMutableList()
                        }
                    }
                    
                    _orderDetail.postValue(it.result)
                    // block runs 200 ms after the post, so by then the posted detail has usually
                    // reached obtainOrder; the wait is not a guarantee.
                    delay(200)
                    block(it.result!!)
                }
            }.handleThrowable { loadingEvent(false) }
            .launchIn(requireLifecycleScope())
    }

    /**
     * 清除空座号
     * @param seatId 座号id
     */
    fun clearEmptySeatNo(
            seatId: Long,
            block: () -> Unit
    ) {
        // These calls pass an empty error handler, so nothing here reports a failure, and block
        // runs only from the success path.
        apiRequestResult(false, { _, _ -> }, {
            placeOrderApi.clearEmptySeatNo(seatId)
        }, { block() })
    }
    /**
     * 按缓存key清除座号
     * @param cacheKey 缓存key
     */
    fun clearSeatNoByCacheKey(
            cacheKey: String,
            block: () -> Unit
    ) {
        apiRequestResult(true, { _, _ -> }, {
            placeOrderApi.clearSeatNoByCacheKey(cacheKey)
        }, { block() })
    }

    /**
     * 清除空取餐号（男女号）
     * @param clearPickupNumType 清除取餐号类型
     * @param pickupNum 取餐号
     */
    fun clearMaleNo(
            clearPickupNumType: Int,
            pickupNum: String? = null,
            block: () -> Unit = {}
    ) {
        apiRequestResult(false, { _, _ -> }, {
            placeOrderApi.clearMaleNo(clearPickupNumType = clearPickupNumType, pickupNum = pickupNum)
        }, { block() })
    }

    /**
     * This has no callback, so callers get no signal when it finishes.
     */
    fun printSeatOrder(orderDetailId: Long) {
        apiRequestResult(true, { _, _ -> }, {
            placeOrderApi.printSeatOrder(orderDetailId)
        }, { })
    }

    /**
     * deleteOrder and cancelOrder give no failure signal either; block defaults to doing nothing.
     */
    fun deleteOrder(id: Long, block: () -> Unit = {}) {
        apiRequestResult(true, { _, _ -> }, {
            placeOrderApi.deleteOrder(id)
        }, { block() })
    }

    fun cancelOrder(id: Long, block: () -> Unit = {}) {
        apiRequestResult(true, { _, _ -> }, {
            placeOrderApi.cancelOrder(id)
        }, { block() })
    }

    /**
     * 取消西餐子单
     * @param id 子单id
     */
    fun cancelChildOrder(id: Long , block: () -> Unit) {
        apiRequestResult(true, { _, _ -> }, {
            placeOrderApi.cancelChildOrder(id)
        }, { block() })
    }
    /**
     * 补单退单生成新订单号
     * @param orderId 老订单id
     * @param orderNo 老订单号
     */
    fun changeBack(orderId: Long, orderNo: String, block: () -> Unit) {
        apiRequestResult(true, { _, _ -> }, {
            placeOrderApi.changeBack(orderId, orderNo)
        }, { block() })
    }

    /*
     * Each method below wraps one API call in apiRequestResult; callers learn of the result only through
     * block where one is given.
     */
    fun openCashBox(busId: Long, seatId: Long?) {
        // openCashBoxResult takes seatId first and busId second, the reverse of this method's
        // parameter order, and nothing is reported back.
        apiRequestResult(
            block = { openCashBoxResult(seatId, busId) },
            each = { }
        )
    }

    fun orderFinish(id: Long, block: () -> Unit) {
        apiRequestResult(
            block = { placeOrderApi.orderFinish(id) },
            each = { block() }
        )
    }

    fun takeMeal(id: Long, block: () -> Unit) {
        apiRequestResult(
            block = { placeOrderApi.takeMeal(id) },
            each = { block() }
        )
    }

    fun takeAwayCancel(takeAwayCancel: CancelTakeAway, block: () -> Unit) {
        apiRequestResult(
            block = { placeOrderApi.takeAwayCancel(takeAwayCancel) },
            each = { block() }
        )
    }

    fun takeOutConfirm(orderId: Long, takeOutType: Int, isPrint: Int, block: () -> Unit) {
        apiRequestResult(
            block = { placeOrderApi.takeOutConfirmOrder(orderId, takeOutType, isPrint) },
            each = { block() }
        )
    }

    fun takeOutCancel(orderId: Long, block: () -> Unit) {
        apiRequestResult(
            block = { placeOrderApi.takeOutCancel(orderId) },
            each = { block() }
        )
    }

    fun takeOutTakeMeal(orderId: Long, block: () -> Unit) {
        apiRequestResult(
            block = { placeOrderApi.takeOutTakeMeal(orderId) },
            each = { block() }
        )
    }

    fun takeOutCompleted(orderId: Long, block: () -> Unit) {
        apiRequestResult(
            block = { placeOrderApi.takeOutCompleted(orderId) },
            each = { block() }
        )
    }

    /**
     * error gets the server code, the message with null turned into an empty string, and the
     * order id, as block does; the callers reload that order.
     */
    fun changeGoods(
        changeOrBackOrder: ChangeOrBackOrder,
        error: (Int, String, String) -> Unit,
        block: (String) -> Unit
    ) {
        // Both callbacks get the order id as a string, taken from the request rather than the
        // response.
        noLoadingApiRequest(
            error = { code, msg -> error(code, msg.orEmpty(), changeOrBackOrder.orderId.toString()) },
            block = { placeOrderApi.updateMenu(changeOrBackOrder) },
            each = { block(changeOrBackOrder.orderId.toString()) }
        )
    }

    fun printCheckOrder(orderId: Long, areaId: Int? = null) {
        apiRequestResult(
            block = { orderCheckApi.requestPrintCheckPaper(orderId, areaId) },
            each = { }
        )
    }

    fun printTakeOutSticker(orderId: Long) {
        apiRequestResult(
            block = { placeOrderApi.printTakeOut(orderId) },
            each = { }
        )
    }

    /**
     * Failures are shown with toastError, and block runs only on success.
     */
    fun updatePrintStatus(orderId: Long, isPrint: Int, block: () -> Unit) {
        apiRequestResult(
            showProgress = true,
            request = { placeOrderApi.updatePrintStatus(orderId, isPrint) }
        ) {
            onSuccess {
                block()
            }
            onFailure {
                toastError(it)
            }
        }
    }

    /**
     * Success shows a fixed toast, and the caller gets no callback.
     */
    fun printTakeAwaySticker(orderId: Long) {

        apiRequestResult(request = { placeOrderApi.printTakeAwaySticker(orderId) }) {
            onSuccess {
                toastSuccess(message = "打印外卖贴成功")
            }
            onFailure {
                toastError(it)
            }
        }
    }

    fun queryStoreDetail(block: (StoreDetail) -> Unit) {
        // With no business id no request is made and block never runs.
        UserDataManager.getBusinessId()?.let {
            apiRequest(block = { takeOutManagerApi.requestStoreDetail(businessId = it) }) {
                handleNetCallback(it) {
                    block(it)
                }
            }
        }
    }

    fun changeBusinessDelivery(orderId: Long, isPrint: Int, block: () -> Unit) {
        apiRequest(block = { placeOrderApi.changeDeliveryType(orderId, isPrint) }) {
            handleNetCallback(it) {
                block()
            }
        }
    }

    fun takeOutChangeBack(orderId: Long, block: () -> Unit) {
        apiRequest(block = { placeOrderApi.takeOutChangeBack(orderId) }) {
            handleNetCallback(it) {
                block()
            }
        }
    }

    fun memberRefreshShopping(
        refreshBean: MemberRefreshShoppingBean,
        block: (ShoppingCartGoods?) -> Unit = {

        }
    ) {
        // The caller's callback runs before the refreshed cart is assembled as getShoppingDetail does.
        apiRequest(block = { placeOrderApi.memberRefreshShopping(refreshBean) }, each = MemberRefreshShoppingAction(block, this))
    }

    fun queryMember(memberNo: String, block: (List<Member>) -> Unit) {
        apiRequest(
            false,
            errorHandler = {
                return@apiRequest ErrorDispatcher.ErrorHandleResult.Toast(
                    type = ToastType.DANGER,
                    content = it.errorMsg
                )
            },
            request = { placeOrderApi.queryMember(memberNo = memberNo) }) {
            onSuccess {
                block(it)
            }
            onFailure {
                toastError(it)
            }
        }
    }

    fun refreshGoodsListAndShoppingCart(
        shoppingKey: String,
        userId: Long,
        operatorGoods: OperatorGoods?
    ) {
        // The steps run in sequence: goods list for the member, then the member cart refresh, then
        // the cart update with that list. A null goods list stops the chain before the cart
        // refresh.
        getGoodsList(1, userId) { list ->
            memberRefreshShopping(MemberRefreshShoppingBean(shoppingKey, 1, userId)) {
                ShoppingCartGoodsUpdater(list, operatorGoods)(it)
            }
        }

    }

    fun liteMode(block: (seatId: Long) -> Unit) {
        // The seat id is read from the "light_model" MMKV store under "light_seat_id", and -1
        // means none is stored.
        val mmkv = mmkv("light_model")
        val value = mmkv.getLong("light_seat_id", -1)
        // Fetching requires a business id, since getBusinessId()!! throws when it is null.
        if (value == -1L) {
            apiRequest(
                block = { placeOrderApi.liteMode(UserDataManager.getBusinessId()!!) },
                each = LiteModeAction(block)
            )
        } else {
            // A stored id calls block at once, on the caller's thread, with no request.
            block(value)
        }


    }

    fun queryTagNumber(pageNum: Int, pageSize: Int, block: (TagNumberListBean) -> Unit) {
        apiRequest(block = {placeOrderApi.getTagNumberList(pageNum, pageSize)}) {
            handleNetCallback(it) {
                block(it)
            }
        }
    }

    /**
     * 检查版本更新
     */
    fun checkNewVersion() {
        // A failed response or a null version ends the task silently.
        showLoadingTask {
            val result = apis.checkVersion(serviceType = 2)
            if (result.failure()) return@showLoadingTask
            val version = result.result ?: return@showLoadingTask
            val shouldUpdateVersion = UpdateUtils.shouldUpdateVersion(version.versionName)
            // The flag is posted both ways, so listeners also learn when no update is needed.
            MainViewModel.postShouldUpdateVersion(shouldUpdateVersion)
            if (shouldUpdateVersion) {
                postMode("upgrade_version", version)
            }
        }
    }

    fun checkTableData() {
        // A null result posts nothing, so the previous statistics stay.
        tryLaunch(false) {
            apis.checkTableData().result?.let {
                _dataStatistics.postValue(it)
            }
        }
    }

    fun editPersonCount(orderId: Long, count: Int, block: (number: Int) -> Unit) {
        // block gets the requested count, not a value from the response.
        noLoadingApiRequest(
            block = { placeOrderApi.editPersonCount(orderId, count) },
            each = { block(count) }
        )
    }

    fun editTagNumber(orderId: Long, tagNumber: Long?, block: () -> Unit) {
        apiRequest(
            block = { placeOrderApi.editOrderTagNumber(orderId, tagNumber) },
            each = { block() }
        )
    }

    fun queryInformation(block: (AuditInformation) -> Unit) {
        apiRequest(
            block = { storeFrontApi.queryInformation() },
            each = { block(it) }
        )
    }

    fun serviceExpiration(success: (ServiceExpiration) -> Unit) {
        // A null result skips success.
        apiRequest(
            block = { storeFrontApi.serviceExpiration() },
            each = { it?.let(success) }
        )
    }

    fun clickServiceExpiration(success: () -> Unit) {
        apiRequest(
            block = { storeFrontApi.clickServiceExpiration() },
            each = { success() }
        )
    }

    /**
     * UserDataManager.businessId must be set before this is called. The store's closing time is
     * kept before the callback runs.
     */
    fun queryStoreStatus(block: () -> Unit) {
        noLoadingApiRequest(
            block = {
                storeFrontApi.queryStoreInfo(UserDataManager.getBusinessId()!!)
            },
            each = { StoreStatusCallback(block)(it) }
        )
    }


    /**
     * 请求第三方链接
     */
    fun requestThirdPartyDelivery(block: (url: String) -> Unit) {
        apiRequest(
            block = { storeApi.requestAppletUrl(1) },
            each = { block(it) }
        )
    }

    fun homeAdvertise(block: (HomeAdvertise) -> Unit) {
        apiRequest(
            block = { apis.headAppAdQuery() },
            each = { block(it) }
        )
    }

}

/**
 * The meal number set in the assignment form; only the view model itself reads it.
 */
var PlaceOrderVM.takeAwayMealNo: String
    /**
     * Reading the property is a compile error at ERROR deprecation level and throws if reached
     * anyway; writing it forwards to setTakeAwayMealNo, which sets what takeAwayCacheKey returns
     * in lite mode.
     */
    @Deprecated("write-only", level = DeprecationLevel.ERROR) get() = throw UnsupportedOperationException()
    set(value) = setTakeAwayMealNo(value)
