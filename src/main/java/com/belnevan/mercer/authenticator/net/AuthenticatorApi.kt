/*
 * Defines the suspend contract the app uses for merchant account and store calls: login and
 * logout, avatar, verification codes, password reset and change, store settings, work times and
 * status, store detail, service charges and takeout settings. Every method returns a LoginResult
 * wrapping either a typed record or Any. AuthenticatorApiImpl implements it. For calls that send a
 * body, it turns the arguments into one converted string. For query and path calls, it forwards
 * the arguments by name. In both cases the call goes to AuthenticatorServiceApi, whose paths these
 * annotations repeat.
 */
package com.belnevan.mercer.authenticator.net

import com.belnevan.mercer.authenticator.model.AccUserBusinessVO
import com.belnevan.ihk.common.model.authenticator.FreightsRecord
import com.belnevan.ihk.common.model.authenticator.LoginRecord
import com.belnevan.ihk.common.model.authenticator.LoginResult
import com.belnevan.ihk.common.model.authenticator.StoreWorkStatus
import com.belnevan.mercer.authenticator.model.TakeOutSettingsRecord
import java.math.BigDecimal
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Get instances through AuthenticatorApiImpl's companion invoke, which returns one cached object
 * per url string. Call the methods from a coroutine: each one suspends until the underlying
 * Deferred completes and lets any exception from it propagate.
 */
interface AuthenticatorApi {

    /**
     * Each argument becomes a body field under a string key equal to its name. Renaming a
     * parameter here does not change the request, but renaming the key in the implementation does.
     * deviceVersion, userSource, userNetwork, originData and encodeStr reappear in resetPassword,
     * while jpushId is sent only at login.
     */
    @POST("/account/accuser/merchants/login")
    suspend fun login(
        username: String,
        password: String,
        verCode: String,
        loginType: Int,
        deviceVersion: String,
        userSource: String,
        userNetwork: String,
        originData: String,
        encodeStr: String,
        jpushId: String,
    ): LoginResult<LoginRecord>

    /**
     * Takes no arguments and sends no body. The implementation calls the service directly without
     * building a parameter map, and the payload is typed as Any.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/account/accuser/loginOut")
    suspend fun loginOut(): LoginResult<Any>

    /**
     * The avatar string is sent as the single entry of the converted body map, under the key
     * avatar.
     */
    @POST("/account/accuser/avatarUpdate")
    suspend fun editUserAvatar(avatar: String): LoginResult<Any>

    /**
     * This read names the business with the query key businessId, while editStoreWorkStatus and
     * queryStoreDetail use the key id for the same kind of value. The store-changing calls further
     * down are also GET requests carrying only query parameters.
     */
    @GET("/account/acc/business/storeIsWork")
    suspend fun queryStoreWorkStatus(@Query("businessId") businessId: Long): LoginResult<StoreWorkStatus>

    /**
     * 获取验证码
     * */
    @GET("/message/sms/sendVerifiCode/{phone}/{type}/1")
    suspend fun requestVerificationCode(
        @Path("phone") phone: String,
        @Path("type") @TypeCode type: Int,
    ): LoginResult<Any>

    /**
     * 重置密码
     * */
    @POST("/account/accuser/resetPwd")
    suspend fun resetPassword(
        phone: String,
        verCode: String,
        password: String,
        accountType: Int,//账号身份 1 PC端管理员 2 收银PAD
        deviceVersion: String,
        userSource: String,
        userNetwork: String,
        originData: String,
        encodeStr: String,
    ): LoginResult<Any>

    /**
     * 修改密码
     * */
    @POST("/account/accuser/app/editPassword")
    suspend fun editPassword(password: String, newPassword: String): LoginResult<Any>

    /**
     * 更新店铺设置
     * */
    @GET("/account/acc/business/setting")
    suspend fun editStoreSettings(
        @Query("groupDesk") groupDesk: Int,
        @Query("futurePay") futurePay: Int,
        @Query("onlinePay") onlinePay: Int,
        @Query("makeUp") makeUp: Int,
        @Query("discount") discount: Int,
        @Query("discountRatio") discountRatio: BigDecimal,
    ): LoginResult<Any>

    /**
     * 修改自动开机、关机时间
     * */
    @GET("/account/acc/business/workTime")
    suspend fun editWorkTimeInterval(
        @Query("id") id: Long,
        @Query("runTime") runTime: Long,
        @Query("stopTime") stopTime: Long,
    ): LoginResult<Any>

    /**
     * 修改店铺营业状态
     * */
    @GET("/account/acc/business/workStatusUpdate")
    suspend fun editStoreWorkStatus(
        @Query("id") id: Long,
        @Query("workStatus") @WorkStatus workStatus: Int,
    ): LoginResult<Any>

    /**
     * 查询店铺详情
     * */
    @GET("/account/acc/business/detail")
    suspend fun queryStoreDetail(@Query("id") businessId: Long): LoginResult<AccUserBusinessVO>

    /**
     * 新增服务费设置
     * @param businessId 商家编号
     * @param chargeRatioSwitch 点餐服务费开关：0-关闭；1-打开
     * @param chargeRatio 点餐服务费百分比1-100
     * @param teaPositionSwitch 单品茶位费开关：0-关闭；1-打开
     * @param teaPositionAmount 单品茶位费用
     * @param takeoutType 外卖订单：0-不需要；1-需要
     * @param takeoutCharge 外卖达账占比1-100
     * */
    @POST("/food/merchant/service_charge/add")
    suspend fun addServiceCharge(
        businessId: Long,
        chargeRatioSwitch: Int, chargeRatio: BigDecimal,
        teaPositionSwitch: Int, teaPositionAmount: BigDecimal,
        takeoutType: Int, takeoutCharge: BigDecimal,
    ): LoginResult<Any>

    /**
     * 修改服务费设置
     * @param businessId 商家编号
     * @param chargeRatioSwitch 点餐服务费开关：0-关闭；1-打开
     * @param chargeRatio 点餐服务费百分比1-100
     * @param teaPositionSwitch 单品茶位费开关：0-关闭；1-打开
     * @param teaPositionAmount 单品茶位费用
     * @param takeoutType 外卖订单：0-不需要；1-需要
     * @param takeoutCharge 外卖达账占比1-100
     * */
    @POST("/food/merchant/service_charge/edit")
    suspend fun editServiceCharge(
        businessId: Long,
        chargeRatioSwitch: Int, chargeRatio: BigDecimal,
        teaPositionSwitch: Int, teaPositionAmount: BigDecimal,
        takeoutType: Int, takeoutCharge: BigDecimal,
    ): LoginResult<Any>


    /**
     * 查询外卖设置
     * */
    @GET("/account/food/user/business/delivery")
    suspend fun queryTakeOutSettings(): LoginResult<TakeOutSettingsRecord>

    /**
     * 修改外卖设置
     * @param isSelf 0-否 1-是
     * @param businessTakeout 0-否 1-是
     * @param autoOrder 0-否 1-是
     * @param platDelivery 自配送时，0-否 1-是
     * @param businessDelivery 自配送时，0-否 1-是
     * @param diningOutTime 外卖自动拒单时长（min)
     * @param freights 自配送时，需要传递配送列表
     * @param isEditFreight 是否修改 自配送运费：0否 1是
     * @param freightMoney 起送费
     * */
    @PUT("/account/food/user/business/delivery")
    suspend fun editTakeOutSettings(
        isSelf: Int?,
        businessTakeout: Int?,
        autoOrder: Int?,
        platDelivery: Int?,
        businessDelivery: Int?,
        diningOutTime: Int?,
        freights: List<FreightsRecord?>?,
        isEditFreight: Int,
        freightMoney: Int?,
    ): LoginResult<Any>
}
