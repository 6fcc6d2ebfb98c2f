/*
 * Declares the Retrofit endpoints that TakeOutManageApisImpl calls, each returning a Deferred that
 * needs a matching call adapter on the Retrofit instance. The read calls and the store setting
 * change pass values as query parameters, while the delivery edit takes one prebuilt String body.
 */
package com.belnevan.ihk.common.api.app

import com.belnevan.ihk.common.model.authenticator.TakeOutSettingsRecord
import com.belnevan.ihk.common.model.core.NetResult
import com.belnevan.ihk.common.model.store.StoreDetail
import java.math.BigDecimal
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Query

internal interface TakeOutManageApisServiceApi{
    @GET("/account/acc/business/detail")//查询门店详情
    fun requestStoreDetail(@Query("id") id: Long): Deferred<NetResult<StoreDetail?>>

    @GET("/account/food/user/business/delivery")//query
    fun queryTakeOutSettings(): Deferred<NetResult<TakeOutSettingsRecord?>>

    /**
     * This PUT shares its path with queryTakeOutSettings, so only the method tells them apart; the
     * header marks the String body as JSON.
     */
    @PUT("/account/food/user/business/delivery")
    @Headers("Content-Type: application/json; charset=utf-8")
    fun editTakeOutSettings(@Body params: String): Deferred<NetResult<Any?>>

    /**
     * Null query values are left out, so only non-null settings reach the server.
     */
    @GET("/account/acc/business/setting")
    fun editStoreSettings(  @Query("groupDesk") groupDesk : Int? ,
                            @Query("futurePay") futurePay : Int? ,
                            @Query("onlinePay") onlinePay : Int? ,
                            @Query("makeUp") makeUp : Int? ,
                            @Query("discount") discount : Int? ,
                            @Query("discountRatio") discountRatio : BigDecimal? ,
                            @Query("autoConfirmOrder") autoConfirmOrder : Int? ,
                            @Query("isWipeZero") isWipeZero : Int? ,
                            @Query("foodBillAutoInvoiceSwitch") foodBillAutoInvoiceSwitch : Int? ): Deferred<NetResult<Any?>>

}
