/*
 * Declares the Retrofit service that OrderCheckApiImpl builds from a base url and uses for every
 * order operation. Each method returns a Deferred instead of suspending. Retrofit can only produce
 * a Deferred when its instance has a call adapter for that type. The impl awaits each result.
 */
package com.belnevan.mercer.core.net

import com.belnevan.ihk.common.model.core.NetResult
import com.belnevan.ihk.common.model.order.OrderDetail
import com.belnevan.ihk.common.model.order.search.SearchOrderResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface OrderCheckServiceApi{

    /**
     * No parameter has a default, so OrderCheckApiImpl passes every value through, including the
     * paging defaults taken from OrderCheckApi. Filters left null are dropped from the query.
     */
    @GET("/orders/orders/orderList/posOrders")
    fun search(
        @Query("orderStartTime") orderStartTime: Long?,
        @Query("orderEndTime") orderEndTime: Long?,
        @Query("pendingOrder") pendingOrder: Int,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("orderStatus") orderStatus: Int?,
        @Query("orderNo") orderNo: String?,
        @Query("orderType") orderType: Int?,
        @Query("payWay") payWay: Int?,
    ): Deferred<NetResult<SearchOrderResponse>>

    @GET("/orders/v2/orders/orderDetail/{orderId}")
    fun requestHistoryOrderDetails(
        @Path("orderId") orderId: String,
    ): Deferred<NetResult<OrderDetail>>

    @POST("/orders/food/printer/orders/{orderId}/ticket-print-request")
    fun requestPrintCheckPaper(
        @Path("orderId") orderId: Long,
        @Query("areaId") areaId: Int?,
        @Query("invoicePrintFlag") invoicePrintFlag: Int?,
    ): Deferred<NetResult<Any>>

    @POST("/orders/merchant/food/order/invoice/changeEnableFlag")
    fun updateInvoiceEnableFlag(
        @Query("orderId") orderId: Long,
        @Query("enableFlag") invoiceEnableFlag: Int,
    ): Deferred<NetResult<Any>>

    @POST("/orders/payment/freightRefund/{orderId}")
    fun refundDelivery(@Path("orderId") orderId: String): Deferred<NetResult<Any>>

}
