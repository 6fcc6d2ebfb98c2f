/*
 * Declares the store module's HTTP endpoints as Retrofit suspend functions that return NetResult
 * directly, so callers invoke them inside a coroutine without awaiting a Deferred. The requests
 * cover store details and hardware, work status and opening hours, and settings for takeout,
 * packing fees, service charges and printers. They also cover value-added packages, applet codes
 * and links, promotion data and invoice data. Annotated arguments reach the server as @Query
 * parameters or fill a {placeholder} in the route through @Path. Optional settings are nullable
 * with null defaults, and Retrofit leaves a null @Query out of the URL, so editStoreSettings sends
 * only the fields a caller passes.
 */
package com.belnevan.ihk.common.api.app

import com.belnevan.ihk.common.model.DictItem
import com.belnevan.ihk.common.model.authenticator.FreightsRecord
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
import com.belnevan.ihk.common.user.UserDataManager
import java.math.BigDecimal
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 门店模块相关的接口
 */
interface StoreApis {

    /**
     * 获取当前门店详情
     */
    @GET("/account/acc/business/detail")
    suspend fun requestStoreDetail(@Query("id") businessId: Long): NetResult<StoreDetail>


    /**
     * 获取当前门店硬件
     */
    @GET("/food/merchant/hardware/list")
    suspend fun requestHardwareList(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int = 50
    ): NetResult<HardwareWrapper>


    /**
     * 更新门店的工作状态
     */
    @GET("/account/acc/business/workStatusUpdate")
    suspend fun editStoreWorkStatus(
        @Query("id") id: Long,
        @Query("workStatus") workStatus: Int
    ): NetResult<Any>

    /**
     * 编辑门店设置, 参数都是可选的
     */
    @GET("/account/acc/business/setting")
    suspend fun editStoreSettings(
        @Query("groupDesk") groupDesk: Int? = null,
        @Query("futurePay") futurePay: Int? = null,
        @Query("onlinePay") onlinePay: Int? = null,
        @Query("makeUp") makeUp: Int? = null,
        @Query("discount") discount: Int? = null,
        @Query("discountRatio") discountRatio: BigDecimal? = null,
        @Query("autoConfirmOrder") autoConfirmOrder: Int? = null,
        @Query("isWipeZero") isWipeZero: Int? = null,
        @Query("foodBillAutoInvoiceSwitch") foodBillAutoInvoiceSwitch: Int? = null,
        @Query("isLiteMode") isLiteMode: Int? = null,
        @Query("cashierReceipt") cashierReceipt: Int? = null
    ): NetResult<Any>

    /**
     * 设置门店的营业时间
     */
    @GET("/account/acc/business/workTime")
    suspend fun editWorkTimeInterval(
        @Query("id") id: Long,
        @Query("runTime") runTime: Long,
        @Query("stopTime") stopTime: Long
    ): NetResult<Any>


    /**
     * 获取外卖设置参数
     */
    @GET("/account/food/user/business/delivery")
    suspend fun queryTakeOutSettings(): NetResult<TakeOutSettingsRecord>

    /**
     * 提交外卖设置参数
     */
    @PUT("/account/food/user/business/delivery")
    suspend fun editTakeOutSettings(
        isSelf: Int?,
        businessTakeout: Int?,
        autoOrder: Int?,
        platDelivery: Int?,
        businessDelivery: Int?,
        diningOutTime: Int?,
        freights: List<FreightsRecord>?,
        freightMoney: Int?,
        isEditFreight: Int,
        appointmentReminderTime: Int?
    ): NetResult<Any>


    /**
     * 添加打包费
     *
     * @param id 小商户id
     * @param isWholePackageFee 是否商品打包费： 0 => 否 / 1 => 是
     *  @param isGoodsPackageFee 商品打包费: 0 => 否 / 1 => 是
     */
    @POST("/account/shop/packingfee/configure")
    suspend fun submitPackingFee(
        id: String?,
        isWholePackageFee: Int,
        isGoodsPackageFee: Int?,
        goodsTotalPricePercentage: String?,
        amount: String?,
        businessId: Long? = UserDataManager.businessId,
    ): NetResult<Any>


    /**
     * 获取打印机品牌列表
     */
    @GET("/admin/sys/dict/getDicItemByCode")
    suspend fun printerBrandList(@Query("dictCode") dictCode: String? = "print_brand"): NetResult<MutableList<DictItem>>


    /**
     * 获取账户可用的套餐
     */
    @GET("/account/applets/valueAddedServiceTemplate/invoicesAndAppletsTemplate/{type}")
    suspend fun requestValueAddedPackage(@Path("type") type: Int): NetResult<MutableList<ValueAddedPackage>>


    /**
     * 获取开通情况
     */
    @GET("/account/applets/valueAddedService/userOpeningSituationInfo")
    suspend fun requestValueAddedOpeningSituation(): NetResult<ValueAddedOpeningSituation>


    /**
     * 获取小程序的码
     */
    @GET("/account/shop/promote/wx/applets/code/V2")
    suspend fun appletsCode(): NetResult<AppletsCode>



    /**
     * 添加服务费设置
     */
    @POST("/food/merchant/service_charge/add")
    suspend fun addServiceCharge(
        businessId: Long,
        chargeRatioSwitch: Int,
        chargeRatio: BigDecimal?,
        teaPositionSwitch: Int,
        teaPositionAmount: BigDecimal?,
        takeoutType: Int,
        takeoutCharge:BigDecimal?
    ): NetResult<Any>

    /**
     * 编辑服务费设置
     */
    @POST("/food/merchant/service_charge/edit")
    suspend fun editServiceCharge(
        businessId: Long,
        chargeRatioSwitch: Int,
        chargeRatio: BigDecimal?,
        teaPositionSwitch: Int,
        teaPositionAmount: BigDecimal?,
        takeoutType: Int,
        takeoutCharge:BigDecimal?
    ): NetResult<Any>

    /**
     * 获取推广信息
     */
    @GET("/account/shop/promote/{id}")
    suspend fun requestPromoteInfo(@Path("id") id:Long): NetResult<PromoteInfo>


    /**
     *  获取当前门店的工作状态
     */
    @GET("/account/acc/business/storeIsWork")
    suspend fun queryStoreWorkStatus(
        @Query("businessId") businessId: Long
    ): NetResult<StoreWorkStatus>


    /**
     * Counts invoices for a business. The default reads UserDataManager.businessId at each call
     * rather than once, so the value current when the call is made is sent. If that id is null,
     * Retrofit drops the businessId query parameter instead of sending an empty one. The result is
     * the bare Int inside NetResult.
     */
    @GET("/orders/food/operation/order/invoiceCount")
    suspend fun requestBaiWangCloudInvoicesCount(
        @Query("businessId") businessId: Long?=UserDataManager.businessId,
    ): NetResult<Int>

    /**
     * Fetches a BaiWangCloudUrl. source is a String that defaults to "0", so a default call sends
     * source=0 in the query. Passing null explicitly removes the parameter from the request, which
     * is not the same as using the default, so a caller who wants the default must omit the
     * argument rather than pass null.
     */
    @GET("/orders/baiwang/invoiceProcessUrl")
    suspend fun requestBaiWangCloudUrl(
        @Query("source") source: String?="0",
    ): NetResult<BaiWangCloudUrl>

    /**
     * urlType is placed into the route's {urlType} segment, so requestAppletUrl(2) requests
     * /account/shop/promote/wx/applets/url/2. Unlike appletsCode, which returns an AppletsCode
     * model, the payload here is a plain String inside NetResult.
     */
    @GET("/account/shop/promote/wx/applets/url/{urlType}")
    suspend fun requestAppletUrl(@Path("urlType") urlType: Int): NetResult<String>

    /**
     * Takes no arguments, so no business id is sent in the query or path, unlike
     * queryStoreWorkStatus and requestStoreDetail. The reply is parsed into StoreGuide under the
     * same NetResult wrapper.
     */
    @GET("/food/merchant/guide/info")
    suspend fun queryGuide(): NetResult<StoreGuide>


}
