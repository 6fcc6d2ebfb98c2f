/*
 * Declares the Retrofit endpoints for checkout: payment methods, preview-ticket and daily-report
 * printing, payment confirmation, the cash box, print areas, takeaway checkout, scan and
 * member-code payment, and payment-result lookup. Every method returns a Deferred instead of
 * suspending, and BillApiImpl awaits each one except paymentResultAsync. Path segments are filled
 * from @Path arguments and bodies come from @Body. Because each path starts with a slash, Retrofit
 * resolves it against the host of the base URL.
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
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

 /**
  * printCheckout takes a body that is already a String and sends it with an explicit JSON content
  * type, while the other POST methods take model objects.
  */
 interface BillServiceApi {
  /**
   * 获取支付方式
   */
   @GET("/orders/payment/payWay")
  fun queryPayMethod():Deferred<NetResult<List<Payment>>>

  /**
   * 获取打印预结单
   */
   @POST("/orders/printer/printOrderPreviewTicket")
   @Headers("Content-Type: application/json; charset=utf-8")
  fun printCheckout(@Body body: String): Deferred<NetResult<String>>

  /**
   *  确认支付接口
   */
  @POST("/food/merchant/hall/food/advance_confirm_payment")
  fun confirmPayment(@Body dineBill: DineBill):Deferred<NetResult<String>>


  /**
   * 收银区域选择
   */
  @GET("/openapi/area/select/print_area")
  fun queryPrintArea(@Query("fatherArea") fatherArea: Int,@Query("isArea") isArea: Int):Deferred<NetResult<List<PrintAreaRecord>>>


  /**
   * 开启钱箱
   */
  @GET("/openapi/printer/openBox/{busId}")
  fun openCashBox(@Path("busId") busId: Long):Deferred<NetResult<String>>

  /**
   * Both path values fill the template; BillApiImpl reaches this overload through
   * openCashBox(busId, seatId).
   */
  @GET("/openapi/printer/openBox/{busId}/{seatId}")
  fun openCashBox(@Path("busId") busId: Long,
                  @Path("seatId") seatId: Long?):Deferred<NetResult<String>>


  /**
   * 外带模式结单
   */
  @POST("/ms-food-pos/orders/merchants/takeout/selfpickup/pay")
  fun takeAwayBill(@Body takeAwayBill: TakeAwayBill):Deferred<NetResult<String>>

  /**
   * startTime and endTime go in as raw Long path segments; for example, 1000 and 2000 give
   * /orders/food/operation/data/dailyReport/1000/2000.
   */
  @GET("/orders/food/operation/data/dailyReport/{startTime}/{endTime}")
  fun queryDailyReport(@Path("startTime") startTime: Long,@Path("endTime") endTime: Long):Deferred<NetResult<DailyReport>>


  /**
   * 扫码支付
   */
  @POST("/orders/payment/dynamicCodePay")
  fun scanPay(@Body scanPayBean: ScanPayBean):Deferred<NetResult<ScanPayResult>>

  /**
   * Same GET as queryPaymentResult; BillApiImpl returns this one's Deferred without awaiting it.
   */
  @GET("/orders/payment/paymentResult/{orderId}")
  fun paymentResultAsync(@Path("orderId") orderId : Long):Deferred<NetResult<ScanPayResult>>

  @GET("/orders/payment/paymentResult/{orderId}")
  fun queryPaymentResult(@Path("orderId") orderId: Long):Deferred<NetResult<ScanPayResult>>

  /**
   * Uses PUT with the same time-range segments as queryDailyReport, under a print sub-path.
   */
  @PUT("/orders/food/operation/data/dailyReport/print/{startTime}/{endTime}")
  fun printDailyReport(@Path("startTime") startTime: Long,
                       @Path("endTime") endTime: Long):Deferred<NetResult<String>>


  /**
   * The MemberPay bean is the request body and MemberPayResult is the decoded reply.
   */
  @POST("/orders/payment/memberCodePay")
  fun memberPay(@Body member: MemberPay):Deferred<NetResult<MemberPayResult>>
}
