/*
 * Checkout view model that turns each bill, order, print and payment action into one call on
 * BillApi, PlaceOrderApi, OrderCheckApi or the authenticator. Each call runs either as a flow
 * launched in requireLifecycleScope() or through the VModel request helpers. Results go out
 * through LiveData fields (payment methods, order detail, payment success, print areas, daily
 * report) or through callbacks the caller passes in. Scan-pay polling is the one blocking path:
 * paymentResult hands a child coroutine scope to PaymentResultRunner. The runner then ends it
 * through paySuccess, payProcessing or payFail, each of which cancels that scope.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belvazo.merchant.machine.R as MachineR
import com.belnevan.ihk.common.ext.postUnit
import com.belnevan.ihk.common.model.bill.MemberPay
import com.belnevan.ihk.common.model.bill.Payment
import com.belnevan.ihk.common.model.data.DailyReport
import com.belnevan.ihk.common.model.order.DineBill
import com.belnevan.ihk.common.model.order.OrderDetail
import com.belnevan.ihk.common.model.order.ScanPayBean
import com.belnevan.ihk.common.model.order.ScanPayResult
import com.belnevan.ihk.common.model.order.TakeAwayBill
import com.belnevan.ihk.common.model.print.PrintAreaRecord
import com.belnevan.ihk.common.util.ext.payWayList
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.authenticator.authenticator
import com.belnevan.mercer.authenticator.model.AccUserBusinessVO
import com.belnevan.mercer.core.net.BillApi
import com.belnevan.mercer.core.net.OrderCheckApi
import com.belnevan.mercer.core.net.PlaceOrderApi
import com.belnevan.mercer.core.tool.checkCode
import com.belnevan.mercer.core.tool.conversionResult
import com.belnevan.ihk.common.util.ext.createApis
import com.belnevan.mercer.core.vm.VModel
import java.math.BigDecimal
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class BillVM : VModel() {
    /**
     * Internal rather than private, so code elsewhere in the same module can call the bill
     * endpoints directly.
     */
    internal val billApi by createApis<BillApi>()
    private val placeOrderApi by createApis<PlaceOrderApi>()
    private val orderCheckApi by createApis<OrderCheckApi>()

    private val _payment = MutableLiveData<List<Payment>>()
    fun payment(): LiveData<List<Payment>> = _payment
    fun getPayment() =
        flow { emit(billApi.queryPayMethod()) }.checkCode().conversionResult().onEach {
            it?.let {
                _payment.postValue(payWayList(it))
            } ?: _payment.postValue(
                arrayListOf(
                    Payment(
                        2,
                        string(MachineR.string.weixin),
                        2
                    )
                )
            )
        }.handleThrowable {
            "dismiss_loading".postUnit()
            loadingEvent(false)
        }.launchIn(requireLifecycleScope())

    /**
     * Forwards every amount unchanged. Only discountAmount has a default (null), and nowAmount may
     * also be null. The response is only code-checked; nothing is posted.
     */
    fun printCheckout(
        orderId: Long,
        areaId: Long,
        discountAmount: BigDecimal? = null,
        teaTotalAmount: BigDecimal,
        totalServiceAmount: BigDecimal,
        balance: BigDecimal,
        nowAmount: BigDecimal?
    ) = flow {
        emit(
            billApi.printCheckout(
                orderId,
                areaId,
                discountAmount,
                teaTotalAmount,
                totalServiceAmount,
                balance,
                nowAmount
            )
        )
    }.checkCode().handleThrowable {
        "dismiss_loading".postUnit()
        loadingEvent(false)
    }.launchIn(requireLifecycleScope())

    fun printCheckOrder(orderId: Long, areaId: Int? = null) {
        // areaId is forwarded as given, null by default. The empty each block means the response
        // is ignored.
        noLoadingApiRequest(
            block = {
                orderCheckApi.requestPrintCheckPaper(orderId, areaId)
            },
            each = {}
        )
    }

    fun printTakeOutSticker(orderId: Long) {
        // Passes true as the first argument, where printCheckOrder leaves that parameter at its
        // default.
        noLoadingApiRequest(true, block = {
            placeOrderApi.printTakeAwaySticker(orderId)
        }, each = {})
    }

    //打开钱箱
    fun openCashBox(busId: Long, seatId: Long?) {
        flow {
            // With seatId 5 this calls openCashBox(busId, 5). With a null seatId it falls back to
            // the busId-only overload.
            emit(seatId?.let { billApi.openCashBox(busId, it) } ?: billApi.openCashBox(busId))
        }.loadingEvent().checkCode().onEach {
        }.handleThrowable {
            loadingEvent(false)
        }.launchIn(requireLifecycleScope())
    }

    internal val _orderDetail = MutableLiveData<OrderDetail>()
    /**
     * Returns the current value synchronously. It is null before the first post, and because
     * postValue is delivered later on the main thread, it can still hold the old detail right
     * after getOrderDetail emits.
     */
    fun obtain() = _orderDetail.value
    fun orderDetail(): LiveData<OrderDetail> = _orderDetail


    fun getOrderDetail(
        orderId: String,
        isUpdate: Boolean = true,
        block: (OrderDetail) -> Unit = {}
    ) = flow { emit(placeOrderApi.queryOrderDetail(orderId)) }
        .checkCode().conversionResult().onEach {
            // A null detail skips both the post and block. With isUpdate false the caller gets the
            // detail through block without changing the shared LiveData.
            it?.let { detail ->
                if (isUpdate) {
                    _orderDetail.postValue(detail)
                }
                block(detail)
            }
        }.handleThrowable {
            "dismiss_loading".postUnit()
            loadingEvent(false)
        }.launchIn(requireLifecycleScope())

    private val _paymentSuccess = MutableLiveData<Boolean>()
    fun paymentResult(): LiveData<Boolean> = _paymentSuccess
    fun confirmPayment(dineBill: DineBill, error: (Int, String) -> Unit) =
        flow { emit(billApi.confirmPayment(dineBill)) }.checkCode(
            suspend = true,
            error = { code, msg -> error(code, msg) }
        ).onEach {
            // _paymentSuccess is only ever posted true, here and in takeAwayBill, so observers
            // treat any emission as a completed payment.
            _paymentSuccess.postValue(true)
        }.handleThrowable {
            "dismiss_loading".postUnit()
            loadingEvent(false)
        }.launchIn(requireLifecycleScope())

    private val _printArea = MutableLiveData<List<PrintAreaRecord>>()
    fun printArea(): LiveData<List<PrintAreaRecord>> = _printArea
    fun queryPrintArea() =
        flow { emit(billApi.queryPrintArea(0, 1)) }.checkCode().conversionResult().onEach {
            it?.let {
                _printArea.postValue(it)
            }
        }.handleThrowable {
            "dismiss_loading".postUnit()
            loadingEvent(false)
        }.launchIn(requireLifecycleScope())


    fun takeAwayBill(
        takeAwayBill: TakeAwayBill,
        error: (Int, String) -> Unit
    ) =
        flow { emit(billApi.takeAwayBill(takeAwayBill)) }.checkCode(error = { code, msg -> error(code, msg) })
            .onEach {
                _paymentSuccess.postValue(true)
            }.handleThrowable {
                "dismiss_loading".postUnit()
                loadingEvent(false)
            }.launchIn(requireLifecycleScope())

    fun queryStoreDetail(block: (AccUserBusinessVO) -> Unit) {
        // block runs once for every store detail the authenticator flow emits.
        authenticator
            .queryStoreDetail().onEach { block(it) }.handleThrowable()
            .launchIn(requireLifecycleScope())
    }

    private val dailyReport = MutableLiveData<DailyReport>()
    fun dailyReport(): LiveData<DailyReport> = dailyReport
    fun queryDailyReport(startTime: Long, endTime: Long) {
        // Both the error path and a null response post an empty DailyReport(), so observers always
        // get a report to render.
        apiRequest(
            error = { _, _ -> dailyReport.postValue(DailyReport()) },
            block = { billApi.queryDailyReport(startTime, endTime) },
            each = { dailyReport.postValue(it.let {
                    it
                } ?: DailyReport()) }
        )
    }

    fun scanPay(
        scanPayBean: ScanPayBean,
        error: (Int, String) -> Unit,
        throwable: (Throwable) -> Unit,
        success: (ScanPayResult) -> Unit
    ) = noLoadingApiRequest(
        false,
        { code, msg -> error(code, msg.orEmpty()) },
        block = {
            billApi.scanPay(scanPayBean)
        },
        each = { it?.let { result -> success(result) } },
    )

    /**
     * Blocks the calling thread until the polling launched inside ends, so success, fail or the
     * failure toast have already run (on the calling thread) by the time this returns.
     */
    fun paymentResult(
        orderId: Long,
        fail: () -> Unit,
        success: (ScanPayResult) -> Unit
    ) {
        // Counts the polls: while the payment is still paying (2), fail runs once it reaches 3.
        val count = Ref.IntRef()
        runBlocking {
            // Inside launch, this is the child coroutine's own scope. Cancelling it through the
            // pay* helpers ends that child, which lets runBlocking return.
            launch { PaymentResultRunner(count, this@BillVM, orderId, success, fail)(this) }
        }
    }

    internal fun paySuccess(scope: CoroutineScope, success: () -> Unit) {
        // success runs before the cancel, so the caller's callback completes before the polling
        // scope is stopped.
        success()
        scope.cancel()
    }

    internal fun payProcessing(count: Int, scope: CoroutineScope, block: () -> Unit) {
        // With counts 1 and 2 nothing happens and polling continues. At 3, block runs and the
        // scope is cancelled.
        if (count >= 3) {
            block()
            scope.cancel()
        }
    }

    internal fun payFail(scope: CoroutineScope) {
        // Only shows the toast and stops polling. The caller's fail callback is not invoked on
        // this path.
        R.string.order_payment_failed_please_try_again.showToast()
        scope.cancel()
    }

    /**
     * 交易查询
     */
    fun queryPaymentResult(orderId: Long, success: (ScanPayResult) -> Unit) =
        noLoadingApiRequest(
            block = { billApi.queryPaymentResult(orderId) },
            each = { it?.let { result -> success(result) } }
        )


    /**
     * Sends the same scanPay request as scanPay, but goes through apiRequestException and passes a
     * transaction-in-progress loading message.
     */
    fun enterPay(
        scanPayBean: ScanPayBean,
        error: (Int, String) -> Unit,
        success: (ScanPayResult) -> Unit
    ) = apiRequestException(
        loadingMessage = string(R.string.order_transaction_processing_please_donot_perform_other_operations),
        error = { code, msg -> error(code, msg.orEmpty()) },
        block = {
            billApi.scanPay(scanPayBean)
        },
        each = { it?.let { result -> success(result) } }
    )

    //更新打印状态
    fun updatePrintStatus(orderId: Long, printStatus: Int) =
        noLoadingApiRequest(
            block = {
                placeOrderApi.updatePrintStatus(orderId, printStatus)
            },
            each = {}
        )

    /**
     * Unlike queryDailyReport, this goes through apiRequest with no error handler and discards the
     * response.
     */
    fun printBill(startTime: Long, endTime: Long) =
        apiRequest(
            block = {
                billApi.printDailyReport(startTime, endTime)
            },
            each = {}
        )


    /**
     * errorHandler ignores the code and message. block runs for every emission whatever its
     * payload.
     */
    fun memberPay(
        memberPay: MemberPay,
        errorHandler: () -> Unit,
        block: () -> Unit
    ) =
        noLoadingApiRequest(
            error = { _, _ -> errorHandler() },
            block = {
                billApi.memberPay(memberPay)
            },
            each = { block() },
        )

    /**
     * The response is discarded; callers learn nothing about the outcome from this method.
     */
    fun editPersonCount(orderId: Long, personCount: Int) =
        noLoadingApiRequest(
            block = {
                placeOrderApi.editPersonCount(orderId, personCount)
            }, each = {}
        )
}
