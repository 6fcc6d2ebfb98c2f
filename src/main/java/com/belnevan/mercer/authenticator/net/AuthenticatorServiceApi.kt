/*
 * Declares the Retrofit service that AuthenticatorApiImpl builds with Retrofit.create. Methods do
 * not suspend; they return Deferred, so the Retrofit instance behind them needs a call adapter
 * that produces Deferred. Endpoints that take a body receive one String already produced by the
 * implementation's converter and declare a JSON content type. The rest carry typed query or path
 * values.
 */
package com.belnevan.mercer.authenticator.net

import com.belnevan.mercer.authenticator.model.AccUserBusinessVO
import com.belnevan.ihk.common.model.authenticator.LoginRecord
import com.belnevan.ihk.common.model.authenticator.LoginResult
import com.belnevan.ihk.common.model.authenticator.StoreWorkStatus
import com.belnevan.mercer.authenticator.model.TakeOutSettingsRecord
import java.math.BigDecimal
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface AuthenticatorServiceApi {

    /**
     * body must be the finished string for the whole request. The header fixes its content type
     * whatever the string holds.
     */
    @POST("/account/accuser/merchants/login")
    @Headers("Content-Type: application/json; charset=utf-8")
    fun login(@Body body: String): Deferred<LoginResult<LoginRecord>>

    @POST("/account/accuser/loginOut")
    @Headers("Content-Type: application/json; charset=utf-8")
    fun loginOut(): Deferred<LoginResult<Any>>

    /**
     * Only phone and type vary. The final 1 segment is fixed in the path, so every request sends
     * the same value there.
     */
    @GET("/message/sms/sendVerifiCode/{phone}/{type}/1")
    fun requestVerificationCode(
        /*手机号*/
        @Path("phone") phone: String,
        /*1、注册；2、忘记密码；3、储值*/
        @Path("type") type: Int,
    ): Deferred<LoginResult<Any>>

    @POST("/account/accuser/avatarUpdate")
    @Headers("Content-Type: application/json; charset=utf-8")
    fun editUserAvatar(
        @Body body: String
    ): Deferred<LoginResult<Any>>

    @GET("/account/acc/business/storeIsWork")
    fun queryStoreWorkStatus(@Query("businessId") businessId: Long): Deferred<LoginResult<StoreWorkStatus>>

    @POST("/account/accuser/resetPwd")
    @Headers("Content-Type: application/json; charset=utf-8")
    fun resetPassword(@Body params: String): Deferred<LoginResult<Any>>

    @POST("/account/accuser/app/editPassword")
    @Headers("Content-Type: application/json; charset=utf-8")
    fun editPassword(@Body body: String): Deferred<LoginResult<Any>>

    /**
     * Although it changes settings, this is a GET whose values travel in the query string, so no
     * body is sent.
     */
    @GET("/account/acc/business/setting")
    fun editStoreSettings(
        /**
         * 是否开启拼台功能 0-否 1-是
         */
        @Query("groupDesk") groupDesk: Int,
        /**
         * 是否开启预支付功能 0-否 1-是
         */
        @Query("futurePay") futurePay: Int,
        /**
         * 是否开启先扫功能 0-否 1-是
         */
        @Query("onlinePay") onlinePay: Int,
        /**
         * 是否开启反结功能 0-否 1-是
         */
        @Query("makeUp") makeUp: Int,
        /**
         * 是否开启抹零功能 0-否 1-是
         */
        @Query("discount") discount: Int,
        /**
         * 抹零比例 10-100，会控制属位数
         */
        @Query("discountRatio") discountRatio: BigDecimal,
    ): Deferred<LoginResult<Any>>

    /**
     * runTime and stopTime are plain Long values placed in the query string as given; nothing here
     * converts their units.
     */
    @GET("/account/acc/business/workTime")
    fun editWorkTimeInterval(
        /**
         * 商家ID
         */
        @Query("id") id: Long,
        /**
         * 开机时间
         */
        @Query("runTime") runTime: Long,
        /**
         * 关机时间秒值
         */
        @Query("stopTime") stopTime: Long,
    ): Deferred<LoginResult<Any>>

    @GET("/account/acc/business/workStatusUpdate")
    fun editStoreWorkStatus(
        /**
         * 商家ID
         */
        @Query("id") id: Long,
        /**
         * 工作状态 0：营业 1：歇业
         */
        @WorkStatus @Query("workStatus") workStatus: Int,
    ): Deferred<LoginResult<Any>>

    @GET("/account/acc/business/detail")
    fun queryStoreDetail(@Query("id") businessId: Long): Deferred<LoginResult<AccUserBusinessVO>>

    @POST("/food/merchant/service_charge/add")
    @Headers("Content-Type: application/json; charset=utf-8")
    fun addServiceCharge(@Body body: String): Deferred<LoginResult<Any>>

    /**
     * Takes the same body shape as addServiceCharge; only the path differs.
     */
    @POST("/food/merchant/service_charge/edit")
    @Headers("Content-Type: application/json; charset=utf-8")
    fun editServiceCharge(@Body body: String): Deferred<LoginResult<Any>>

    @GET("/account/food/user/business/delivery")
    fun queryTakeOutSettings(): Deferred<LoginResult<TakeOutSettingsRecord>>


    /**
     * Shares its path with queryTakeOutSettings. The HTTP method alone separates reading the
     * settings (GET) from writing them with a body (PUT).
     */
    @PUT("/account/food/user/business/delivery")
    @Headers("Content-Type: application/json; charset=utf-8")
    fun editTakeOutSettings(
        @Body body: String,
    ): Deferred<LoginResult<Any>>
}
