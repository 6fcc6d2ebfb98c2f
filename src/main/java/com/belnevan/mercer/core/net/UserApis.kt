/*
 * Declares the user account operations as suspend functions that return NetResult. These cover
 * login, logout, lock screen login, password changes, registration, verification codes and
 * dictionary lookup. UserApisImpl implements the interface and packs the plain parameters into a
 * converted map, while the HTTP annotations here name the endpoint each operation targets.
 */
package com.belnevan.mercer.core.net

import com.belnevan.ihk.common.model.DictCodeBean
import com.belnevan.ihk.common.model.authenticator.LoginRecord
import com.belnevan.ihk.common.model.core.NetResult
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface UserApis {
    @POST("/ms-food-pos/accounts/login")
    suspend fun login(account: String, passwordMD5: String, appId: String): NetResult<LoginRecord>
    @POST("/account/accuser/loginOut")
    suspend fun logout(): NetResult<Any>
    @POST("/ms-food-pos/accounts/lockscreen/login")
    suspend fun lockScreenLogin(lockScreenPasswordMD5: String): NetResult<Any>
    @PUT("/ms-food-pos/accounts/password/modify")
    suspend fun modifyPassword(
        oldPasswordMD5: String,
        newPasswordMD5: String
    ): NetResult<Any>
    /**
     * confirmPasswordMD5 defaults to newPasswordMD5, so a caller that omits it sends the same
     * value as confirmation; overrides inherit this default.
     */
    @PUT("/ms-food-pos/accounts/lockscreen/password/modify")
    suspend fun modifyLockScreenPassword(
        loginPasswordMD5: String,
        newPasswordMD5: String,
        confirmPasswordMD5: String = newPasswordMD5,
    ): NetResult<Any>
    /**
     * userSource defaults to 0 when the caller omits it.
     */
    @POST("/account/merchant/info/registerMerchant")
    suspend fun register(
        phone: String,
        captcha: String,
        nickName: String,
        busName: String,
        password: String,
        jPushId: String,
        storeType: Int,
        fatherPhone: String,
        isLiteMode: Int,
        userSource: Int = 0
    ): NetResult<Any>
    /**
     * Both path values are substituted and URL-encoded ahead of a fixed trailing 1, so phone 123
     * and type 2 give /base/sms/sendVerifiCode/123/2/1.
     */
    @GET("/base/sms/sendVerifiCode/{phone}/{type}/1")
    suspend fun requestVerificationCode(
        @Path("phone") phone: String,
        @Path("type") type: Int
    ): NetResult<Any>
    /**
     * dictCode defaults to mini_program and becomes the final path segment.
     */
    @GET("/admin/sys/dict/getDictItemsBydictCode/{dictCode}")
    suspend fun registerModel(@Path("dictCode") dictCode: String = "mini_program"): NetResult<List<DictCodeBean>>
}
