/*
 * Declares the Retrofit endpoints that StoreApisImpl forwards to, each returning a Deferred that
 * the caller awaits. Returning Deferred relies on the Retrofit instance having a call adapter for
 * that type. Every path starts with "/", so Retrofit resolves it against the host of the base URL
 * and drops any path the base URL has. Settings, work time and status changes travel as query
 * parameters. Service charge, takeout and packing fee updates take a body string that
 * StoreApisImpl has already converted, and their header labels it as UTF-8 JSON.
 */
package com.belnevan.ihk.common.api.app

import com.belnevan.ihk.common.model.DictItem
import com.belnevan.ihk.common.model.authenticator.StoreWorkStatus
import com.belnevan.ihk.common.model.authenticator.TakeOutSettingsRecord
import com.belnevan.ihk.common.model.core.NetResult
import com.belnevan.ihk.common.model.store.AppletsCode
import com.belnevan.ihk.common.model.store.BaiWangCloudUrl
import com.belnevan.ihk.common.model.store.HardwareWrapper
import com.belnevan.ihk.common.model.store.PromoteInfo
import com.belnevan.ihk.common.model.store.StoreDetail
import com.belnevan.ihk.common.model.store.StoreGuide
import com.belnevan.ihk.common.model.store.ValueAddedOpeningSituation
import com.belnevan.ihk.common.model.store.ValueAddedPackage
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import java.math.BigDecimal

interface StoreApisServiceApi {
    /**
     * The query parameter is named id here, though StoreApisImpl passes a businessId.
     */
    @GET("/account/acc/business/detail")
    fun requestStoreDetail(@Query("id") id: Long): Deferred<NetResult<StoreDetail>>

    /**
     * Every setting is nullable, and Retrofit leaves null query parameters out of the URL, so only
     * the settings that are given reach the server.
     */
    @GET("/account/acc/business/setting")
    fun editStoreSettings(
        @Query("groupDesk") groupDesk: Int? /* 是否开启拼桌，1开启，0关闭*/,
        @Query("futurePay") futurePay: Int? /* 是否开启预点必付，1开启，0关闭*/,
        @Query("onlinePay") onlinePay: Int? /* 是否开启必付，1开启，0关闭*/,
        @Query("makeUp") makeUp: Int? /* 是否开启拼桌补单，1开启，0关闭*/,
        @Query("discount") discount: Int? /* 是否开启打折，1开启，0关闭*/,
        @Query("discountRatio") discountRatio: BigDecimal? /* 打折折扣*/,
        @Query("autoConfirmOrder") autoConfirmOrder: Int? /* 是否开启自动确认新单，1开启，0关闭*/,
        @Query("isWipeZero") isWipeZero: Int? /* 是否支持抹零，1开启，0关闭*/,
        @Query("foodBillAutoInvoiceSwitch") foodBillAutoInvoiceSwitch: Int? /* 自动开票是否开启。0否，1是*/,
        @Query("isLiteMode") isLiteMode: Int? /* 是否精简模式*/,
        @Query("cashierReceipt") cashierReceipt: Int? /* 是否打印小票 1:开 0:关*/,
    ): Deferred<NetResult<Any>>

    @GET("/account/acc/business/workTime")
    fun editWorkTimeInterval(
        @Query("id") id: Long,
        @Query("runTime") runTime: Long /* 营业开始时间*/,
        @Query("stopTime") stopTime: Long /* 营业结束时间*/,
    ): Deferred<NetResult<Any>>

    @GET("/account/acc/business/workStatusUpdate")
    fun editStoreWorkStatus(
        @Query("id") id: Long,
        @Query("workStatus") workStatus: Int /* 营业状态  1  营业   0 歇业中*/,
    ): Deferred<NetResult<Any>>

    /**
     * The body is a ready-made string, so none of these calls serializes anything in this
     * interface; the header declares the content as JSON.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/food/merchant/service_charge/add")
    fun addServiceCharge(@Body body: String): Deferred<NetResult<Any>>

    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/food/merchant/service_charge/edit")
    fun editServiceCharge(@Body body: String): Deferred<NetResult<Any>>

    /**
     * The read and the write share one path: this GET queries, and the PUT in editTakeOutSettings
     * updates.
     */
    @GET("/account/food/user/business/delivery")
    fun queryTakeOutSettings(): Deferred<NetResult<TakeOutSettingsRecord>>

    @Headers("Content-Type: application/json; charset=utf-8")
    @PUT("/account/food/user/business/delivery")
    fun editTakeOutSettings(@Body body: String): Deferred<NetResult<Any>>

    @GET("/account/acc/business/storeIsWork")
    fun queryStoreWorkStatus(@Query("businessId") businessId: Long): Deferred<NetResult<StoreWorkStatus>>

    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/account/shop/packingfee/configure")
    fun submitPackingFee(@Body body: String): Deferred<NetResult<Any>>

    @GET("/food/merchant/guide/info")
    fun queryGuide(): Deferred<NetResult<StoreGuide>>

    /**
     * urlType goes into the path as its decimal text, so 2 gives the segment "/url/2".
     */
    @GET("/account/shop/promote/wx/applets/url/{urlType}")
    fun requestAppletUrl(@Path("urlType") urlType: Int): Deferred<NetResult<String>>

    /**
     * A null source leaves the query parameter out of the request.
     */
    @GET("/orders/baiwang/invoiceProcessUrl")
    fun requestBaiWangCloudUrl(@Query("source") source: String?): Deferred<NetResult<BaiWangCloudUrl>>

    @GET("/orders/food/operation/order/invoiceCount")
    fun requestBaiWangCloudInvoicesCount(@Query("businessId") businessId: Long?): Deferred<NetResult<Int>>


    @GET("/account/shop/promote/{id}")
    fun requestPromoteInfo(@Path("id") id: Long): Deferred<NetResult<PromoteInfo>>

    @GET("/account/applets/valueAddedServiceTemplate/invoicesAndAppletsTemplate/{type}")
    fun requestValueAddedPackage(@Path("type") type: Int): Deferred<NetResult<MutableList<ValueAddedPackage>>>

    @GET("/account/applets/valueAddedService/userOpeningSituationInfo")
    fun requestValueAddedOpeningSituation(): Deferred<NetResult<ValueAddedOpeningSituation>>

    /**
     * The caller sets the page size for each call; nothing here limits it.
     */
    @GET("/food/merchant/hardware/list")
    fun requestHardwareList(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
    ): Deferred<NetResult<HardwareWrapper>>

    @GET("/account/shop/promote/wx/applets/code/V2")
    fun appletsCode(): Deferred<NetResult<AppletsCode>>

    /**
     * dictCode picks which dictionary's items come back; a null value sends no dictCode.
     */
    @GET("/admin/sys/dict/getDicItemByCode")
    fun printerBrandList(@Query("dictCode") dictCode: String?): Deferred<NetResult<MutableList<DictItem>>>
}
