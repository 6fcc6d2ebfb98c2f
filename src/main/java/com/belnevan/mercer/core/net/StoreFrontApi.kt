/*
 * Declares suspend Retrofit endpoints for the storefront: the table and area layout, quick-order
 * seats, self-pickup and delivery lists, the store's open status, merchant audit details, moving
 * an order to another seat, and the value-added-service expiry reminder with its click
 * acknowledgement. Each call returns a NetResult directly, so callers invoke it from a coroutine
 * without awaiting a Deferred.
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
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * In searchTable, personNum and isEmpty default to -1, which is sent as a query value, while a
 * null excludeSeatId is left out of the query entirely. queryInformation sends source=0 unless the
 * caller passes another value.
 */
interface StoreFrontApi {

    /**
     * 桌台和区域接口
     */
    @GET("/ms-food-pos/area-seat/show")
    suspend fun searchTable(@Query("personNum") peopleNo: Int = -1,
                    @Query("isEmpty") isEmpty: Int = -1,
                    @Query("excludeSeatId") excludeSeatId:Long? =null): NetResult<List<TableArea>>

    /**
     * 功能列表
     */
    @GET("/ms-food-pos/area-seat/quick")
    suspend fun quickOrder(): NetResult<List<TableSeat>>

    /**
     * 外带列表
     */
    @GET("/ms-food-pos/orders/merchants/takeout/selfpickup")
    suspend fun selfPickup(): NetResult<Takeaway>

    /**
     * 外卖列表
     */
    @GET("/ms-food-pos/orders/merchants/takeout/delivery")
    suspend fun takeOutOrder(): NetResult<Takeaway>



    /*
     *  查询门店是否营业
     */
    @GET("/account/acc/business/storeIsWork")
    suspend fun queryStoreInfo(@Query("businessId") businessId: Long): NetResult<StoreWorkStatus>

    /** 获取商家审核相关信息
     * */
    @GET("/account/admin/business/get_business_basis_info")
    suspend fun queryInformation(@Query("source") source: Int = 0): NetResult<AuditInformation>

    /**
     *  换桌
     */
    @GET("/food/merchant/for/here/changeSeatNo")
    suspend fun changeTable(@Query("orderId") orderId: Long, @Query("seatId") seatId: Long): NetResult<ChangeTableModel>

    /*
     *  增值服务到期提醒
     */
    @GET("/account/applets/valueAddedService/serviceExpirationReminder")
    suspend fun serviceExpiration(): NetResult<ServiceExpiration?>

    /*
     *  点击增值服务到期提醒
     */
    @GET("/account/applets/valueAddedService/clickServiceExpirationReminder")
    suspend fun clickServiceExpiration(): NetResult<String?>

}
