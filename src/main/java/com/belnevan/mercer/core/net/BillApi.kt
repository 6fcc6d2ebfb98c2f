/*
 * Server calls for the checkout side of the POS. They query payment methods, take scan-code and
 * member-code payments, poll a payment result, open the cash drawer, pay for takeaway and dine-in
 * orders, look up print areas, and fetch or print the daily report. Most calls are suspend
 * functions that return NetResult directly. paymentResultAsync returns a Deferred for the same
 * endpoint as queryPaymentResult, so a caller can start the request and await it later. Both
 * daily-report calls put the same start and end values into the path.
 */
package com.belnevan.mercer.core.net

import com.belnevan.ihk.common.model.bill.MemberPay
import com.belnevan.ihk.common.model.bill.MemberPayResult
import com.belnevan.ihk.common.model.bill.Payment
import com.belnevan.ihk.common.model.core.NetResult
import com.belnevan.ihk.common.model.data.DailyReport
import com.belnevan.ihk.common.model.order.DineBill
import com.belnevan.ihk.common.model.order.ScanPayBean
import com.belnevan.ihk.common.model.order.ScanPayResult
import com.belnevan.ihk.common.model.order.TakeAwayBill
import com.belnevan.ihk.common.model.print.PrintAreaRecord
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import java.math.BigDecimal

interface BillApi {

    @GET("/orders/payment/payWay")
    suspend fun queryPayMethod(): NetResult<List<Payment>>

    @POST("/orders/payment/dynamicCodePay")
    suspend fun scanPay(@Body bean: ScanPayBean): NetResult<ScanPayResult>

    /**
     * Reads the payment result for one order through the orderId path segment.
     */
    @GET("/orders/payment/paymentResult/{orderId}")
    suspend fun queryPaymentResult(@Path("orderId") orderId: Long): NetResult<ScanPayResult>

    /**
     * Uses the same endpoint as queryPaymentResult, but returns a Deferred, which needs a call
     * adapter for that type.
     */
    @GET("/orders/payment/paymentResult/{orderId}")
    fun paymentResultAsync(@Path("orderId") orderId: Long): Deferred<NetResult<ScanPayResult>>

    /**
     * Opens the cash drawer for a specific seat. The overload below leaves out the seat segment.
     */
    @GET("/openapi/printer/openBox/{busId}/{seatId}")
    suspend fun openCashBox(
        @Path("busId") busId: Long,
        @Path("seatId") seatId: Long?
    ): NetResult<String>

    /**
     * Opens the drawer using only the busId segment.
     */
    @GET("/openapi/printer/openBox/{busId}")
    suspend fun openCashBox(@Path("busId") busId: Long): NetResult<String>

    @POST("/ms-food-pos/orders/merchants/takeout/selfpickup/pay")
    suspend fun takeAwayBill(@Body takeAwayBill: TakeAwayBill): NetResult<String>

    @POST("/orders/printer/printOrderPreviewTicket")
    suspend fun printCheckout(
        orderId: Long,
        areaId: Long,
        discountAmount: BigDecimal? = null,
        teaTotalAmount: BigDecimal,
        totalServiceAmount: BigDecimal,
        balance: BigDecimal,
        nowAmount: BigDecimal?
    ): NetResult<String>

    // 吃饭买单
    @POST("/food/merchant/hall/food/advance_confirm_payment")
    suspend fun confirmPayment(@Body dineBill: DineBill): NetResult<String>

    // 会员码支付
    @POST("/orders/payment/memberCodePay")
    suspend fun memberPay(@Body member: MemberPay): NetResult<MemberPayResult>

    // 区域下拉框
    @GET("/openapi/area/select/print_area")
    suspend fun queryPrintArea(
        @Query("fatherArea") fatherArea: Int,
        @Query("isArea") isArea: Int
    ): NetResult<List<PrintAreaRecord>>

    /**
     * Both times go into the path as Long segments in the order start, then end.
     */
    @GET("/orders/food/operation/data/dailyReport/{startTime}/{endTime}")
    suspend fun queryDailyReport(
        @Path("startTime") startTime: Long,
        @Path("endTime") endTime: Long
    ): NetResult<DailyReport>

    /**
     * Uses the same time range as queryDailyReport, but sends PUT to the print path.
     */
    @PUT("/orders/food/operation/data/dailyReport/print/{startTime}/{endTime}")
    suspend fun printDailyReport(
        @Path("startTime") startTime: Long,
        @Path("endTime") endTime: Long
    ): NetResult<String>
}
