/*
 * Declares the Retrofit GET endpoints behind StoreFrontApiImpl, each taking its inputs as query
 * parameters and returning a Deferred that the caller awaits. Every path begins with a slash, so
 * Retrofit resolves it against the host of the base url and drops any path segment the base url
 * carries.
 */
package com.belnevan.mercer.core.net

import com.belnevan.ihk.common.model.core.AuditInformation
import com.belnevan.ihk.common.model.core.NetResult
import com.belnevan.ihk.common.model.order.ChangeTableModel
import com.belnevan.ihk.common.model.order.ServiceExpiration
import com.belnevan.ihk.common.model.storefront.TableArea
import com.belnevan.ihk.common.model.storefront.TableSeat
import com.belnevan.ihk.common.model.storefront.Takeaway
import com.belnevan.ihk.common.model.authenticator.StoreWorkStatus
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Because the methods return Deferred, the Retrofit instance from getRetrofit needs a call adapter
 * that produces Deferred.
 */
interface StoreFrontServiceApi {
    /**
     * orderId and seatId are appended as query parameters, for example ?orderId=5&seatId=9.
     */
    @GET("/food/merchant/for/here/changeSeatNo")
    fun changeTable(
        @Query("orderId") orderId: Long,
        @Query("seatId") seatId: Long
    ): Deferred<NetResult<ChangeTableModel>>

    @GET("/ms-food-pos/orders/merchants/takeout/selfpickup")
    fun selfPickup(): Deferred<NetResult<Takeaway>>

    @GET("/ms-food-pos/orders/merchants/takeout/delivery")
    fun takeOutOrder(): Deferred<NetResult<Takeaway>>

    /**
     * excludeSeatId is nullable, and a null value omits that parameter from the query string.
     */
    @GET("/ms-food-pos/area-seat/show")
    fun searchTable(
        @Query("personNum") personNum: Int,
        @Query("isEmpty") isEmpty: Int,
        @Query("excludeSeatId") excludeSeatId: Long?
    ): Deferred<NetResult<MutableList<TableArea>>>

    @GET("/ms-food-pos/area-seat/quick")
    fun quickOrder(): Deferred<NetResult<List<TableSeat>>>

    @GET("/account/applets/valueAddedService/serviceExpirationReminder")
    fun serviceExpiration(): Deferred<NetResult<ServiceExpiration>>

    @GET("/account/applets/valueAddedService/clickServiceExpirationReminder")
    fun clickServiceExpiration(): Deferred<NetResult<String>>

    @GET("/account/admin/business/get_business_basis_info")
    fun queryInformation(
        @Query("source") source: Int
    ): Deferred<NetResult<AuditInformation>>

    @GET("/account/acc/business/storeIsWork")
    fun queryStoreInfo(
        @Query("businessId") businessId: Long,
    ): Deferred<NetResult<StoreWorkStatus>>

}
