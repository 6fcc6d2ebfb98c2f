/*
 * Declares the Retrofit service that AuthenticatorApiImpl builds per trimmed url and calls for
 * every request. Each method returns a Deferred that the implementation awaits, which requires a
 * Deferred call adapter on the Retrofit that creates the service. POST and PUT methods take one
 * String, built in advance by the implementation's converter, as @Body under a JSON content-type
 * header. GET methods carry their values as query or path parameters.
 */
package com.belnevan.ihk.common.api.authenticator

import com.belnevan.ihk.common.model.authenticator.AccUserBusinessVO
import com.belnevan.ihk.common.model.authenticator.LoginRecord
import com.belnevan.ihk.common.model.authenticator.LoginResult
import com.belnevan.ihk.common.model.authenticator.StoreWorkStatus
import com.belnevan.ihk.common.model.authenticator.TakeOutSettingsRecord
import java.math.BigDecimal
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface AuthenticatorServiceApi {

    /**
     * body is the String the implementation's converter built from a ten-key map.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/account/accuser/merchants/login")
    fun login(@Body body: String): Deferred<LoginResult<LoginRecord>>

    /**
     * Carries the JSON content-type header even though it declares no body.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/account/accuser/loginOut")
    fun loginOut(): Deferred<LoginResult<Any>>

    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/account/accuser/avatarUpdate")
    fun editUserAvatar(@Body body: String): Deferred<LoginResult<Any>>

    @GET("/account/acc/business/storeIsWork")
    fun queryStoreWorkStatus(
        @Query("businessId") businessId: Long
    ): Deferred<LoginResult<StoreWorkStatus>>

    /**
     * Retrofit fills the phone and type segments from these arguments, while the trailing 1 is a
     * fixed part of the path.
     */
    @GET("/message/sms/sendVerifiCode/{phone}/{type}/1")
    fun requestVerificationCode(
        @Path("phone") phone: String,
        @Path("type") type: Int,
    ): Deferred<LoginResult<Any>>

    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/account/accuser/resetPwd")
    fun resetPassword(@Body body: String): Deferred<LoginResult<Any>>

    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/account/accuser/app/editPassword")
    fun editPassword(@Body body: String): Deferred<LoginResult<Any>>

    /**
     * Although it changes settings this is a GET, so all six values end up in the URL query.
     */
    @GET("/account/acc/business/setting")
    fun editStoreSettings(
        @Query("groupDesk") groupDesk: Int,
        @Query("futurePay") futurePay: Int,
        @Query("onlinePay") onlinePay: Int,
        @Query("makeUp") makeUp: Int,
        @Query("discount") discount: Int,
        @Query("discountRatio") discountRatio: BigDecimal
    ): Deferred<LoginResult<Any>>

    @GET("/account/acc/business/workTime")
    fun editWorkTimeInterval(
        @Query("id") id: Long,
        @Query("runTime") runTime: Long,
        @Query("stopTime") stopTime: Long
    ): Deferred<LoginResult<Any>>

    @GET("/account/acc/business/workStatusUpdate")
    fun editStoreWorkStatus(
        @Query("id") id: Long,
        @Query("workStatus") workStatus: Int
    ): Deferred<LoginResult<Any>>

    /**
     * Takes id, while the AuthenticatorApi method names the same value businessId.
     */
    @GET("/account/acc/business/detail")
    fun queryStoreDetail(
        @Query("id") id: Long
    ): Deferred<LoginResult<AccUserBusinessVO>>

    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/food/merchant/service_charge/add")
    fun addServiceCharge(@Body body: String): Deferred<LoginResult<Any>>

    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/food/merchant/service_charge/edit")
    fun editServiceCharge(
        @Body body: String
    ): Deferred<LoginResult<Any>>

    /**
     * Shares its path with editTakeOutSettings; only the HTTP method, GET or PUT, tells the two
     * apart.
     */
    @GET("/account/food/user/business/delivery")
    fun queryTakeOutSettings(): Deferred<LoginResult<TakeOutSettingsRecord>>

    /**
     * The body carries the nine delivery fields, including the freights list, serialized by the
     * implementation.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @PUT("/account/food/user/business/delivery")
    fun editTakeOutSettings(@Body body: String): Deferred<LoginResult<Any>>
}
