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
import com.belnevan.mercer.core.net.BillApi
import com.belnevan.mercer.core.net.MainApis
import com.belnevan.mercer.core.net.OrderCheckApi
import com.belnevan.mercer.core.net.PlaceOrderApi
import com.belnevan.mercer.core.net.StoreFrontApi
import com.belnevan.mercer.core.vm.VModel

class PlaceOrderVM : VModel() {

    private var memberUserId: Long? = null
    //会员的用户id
    fun memberUserId(memberUserId :Long? = null){
        // A null value means no member is attached. hasMemberUserId relies on this.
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
    val dataStatistics: LiveData<DataStatistics> = _dataStatistics

    var orderType: Int = 0

    var currentSelectGoodsHash: String? = null

    private val placeOrderApi by createApis<PlaceOrderApi>()

    private val storeFrontApi by createApis<StoreFrontApi>()

    private val billApi by createApis<BillApi>()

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
     * The cache key is used as given. Writing again with the same key replaces the earlier remark.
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
     * Clears every cached remark, information and meal time, for all cache keys, not just the
     * current one.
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
        // Returns the first cart item with goodsStatus 1, or with goodsType 1 and no sub-goods.
        // Later matches are ignored, and an empty cart gives null.
        return shoppingCartGoods.firstOrNull { it.goodsStatus == 1 || (it.goodsType == 1 && it.goodsList.isEmpty()) }
    }

    /**
     * 更新外带购物车数据
     * block 接收旧的外带List的size
     * return 新的外带List的size
     */
    fun updateShoppingCartGoods(goodsList: MutableList<OperatorGoods>, block: (Int) -> Unit): Int {
        // The cart is emptied before the callback runs, so the callback sees an empty list but
        // gets the old size. The new goods are added only after it returns. For example, going
        // from 3 items to 5 calls block(3) and returns 5.
        val oldSize = shoppingCartGoods.size
        shoppingCartGoods.clear()
        block.invoke(oldSize)
        shoppingCartGoods.addAll(goodsList)
        return goodsList.size
    }

    /**
     * get current select goods and position
     */
    fun currentSelectedGoods(): Pair<OperatorGoods, Int> {
        return shoppingCartGoods.selectedGoods()
    }

    /**
     * update shopping cart
     */
    fun updateShoppingCart(updateType: Int) {
        // postValue may be called from any thread. If several values are posted before the main
        // thread runs, only the latest is delivered.
        shoppingCartUpdate.postValue(updateType)
    }

    /**
     * 获取当前餐桌信息
     */
    fun obtainTableDetail(): TableDetail? {
        return tableDetail.value
    }

    /**
     * 获取当前座位信息
     */
    fun currentSeatNoVo(): SeatNoVO? {
        val seatNo = currentSeatNo.value
        return obtainTableDetail()?.seatNoVOList?.find { it.seatNo == seatNo }
    }

    /**
     * 获取当前选择的座位的cacheKey
     */
    fun dinerCacheKey(): String {
        // Returns an empty string when no seat is chosen, the seat number is empty, there is no
        // table, or the seat is not in the table's list.
        return currentSeatNo.value?.let { seatNo ->
            if (seatNo.isEmpty()) {
                ""
            } else {
                obtainTableDetail()
                    ?.seatNoVOList?.find { it.seatNo == seatNo }?.cacheKey ?: ""
            }
        } ?: ""
    }

    fun dinerOrderId(): Long {

        val seatNo = currentSeatNo.value

        // -1 marks "no order", both for a missing seat and for a seat without an orderId.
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

        val seatNo = currentSeatNo.value
        if (seatNo.isNullOrEmpty()) {
            return ""
        }

        // Returns the matched seat's number, so a seat missing from the current table gives an
        // empty string.
        return obtainTableDetail()
            ?.seatNoVOList?.find { it.seatNo == seatNo }?.seatNo ?: ""
    }

    /**
     * 合台
     */
    fun isDemolition(tableDetail: TableDetail): Boolean {
        // Any one condition is enough to return true. For example, personCount 4 with seatCount 4
        // returns true even when the other fields would allow it.
        return (tableDetail.workStatus == 0
                || tableDetail.groupDesk == 0
                || tableDetail.subscribe == 1
                || tableDetail.personCount >= tableDetail.seatCount)
    }

    /**
     * 获取当前存在的order
     */
    private fun obtainTakeAway(): List<TakeAwayOrder>? {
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
    fun takeAwayCacheKey(): String? {
        val list = obtainTakeAway()
        val order = list?.firstOrNull { it.isSelected }
        // In lite mode the stored meal number is returned even if no order is selected. Otherwise
        // an empty string means no order is selected.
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
        // An empty string, not null, is returned when there is no list or no selected order.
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
        // Runs without a loading indicator. A null response posts an empty list so observers clear
        // their orders instead of keeping stale ones.
        noLoadingApiRequest(block = { storeFrontApi.selfPickup() }) { takeaway ->

            if (takeaway != null) { // 有数据
                takeOutOrderList(takeaway, orderType, mealNo, orderId)
            } else {
                _takeAwayOrders.postValue(mutableListOf())
            }
        }
    }

}
