/*
 * Declares the suspending order calls: paged order search, one order's detail, a ticket print
 * request, switching an order's invoice enable flag and refunding delivery freight.
 * OrderCheckApiImpl serves each call by forwarding it to OrderCheckServiceApi, so a path or query
 * name changed here must also change there for the impl to follow it.
 */
package com.belnevan.mercer.core.net

import com.belnevan.ihk.common.model.core.NetResult
import com.belnevan.ihk.common.model.order.OrderDetail
import com.belnevan.ihk.common.model.order.search.SearchOrderResponse
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface OrderCheckApi {

    /**
     * With no arguments this asks for page 1 with 10 rows and pendingOrder 1. Retrofit leaves out
     * query parameters whose value is null, so only the filters that are set narrow the result.
     */
    @GET("/orders/orders/orderList/posOrders")
    suspend fun search(
        @Query("orderStartTime") orderStartTime: Long?,
        @Query("orderEndTime") orderEndTime: Long?,
        @Query("pendingOrder") pendingOrder: Int = 1,
        @Query("pageNo") pageNo: Int = 1,
        @Query("pageSize") pageSize: Int = 10,
        @Query("orderStatus") orderStatus: Int? = null,
        @Query("orderNo") orderNo: String? = null,
        @Query("orderType") orderType: Int? = null,
        @Query("payWay") payWay: Int? = null,
    ): NetResult<SearchOrderResponse>

    @GET("/orders/v2/orders/orderDetail/{orderId}")
    suspend fun requestHistoryOrderDetails(
        @Path("orderId") orderId: String,
    ): NetResult<OrderDetail>

    @POST("/orders/food/printer/orders/{orderId}/ticket-print-request")
    suspend fun requestPrintCheckPaper(
        @Path("orderId") orderId: Long,
        @Query("areaId") areaId: Int? = null,
        @Query("invoicePrintFlag") invoicePrintFlag: Int? = null
    ): NetResult<Any>

    @POST("/orders/merchant/food/order/invoice/changeEnableFlag")
    suspend fun updateInvoiceEnableFlag(
        @Query("orderId") orderId: Long,
        @Query("enableFlag") invoiceEnableFlag: Int,
    ): NetResult<Any>

    /**
     * orderId is a String here, while the print and invoice calls take a Long.
     */
    @POST("/orders/payment/freightRefund/{orderId}")
    suspend fun refundDelivery(@Path("orderId") orderId: String): NetResult<Any>

}
