package com.belnevan.ihk.ihkbusiness.machine.vm

import androidx.lifecycle.MutableLiveData
import com.belnevan.ihk.common.model.order.OrderDetail
import com.belnevan.mercer.core.tool.checkCode
import com.belnevan.mercer.core.vm.VModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PlaceOrderVM : VModel() {

    private val _orderDetail = MutableLiveData<OrderDetail>()

    //查询订单详情
    fun queryOrderDetail(orderId: String, block: (OrderDetail) -> Unit) {
        flow {
            emit(placeOrderApi.queryOrderDetail(orderId))
        }
            .checkCode()
            .onEach {
                // A response with a null result is dropped, so the block is never called for it.
                if(it.result != null){
                    // Copies the response's timestamp onto the detail, so callers get it through
                    // the detail alone.
                    it.result!!.timestamp = it.timestamp
                    // 遍历商品规则ID
                    it.result!!.goodsList.forEach { goods ->
                        if (!goods.ruleList.isNullOrEmpty()) {
                            // Filled only when ruleList has entries; otherwise ruleIdList keeps
                            // whatever value it already had.
                            goods.ruleIdList = goods.ruleList!!.map { it.ruleId }.toMutableList()
                        }
                    }
                    
                    // postValue delivers to observers later on the main thread, not during this
                    // call.
                    _orderDetail.postValue(it.result)
                    // The block runs 200 ms after the value is posted, not right away.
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
        apiRequestResult(false, null, {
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
        apiRequestResult(false, null, {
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
        apiRequestResult(false, null, {
            placeOrderApi.clearMaleNo(clearPickupNumType = clearPickupNumType, pickupNum = pickupNum)
        }, { block() })
    }

    /**
     * Unlike the other requests, this passes true as the first argument and has no callback, so
     * callers get no signal when it finishes.
     */
    fun printSeatOrder(orderDetailId: Long) {
        apiRequestResult(true, null, {
            placeOrderApi.printSeatOrder(orderDetailId)
        }, { })
    }

    fun deleteOrder(id: Long, block: () -> Unit = {}) {
        apiRequestResult(false, null, {
            placeOrderApi.deleteOrder(id)
        }, { block() })
    }

    fun cancelOrder(id: Long, block: () -> Unit = {}) {
        apiRequestResult(false, null, {
            placeOrderApi.cancelOrder(id)
        }, { block() })
    }

    /**
     * 取消西餐子单
     * @param id 子单id
     */
    fun cancelChildOrder(id: Long , block: () -> Unit) {
        apiRequestResult(false,null, {
            placeOrderApi.cancelChildOrder(id)
        }, { block() })
    }
    /**
     * 补单退单生成新订单号
     * @param orderId 老订单id
     * @param orderNo 老订单号
     */
    fun changeBack(orderId: Long, orderNo: String, block: () -> Unit) {
        apiRequestResult(false, null, {
            placeOrderApi.changeBack(orderId, orderNo)
        }, { block() })
    }
}
