/*
 * Holds the order-search filters and loads one page of orders at a time through OrderCheckApi.
 * Callers first set filters with setOrderStatus, updateParams and setPendingOrder, then call
 * search, which reads the fields as they are at that moment. Results go to orderList, and every
 * finished attempt fires loadComplete once.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belnevan.ihk.common.model.order.search.SearchOrder
import com.belnevan.ihk.common.util.ext.getTodayEndMillis
import com.belnevan.ihk.common.util.ext.getTodayStartMillis
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.ihkbusiness.machine.ui.dialog.SearchOrderCondition
import com.belnevan.mercer.core.extension.asyncTask
import com.belnevan.mercer.core.Peach
import com.belnevan.mercer.core.net.OrderCheckApi
import com.belnevan.mercer.core.vm.SingleLiveEvent
import com.belnevan.mercer.core.vm.VModel

class CheckOrderViewModel : VModel() {
    private val api by lazy {
        Peach.get(OrderCheckApi::class.java)
    }

    private val _orderList = MutableLiveData<List<SearchOrder>>()
    val orderList: LiveData<List<SearchOrder>>
        get() = _orderList

    //加载完成
    private val _loadComplete = SingleLiveEvent<Unit>()
    /**
     * Fires after a success, after a failure reported by the server, and from errorBlock, so a
     * listener can end its loading state whatever the outcome.
     */
    val loadComplete: LiveData<Unit> = _loadComplete

    //两个筛选条件，一是时间，二是搜索条件
    private var orderStartTime: Long = getTodayStartMillis()

    /**
     * By default the range covers today, from getTodayStartMillis to getTodayEndMillis.
     */
    private var orderEndTime: Long = getTodayEndMillis()

    private var orderStatus: Int? = null
    private var orderNo: String? = null
    private var orderType: Int? = null
    private var payWay: Int? = null

    fun setOrderStatus(orderStatus: Int) {
        this.orderStatus = orderStatus
    }

    /**
     * A null condition restores today's range and clears every filter, including any orderStatus
     * set through setOrderStatus. A non-null condition overwrites all six fields. pendingOrder is
     * left unchanged in both cases.
     */
    fun updateParams(condition: SearchOrderCondition?) {
        if (condition == null) {
            this.orderStartTime = getTodayStartMillis()
            this.orderEndTime = getTodayEndMillis()
            this.orderStatus = null
            this.orderNo = null
            this.orderType = null
            this.payWay = null
            return
        }

        // The labelled this is needed because inside with the bare names resolve to condition's
        // own properties of the same name.
        with(condition) {
            this@CheckOrderViewModel.orderStartTime = this.startTime
            this@CheckOrderViewModel.orderEndTime = this.endTime
            this@CheckOrderViewModel.orderStatus = this.orderStatus
            this@CheckOrderViewModel.orderNo = this.orderNo
            this@CheckOrderViewModel.orderType = this.orderType
            this@CheckOrderViewModel.payWay = this.payWay
        }
    }

    //是否只查看待支付订单
    private var pendingOrder: Int = 0

    fun setPendingOrder(pendingOrder: Int) {
        this.pendingOrder = pendingOrder
    }

    //搜索
    fun search(pageNo: Int = 1) {
        asyncTask(false, true, errorBlock = {
            _loadComplete.postValue(Unit)
        }) {
            // When pendingOrder is 1, both time bounds are sent as null. For example, pageNo 2
            // sends (null, null, 1, 2, 10, ...). Any other value sends the stored range. The page
            // size is fixed at 10.
            val result = api.search(if(pendingOrder==1){null}else{orderStartTime}, if(pendingOrder==1){null}else{orderEndTime}, pendingOrder, pageNo, 10, orderStatus, orderNo, orderType, payWay)
            // This runs before the failure check, so a failed response can post null to orderList.
            _orderList.postValue(result.result?.orderList)
            if (result.failure()) {
                showToast(result.message)
            }
            _loadComplete.postValue(Unit)
        }
    }
}
