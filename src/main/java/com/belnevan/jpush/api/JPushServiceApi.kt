/*
 * Declares the Retrofit service that JPushApiImpl builds and delegates to. It has the same
 * endpoints as JPushApi, but every method returns a Deferred, so the Retrofit instance that
 * creates it needs a call adapter able to produce Deferred. Paths start with a slash, so Retrofit
 * resolves them from the host root and drops any path part of the base url.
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

interface JPushServiceApi {

    @PUT("/orders/food/operation/order/updateIsPrint")
    fun updatePrintStatus(
        @Query("orderId") orderId: Long,
        @Query("isPrint") isPrint: Int
    ): Deferred<NetResult<Any>>


    /**
     * Same path as getPrintDataAsync, parsed as DailyReportVO instead of PrintData.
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
    fun linkTest(@Body printerLinkBean: PrinterLinkBean): Deferred<NetResult<String>>

    /**
     * 获取打印机的数据
     */
    @GET("/openapi/printer/printData/{ticketType}/{id}")
    fun getPrintDataAsync(
        @Path("ticketType") ticketType: Int,
        @Path("id") id: String
    ): Deferred<NetResult<PrintData>>

    /**
     *  获取订单数据
     */
    @GET("/orders/v2/orders/orderDetail/{orderId}")
    fun queryOrderDetailAsync(
        @Path("orderId") orderId: Long
    ): Deferred<NetResult<OrderDetail>>
}
