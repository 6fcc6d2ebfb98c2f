/*
 * Describes the caller-facing HTTP contract for order details, print-status updates, daily
 * reports, printer link tests and print data. Methods ending in Async return a Deferred that the
 * caller must await. updatePrintStatus and linkTest suspend and return the result directly.
 * JPushApiImpl fulfils this interface by forwarding each call to JPushServiceApi.
 */
package com.belnevan.jpush.api

import com.belnevan.ihk.common.model.core.NetResult
import com.belnevan.ihk.common.model.data.DailyReportVO
import com.belnevan.ihk.common.model.order.OrderDetail
import com.belnevan.ihk.common.model.print.PrinterLinkBean
import com.belnevan.ihk.common.model.router.PrintData

import kotlinx.coroutines.Deferred

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface JPushApi {

    @GET("/orders/v2/orders/orderDetail/{orderId}")
    fun queryOrderDetailAsync(@Path("orderId") orderId: Long): Deferred<NetResult<OrderDetail>>

    @PUT("/orders/food/operation/order/updateIsPrint")
    suspend fun updatePrintStatus(
        @Query("orderId") orderId: Long,
        @Query("isPrint") isPrint: Int
    ): NetResult<Any>

    /**
     * Shares its path with getPrintDataAsync; only the type that the response body is parsed into
     * differs.
     */
    @GET("/openapi/printer/printData/{ticketType}/{id}")
    fun queryDailyReportAsync(
        @Path("ticketType") ticketType: Int,
        @Path("id") id: String
    ): Deferred<NetResult<DailyReportVO>>

    /**
     * 打印机连接测试
     */
    @POST("/openapi/merchants/manage/print/callback/status")
    suspend fun linkTest(@Body printerLinkBean: PrinterLinkBean): NetResult<String>

    /**
     *  获取打印机数据
     */
    @GET("/openapi/printer/printData/{ticketType}/{id}")
    fun getPrintDataAsync(
        @Path("ticketType") ticketType: Int,
        @Path("id") id: String
    ): Deferred<NetResult<PrintData>>

}
