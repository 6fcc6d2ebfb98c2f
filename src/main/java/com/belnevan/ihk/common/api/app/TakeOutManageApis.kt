/*
 * Defines the public contract for delivery settings, store detail and store settings, with every
 * call suspending until a NetResult arrives. The null defaults let callers pass only the fields
 * they change, and implementations inherit those defaults.
 */
package com.belnevan.ihk.common.api.app

import com.belnevan.ihk.common.model.authenticator.FreightsRecord
import com.belnevan.ihk.common.model.authenticator.TakeOutSettingsRecord
import com.belnevan.ihk.common.model.core.NetResult
import com.belnevan.ihk.common.model.store.StoreDetail
import java.math.BigDecimal
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * TakeOutManageApisImpl does not use these Retrofit annotations. It routes each call through its
 * own service interface, where editTakeOutSettings sends one body string rather than separate
 * parameters.
 */
interface TakeOutManageApis {
    /**
     * 查询外卖配送管理设置详情
     */
    @GET("/account/food/user/business/delivery")
    suspend fun queryTakeOutSettings(): NetResult<TakeOutSettingsRecord?>

    /**
     * 编辑外卖配送管理设置
     */
    @PUT("/account/food/user/business/delivery")
    suspend fun editTakeOutSettings(
        isSelf: Int? = null,
        businessTakeout: Int? = null,
        autoOrder: Int? = null,
        platDelivery: Int? = null,
        businessDelivery: Int? = null,
        diningOutTime: Int? = null,
        freights: List<FreightsRecord>? = null,
        freightMoney: Int? = null,
        isEditFreight: Int? = null,
        appointmentReminderTime: Int? = null
    ): NetResult<Any?>


    /**
     * 查询门店详情
     */
    @GET("/account/acc/business/detail")
    suspend fun requestStoreDetail(@Query("id") businessId: Long): NetResult<StoreDetail?>

    @GET("/account/acc/business/setting")
    suspend fun editStoreSettings(@Query("groupDesk") groupDesk: Int? = null,
                                  @Query("futurePay") futurePay: Int? = null,
                                  @Query("onlinePay") onlinePay: Int? = null,
                                  @Query("makeUp") makeUp: Int? = null,
                                  @Query("discount") discount: Int? = null,
                                  @Query("discountRatio") discountRatio: BigDecimal? = null,
                                  @Query("autoConfirmOrder") autoConfirmOrder: Int? = null,
                                  @Query("isWipeZero") isWipeZero: Int? = null,
                                  @Query("foodBillAutoInvoiceSwitch") foodBillAutoInvoiceSwitch: Int? = null): NetResult<Any?>

}
