/*
 * Loads one past order through OrderCheckApi and publishes it as three LiveData streams: the raw
 * details, a flattened goods list for a multi-type adapter, and a timeline of who ordered, paid,
 * refunded or took the meal. The posted details are the shared state: the merchant-amount,
 * delivery-fee, print, invoice and negative-sign members all read orderDetails.value. Until
 * requestDetails has succeeded and its posted value has been applied, they return zero or false,
 * or do nothing. refundDelivery calls requestDetails again on success, so every stream is rebuilt
 * after a delivery refund.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.StringUtils
import com.belnevan.ihk.common.model.order.OrderDetail
import com.belnevan.ihk.common.tool.rmb2f
import com.belnevan.ihk.common.tool.YYYY_MM_DD_HH_MM_4
import com.belnevan.ihk.common.util.OrderUtils
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.ihkbusiness.machine.adapter.order.history.HistoryGoodsItem
import com.belnevan.ihk.ihkbusiness.machine.adapter.order.history.OrderTimeLine
import com.belnevan.ihk.resource.R
import com.belnevan.ihk.common.ext.convert
import com.belnevan.mercer.core.Peach
import com.belnevan.mercer.core.extension.showLoadingTask
import com.belnevan.mercer.core.net.OrderCheckApi
import com.belnevan.mercer.core.vm.SingleLiveEvent
import com.belnevan.mercer.core.vm.VModel

import java.math.BigDecimal

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class HistoryOrderViewModel : VModel() {

    /**
     * Resolved on first use, so no request is made until one of the request methods runs.
     */
    private val api: OrderCheckApi by lazy {
        Peach.get(OrderCheckApi::class.java)
    }

    private val _orderDetails = MutableLiveData<OrderDetail>()

    val orderDetails: LiveData<OrderDetail> = _orderDetails

    private val _orderTimeLine = MutableLiveData<List<OrderTimeLine>>()

    val orderTimeLine: LiveData<List<OrderTimeLine>> = _orderTimeLine

    private val _goodsList = MutableLiveData<List<HistoryGoodsItem>>()

    val goodsList: LiveData<List<HistoryGoodsItem>> = _goodsList


    /**
     * Receives the requested enable value only when the server accepts the invoice flag change;
     * failures post nothing.
     */
    private val _updateInvoiceState = SingleLiveEvent<Boolean>()

    val updateInvoiceState: LiveData<Boolean> = _updateInvoiceState


    /**
     * Evaluated on every read from the current details; false until details arrive.
     */
    private val isNegative: Boolean
        get() = orderDetails.value?.isNegativeSign == 1


    /**
     * A blank id returns before any request. On success with a null result the method stops,
     * leaving the previous streams untouched; on failure only the server message is shown.
     */
    fun requestDetails(orderId: String) {
        if (orderId.isNullOrBlank()) {
            return
        }
        showLoadingTask {
            val result = api.requestHistoryOrderDetails(orderId)
            if (result.success(true)) {
                val orderDetail = result.result ?: return@showLoadingTask
                _orderDetails.postValue(orderDetail)
                // Builds from the local orderDetail rather than _orderDetails.value, because
                // postValue applies the value later on the main thread and the LiveData may still
                // hold the old order here.
                initOrderGoodsList(orderDetail)
                initOrderTimeLine(orderDetail)
            } else {
                showToast(result.message)
            }
        }
    }

    /**
     * Flattens every item of every detailVO into adapter rows in display order. Each combo child
     * becomes a type 3 row, and a -1 row carrying Unit follows the last child as a separator. For
     * example, an item with two combo goods yields rows [2, 3, 3, -1], while a plain item yields
     * just [0].
     */
    private fun initOrderGoodsList(orderDetail: OrderDetail) {
        var goodsList = ArrayList<HistoryGoodsItem>()
        orderDetail.detailVOList.forEach { detailVO ->
            detailVO.list.forEach { item ->
                var viewType: Int
                // Combo goods take precedence over rules: an item with both gets type 2, one with
                // only rules gets 1, and one with neither gets 0.
                viewType = if (!item.goodsList.isNullOrEmpty()) 2 else if (!item.ruleList.isNullOrEmpty()) 1 else 0
                // The flag is true only when combosId is not -1 and combosGoodsType equals 1.
                goodsList.add(HistoryGoodsItem(viewType, item, item.combosId != -1L && item.combosGoodsType != null && item.combosGoodsType == 1))
                //适配套餐商品
                item.goodsList?.let { combinationGoods ->
                    if (combinationGoods.isNotEmpty()) {
                        val lastIndex = combinationGoods.lastIndex
                        combinationGoods.forEachIndexed { index, item ->
                            goodsList.add(HistoryGoodsItem(3, item, false))
                            //最后一个商品添加footView，用于分割明细
                            if (index == lastIndex) {
                                goodsList.add(HistoryGoodsItem(-1, Unit, false))
                            }
                        }
                    }
                }
            }
        }
        _goodsList.postValue(goodsList)
    }

    /**
     * Entries whose person or time is null are dropped by createOrderTimeLine. Any orderType other
     * than 0 or 1 posts an empty list.
     */
    private fun initOrderTimeLine(orderDetail: OrderDetail) {
        val timeLines = ArrayList<OrderTimeLine>()
        // refundUser and refundTime stay null for non-refunded orders, which makes the refund
        // entry disappear in the orderType 0 branch.
        val refund = OrderUtils.isRefundStatus(orderDetail.orderType, orderDetail.orderStatus, orderDetail.takeOutStatus)
        val refundUser = if (refund) orderDetail.refundPerson else null
        val refundTime = if (refund) orderDetail.refundTime else null
        when (orderDetail.orderType) {
            1 -> {
                createOrderTimeLine(orderDetail.whoOrder, StringUtils.getString(R.string.xiadan), orderDetail.orderTime)?.apply {
                    timeLines.add(this)
                }
                createOrderTimeLine(orderDetail.whoCashier, OrderUtils.getPayWayText(orderDetail.payWay, orderDetail.payType) + "\t\t" + StringUtils.getString(R.string.bill), orderDetail.cashierTime, orderDetail.payNo?.let { StringUtils.getString(R.string.order_pay_trade_no_s, it) })?.apply {
                    timeLines.add(this)
                }
                if (refund) {
                    createOrderTimeLine(refundUser, OrderUtils.getRefundInfo(orderDetail.refundWay, orderDetail.payType), refundTime, orderDetail.refundOrderNo?.let { StringUtils.getString(R.string.order_refund_pay_trade_no_s, it) })?.apply {
                        timeLines.add(this)
                    }
                } else {
                    // runCatching turns an empty detailVOList into null, so no take-meal entry is
                    // added; a blank customerName falls back to the generic customer label.
                    runCatching { orderDetail.detailVOList[0] }.getOrNull()?.apply {
                        createOrderTimeLine(customerName.ifBlank { StringUtils.getString(R.string.customer) }, StringUtils.getString(R.string.take_meal), orderDetail.takeFoodTime)?.apply {
                            timeLines.add(this)
                        }
                    }
                }

            }
            0 -> {
                createOrderTimeLine(orderDetail.whoOrder, StringUtils.getString(R.string.xiadan), orderDetail.orderTime)?.apply {
                    timeLines.add(this)
                }
                createOrderTimeLine(orderDetail.whoCashier, OrderUtils.getPayWayText(orderDetail.payWay, orderDetail.payType) + "\t\t" + StringUtils.getString(R.string.bill), orderDetail.cashierTime, orderDetail.payNo?.let { StringUtils.getString(R.string.order_pay_trade_no_s, it) })?.apply {
                    timeLines.add(this)
                }
                // Unconditional here, relying on the null refundUser and refundTime to skip the
                // entry for orders that were not refunded.
                createOrderTimeLine(refundUser, OrderUtils.getRefundInfo(orderDetail.refundWay, orderDetail.payType), refundTime, orderDetail.refundOrderNo?.let { StringUtils.getString(R.string.order_refund_pay_trade_no_s, it) })?.apply {
                    timeLines.add(this)
                }
            }
        }
        _orderTimeLine.postValue(timeLines)
    }


    /**
     * Returns null when either name or time is null, so callers can add the result only if
     * present. The time is formatted with YYYY_MM_DD_HH_MM_4.
     */
    private fun createOrderTimeLine(
        name: String?,
        action: String?,
        time: Long?,
        tradeNumber: String? = null
    ): OrderTimeLine? {
        val userName = name ?: return null
        return if (time == null) null else OrderTimeLine(userName, action, tradeNumber, YYYY_MM_DD_HH_MM_4.format(time))
    }


    /**
     * 计算商户实得
     */
    private fun calculationTotalMerchantCharges(): BigDecimal {
        // Starts from subsidy minus platform service fee minus user service fee, with a null user
        // fee treated as 0, then subtracts by order type. Example: subsidy 5, service 2, user fee
        // null, orderType 0, payRate 1 gives 5 - 2 - 0 - 1 = 2. Types other than 0, 1 and 2 keep
        // only the base amount.
        val orderDetail = _orderDetails.value ?: return BigDecimal.ZERO
        var merchantMoney = orderDetail.platformSubsidyMoney.subtract(orderDetail.platformServiceMoney).subtract(orderDetail.userServiceMoney ?: BigDecimal.ZERO)
        when (orderDetail.orderType) {
            //堂食或者打包
            0, 1 -> {
                merchantMoney = merchantMoney.subtract(orderDetail.payRateMoney)
            }
            //外卖
            2 -> {
                if (orderDetail.unifiedCharge == 0) {
                    merchantMoney = merchantMoney.subtract(orderDetail.payRateMoney)
                    merchantMoney = merchantMoney.subtract(orderDetail.deliveryMerchantMoney)
                } else {
                    // With unified charging, the user delivery fee from
                    // getPlatformFeeUserDeliveryFee and the make-up amount are deducted instead of
                    // the pay rate and merchant delivery money.
                    merchantMoney = merchantMoney.subtract(getPlatformFeeUserDeliveryFee())
                    merchantMoney = merchantMoney.subtract(orderDetail.makeUpAmount ?: BigDecimal.ZERO)
                }
            }
        }
        return merchantMoney
    }

    fun getPlatformFeeSubTotalMoneyText(): String {
        val totalMoney = calculationTotalMerchantCharges()
        // Formats the magnitude and passes the sign separately: a total of -3.5 becomes 3.5 with
        // the flag true.
        return totalMoney.abs().rmb2f(totalMoney < BigDecimal.ZERO)
    }

    /**
     * 计算用户配送费，takeOutType 为 -1 时不计
     */
    fun getPlatformFeeUserDeliveryFee(): BigDecimal {
        // Yields zero when no details are loaded, when takeOutType is -1, or when
        // deliveryUserMoney is null.
        val orderDetail = _orderDetails.value ?: return BigDecimal.ZERO
        return if (orderDetail.takeOutType == -1) BigDecimal.ZERO else orderDetail.deliveryUserMoney
            ?: BigDecimal.ZERO
    }


    /**
     * Held so that a second print tap is ignored while the previous request is still running.
     */
    private var printJob: Job? = null

    fun requestPrintCheckOutPaper(printInvoice: Boolean = false) {
        if (printJob?.isActive == true) return
        val orderId = orderDetails.value?.id ?: return
        // invoicePrintFlag is sent as 1 only when an invoice is requested, and as null otherwise.
        printJob = showLoadingTask {
            api.requestPrintCheckPaper(orderId, invoicePrintFlag = if (printInvoice) 1 else null)
        }
    }

    private var updateInvoiceEnableFlagJob: Job? = null


    fun updateInvoiceEnableFlag(enable: Boolean) {
        if (updateInvoiceEnableFlagJob?.isActive == true) return
        val orderId = orderDetails.value?.id ?: return

        // The server message is shown whether or not the update succeeds; only success reaches
        // updateInvoiceState.
        updateInvoiceEnableFlagJob = showLoadingTask {
            val result = api.updateInvoiceEnableFlag(orderId, enable.convert())
            showToast(result.message)
            if (result.success()) {
                _updateInvoiceState.postValue(enable)
            }
        }
    }

    /**
     * True only when the loaded details have isNegativeSign equal to 1.
     */
    fun isNegativeAmount() = isNegative

    fun refundDelivery(orderId: String) {
        flow {
            emit(api.refundDelivery(orderId))
        }.onEach { result ->
            showToast(result.message)
            if (result.success()) {
                // Reloads the same order so the details, goods and timeline streams reflect the
                // refund.
                requestDetails(orderId)
            }
        }.loadingEvent().handleThrowable().launchIn(viewModelScope)
    }
}
