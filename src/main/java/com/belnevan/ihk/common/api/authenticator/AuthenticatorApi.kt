/*
 * Declares the suspend-function contract for merchant account, store and delivery-settings calls;
 * each method returns a LoginResult typed by the expected record, or by Any when only the status
 * matters. AuthenticatorApiImpl implements it by forwarding each call to AuthenticatorServiceApi.
 * On the way, the plain POST and PUT parameters are packed into one JSON body, while query and
 * path parameters pass through unchanged. The HTTP annotations here repeat the paths of that
 * service interface, so both must be edited together when an endpoint moves.
 */
package com.belnevan.ihk.common.api.authenticator

import com.belnevan.ihk.common.model.authenticator.AccUserBusinessVO
import com.belnevan.ihk.common.model.authenticator.FreightsRecord
import com.belnevan.ihk.common.model.authenticator.LoginRecord
import com.belnevan.ihk.common.model.authenticator.LoginResult
import com.belnevan.ihk.common.model.authenticator.StoreWorkStatus
import com.belnevan.ihk.common.model.authenticator.TakeOutSettingsRecord
import java.math.BigDecimal
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Callers obtain it through AuthenticatorApiImpl's invoke operators, which hand back one cached
 * instance per url string.
 */
interface AuthenticatorApi {

    /**
     * The implementation does not send these ten arguments as separate fields; they become keys of
     * one map with the same names, which is turned into the request body.
     */
    @POST("/account/accuser/merchants/login")
    suspend fun login(
        username: @JvmSuppressWildcards String,
        password: @JvmSuppressWildcards String,
        verCode: @JvmSuppressWildcards String,
        loginType: @JvmSuppressWildcards Int,
        deviceVersion: @JvmSuppressWildcards String,
        userSource: @JvmSuppressWildcards String,
        userNetwork: @JvmSuppressWildcards String,
        originData: @JvmSuppressWildcards String,
        encodeStr: @JvmSuppressWildcards String,
        jpushId: @JvmSuppressWildcards String
    ): LoginResult<LoginRecord>

    /**
     * Takes no arguments; the request carries only the JSON content type.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/account/accuser/loginOut")
    suspend fun loginOut(): LoginResult<Any>

    @POST("/account/accuser/avatarUpdate")
    suspend fun editUserAvatar(
        avatar: @JvmSuppressWildcards String
    ): LoginResult<Any>

    @GET("/account/acc/business/storeIsWork")
    suspend fun queryStoreWorkStatus(
        @Query("businessId") businessId: @JvmSuppressWildcards Long
    ): LoginResult<StoreWorkStatus>

    /**
     * Phone and type become path segments and the final 1 is fixed, so phone 5551234 with type 2
     * requests /message/sms/sendVerifiCode/5551234/2/1.
     */
    @GET("/message/sms/sendVerifiCode/{phone}/{type}/1")
    suspend fun requestVerificationCode(
        @Path("phone") phone: @JvmSuppressWildcards String,
        @Path("type") type: @JvmSuppressWildcards Int
    ): LoginResult<Any>

    /**
     * Packed into a body the same way as login, with nine keys named after these parameters and no
     * push id.
     */
    @POST("/account/accuser/resetPwd")
    suspend fun resetPassword(
        phone: @JvmSuppressWildcards String,
        verCode: @JvmSuppressWildcards String,
        password: @JvmSuppressWildcards String,
        accountType: @JvmSuppressWildcards Int,
        deviceVersion: @JvmSuppressWildcards String,
        userSource: @JvmSuppressWildcards String,
        userNetwork: @JvmSuppressWildcards String,
        originData: @JvmSuppressWildcards String,
        encodeStr: @JvmSuppressWildcards String
    ): LoginResult<Any>

    @POST("/account/accuser/app/editPassword")
    suspend fun editPassword(
        password: @JvmSuppressWildcards String,
        newPassword: @JvmSuppressWildcards String
    ): LoginResult<Any>

    /**
     * Although it changes settings it is a GET, so every flag and discountRatio travel in the
     * query string.
     */
    @GET("/account/acc/business/setting")
    suspend fun editStoreSettings(
        @Query("groupDesk") groupDesk: @JvmSuppressWildcards Int,
        @Query("futurePay") futurePay: @JvmSuppressWildcards Int,
        @Query("onlinePay") onlinePay: @JvmSuppressWildcards Int,
        @Query("makeUp") makeUp: @JvmSuppressWildcards Int,
        @Query("discount") discount: @JvmSuppressWildcards Int,
        @Query("discountRatio") discountRatio: @JvmSuppressWildcards BigDecimal
    ): LoginResult<Any>

    /**
     * runTime and stopTime are sent as raw Long query values; nothing here fixes their unit.
     */
    @GET("/account/acc/business/workTime")
    suspend fun editWorkTimeInterval(
        @Query("id") id: @JvmSuppressWildcards Long,
        @Query("runTime") runTime: @JvmSuppressWildcards Long,
        @Query("stopTime") stopTime: @JvmSuppressWildcards Long
    ): LoginResult<Any>

    @GET("/account/acc/business/workStatusUpdate")
    suspend fun editStoreWorkStatus(
        @Query("id") id: @JvmSuppressWildcards Long,
        @Query("workStatus") workStatus: @JvmSuppressWildcards Int
    ): LoginResult<Any>

    /**
     * The parameter is named businessId but is sent under the query key id.
     */
    @GET("/account/acc/business/detail")
    suspend fun queryStoreDetail(
        @Query("id") businessId: @JvmSuppressWildcards Long
    ): LoginResult<AccUserBusinessVO>

    /**
     * Add and edit take identical arguments and differ only in endpoint; the implementation sends
     * both as a seven-key body.
     */
    @POST("/food/merchant/service_charge/add")
    suspend fun addServiceCharge(
        businessId: @JvmSuppressWildcards Long,
        chargeRatioSwitch: @JvmSuppressWildcards Int,
        chargeRatio: @JvmSuppressWildcards BigDecimal,
        teaPositionSwitch: @JvmSuppressWildcards Int,
        teaPositionAmount: @JvmSuppressWildcards BigDecimal,
        takeoutType: @JvmSuppressWildcards Int,
        takeoutCharge: @JvmSuppressWildcards BigDecimal
    ): LoginResult<Any>

    @POST("/food/merchant/service_charge/edit")
    suspend fun editServiceCharge(
        businessId: @JvmSuppressWildcards Long,
        chargeRatioSwitch: @JvmSuppressWildcards Int,
        chargeRatio: @JvmSuppressWildcards BigDecimal,
        teaPositionSwitch: @JvmSuppressWildcards Int,
        teaPositionAmount: @JvmSuppressWildcards BigDecimal,
        takeoutType: @JvmSuppressWildcards Int,
        takeoutCharge: @JvmSuppressWildcards BigDecimal
    ): LoginResult<Any>

    @GET("/account/food/user/business/delivery")
    suspend fun queryTakeOutSettings(): LoginResult<TakeOutSettingsRecord>

    /**
     * freights and isEditFreight are the only non-null arguments; the nullable ones are still
     * placed in the body map when null.
     */
    @PUT("/account/food/user/business/delivery")
    suspend fun editTakeOutSettings(
        isSelf: Int?,//是否支持到店自取
        businessTakeout: Int?,//商家是否提供外送服务
        autoOrder: Int?,//自动下单到平台配送
        platDelivery: Int?,//平台配送
        businessDelivery: Int?,//商家配送
        diningOutTime: Int?,//选择的预计送达时间
        freights: MutableList<FreightsRecord>,//运费设置入参
        isEditFreight: Int,//是否编辑运费
        freightMoney: Int?//输入的配送费
    ): LoginResult<Any>

}
