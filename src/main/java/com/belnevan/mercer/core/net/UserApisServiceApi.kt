/*
 * Retrofit interface for account calls: dictionary items by code, SMS verification code, login,
 * lock-screen login, merchant registration, password and lock-screen password changes, and logout.
 * Each method returns a Deferred of NetResult, so callers await the result from a coroutine and
 * read code, message and result from it. POST and PUT calls take the whole body as one String, and
 * their header marks it as UTF-8 JSON, so the caller builds the JSON text. The SMS path ends in a
 * fixed last segment after phone and type.
 */
package com.belnevan.mercer.core.net

import com.belnevan.ihk.common.model.DictCodeBean
import com.belnevan.ihk.common.model.authenticator.LoginRecord
import com.belnevan.ihk.common.model.core.NetResult
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 *      @desc   : * 用户相关业务服务接口
 *      * 登录注册
 *      * 锁屏登录
 *      * 密码
 */
interface UserApisServiceApi {

    /**
     * 按字典编码获取字典项
     */
    @GET("/admin/sys/dict/getDictItemsBydictCode/{dictCode}")
    fun registerModel(@Path("dictCode") dictCode: String): Deferred<NetResult<List<DictCodeBean>>>

    /**
     * 短信验证码发送
     * @param  phone  号码
     */
    @GET("/base/sms/sendVerifiCode/{phone}/{type}/1")
    fun requestVerificationCode(@Path("phone") phone: String, @Path("type") type: Int): Deferred<NetResult<Any>>

    /**
     * 登录
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/ms-food-pos/accounts/login")
    fun login(@Body body: String): Deferred<NetResult<LoginRecord>>

    /**
     * 程序锁登录
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/ms-food-pos/accounts/lockscreen/login")
    fun lockScreenLogin(@Body body: String): Deferred<NetResult<Any>>

    /**
     * 注册
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/account/merchant/info/registerMerchant")
    fun register(@Body body: String): Deferred<NetResult<Any>>

    /**
     * 修改密码
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @PUT("/ms-food-pos/accounts/password/modify")
    fun modifyPassword(@Body body: String): Deferred<NetResult<Any>>

    /**
     * 修改程序锁密码
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @PUT("/ms-food-pos/accounts/lockscreen/password/modify")
    fun modifyLockScreenPassword(@Body body: String): Deferred<NetResult<Any>>

    /**
     * Logout is a POST with no body and no extra header.
     */
    @POST("/account/accuser/loginOut")
    fun logout(): Deferred<NetResult<Any>>
}
