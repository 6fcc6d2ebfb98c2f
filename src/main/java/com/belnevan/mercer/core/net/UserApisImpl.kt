/*
 * Implements UserApis on top of a lazily built Retrofit service, with one instance per exact url
 * kept by the companion invoke. Calls that carry credentials or registration data first copy their
 * arguments into a HashMap under the server's field names. They then turn that map into a String
 * through a cached ParameterValueConverterImpl, pass the single String to the service and await
 * the result. Logout, verification code and dictionary calls forward their arguments directly.
 */
package com.belnevan.mercer.core.net

import com.belnevan.ihk.common.model.DictCodeBean
import com.belnevan.ihk.common.model.authenticator.LoginRecord
import com.belnevan.ihk.common.model.core.NetResult
import com.belnevan.mercer.core.OnAdaptiveRetrofit
import com.belnevan.mercer.core.ParameterValueConverter
import com.belnevan.mercer.core.ParameterValueConverterImpl
import com.belnevan.mercer.core.Watermelon
import kotlin.jvm.JvmStatic

class UserApisImpl private constructor(private val url: String) : OnAdaptiveRetrofit, UserApis {
    /**
     * Per-instance map from canonical class name to converter; here it only ever holds the
     * ParameterValueConverterImpl entry, because every call site passes that type.
     */
    private val converters: MutableMap<String, ParameterValueConverter> by lazy { hashMapOf() }

    // Converters are cached by the canonical name of the requested converter type
    private inline fun <reified T : Any> converter(primeval: Any): String {
        // The !! throws if T has no canonical name; on the first call a new
        // ParameterValueConverterImpl is cached and then reused by every later call.
        val realType = T::class.java.canonicalName!!
        var result = converters[realType]
        if (result == null) {
            result = ParameterValueConverterImpl()
            converters[realType] = result
        }
        return result.convert(primeval)
    }

    // Reuses a cached service for the trimmed url, otherwise creates and registers one
    private val api: UserApisServiceApi by lazy {
        Watermelon().run {
            // The url is trimmed here but not in the companion, so ' x' and 'x' give separate
            // UserApisImpl objects that share one service key; on a miss the new service is stored
            // in Watermelon.maps.
            val key = url.trim()
            (cache[key] as? UserApisServiceApi
                ?: getRetrofit(key).create(UserApisServiceApi::class.java).apply {
                    Watermelon.maps[key] = this
                })
        }
    }

    override suspend fun login(
        account: String,
        passwordMD5: String,
        appId: String
    ): NetResult<LoginRecord> =
        api.login(converter<ParameterValueConverterImpl>(
            hashMapOf<String, Any>().apply {
                // account is sent under mobile and appId under jPushId, so the map keys, not the
                // parameter names, define the request fields.
                this["mobile"] = account
                this["password"] = passwordMD5
                this["jPushId"] = appId
            }
        )).await()

    override suspend fun logout(): NetResult<Any> = api.logout().await()

    override suspend fun lockScreenLogin(lockScreenPasswordMD5: String): NetResult<Any> =
        api.lockScreenLogin(converter<ParameterValueConverterImpl>(
            hashMapOf<String, Any>().apply {
                this["password"] = lockScreenPasswordMD5
            }
        )).await()

    override suspend fun modifyPassword(
        oldPasswordMD5: String,
        newPasswordMD5: String,
    ): NetResult<Any> = api.modifyPassword(converter<ParameterValueConverterImpl>(
        hashMapOf<String, Any>().apply {
            // The old password goes under password and the new one under newPassword.
            this["password"] = oldPasswordMD5
            this["newPassword"] = newPasswordMD5
        }
    )).await()

    override suspend fun modifyLockScreenPassword(
        loginPasswordMD5: String,
        newPasswordMD5: String,
        confirmPasswordMD5: String,
    ): NetResult<Any> = api.modifyLockScreenPassword(converter<ParameterValueConverterImpl>(
        hashMapOf<String, Any>().apply {
            // The login password is sent alongside both lock screen values, and by default
            // confirmPasswordMD5 equals newPasswordMD5.
            this["password"] = loginPasswordMD5
            this["lockScreenPassword"] = newPasswordMD5
            this["confirmLockScreenPassword"] = confirmPasswordMD5
        }
    )).await()

    override suspend fun register(
        phone: String,
        captcha: String,
        nickName: String,
        busName: String,
        password: String,
        jPushId: String,
        storeType: Int,
        fatherPhone: String,
        isLiteMode: Int,
        userSource: Int
    ): NetResult<Any> = api.register(
        converter<ParameterValueConverterImpl>(
            hashMapOf<String, Any>().apply {
                this["phone"] = phone
                this["captcha"] = captcha
                // nickName maps to name and jPushId to jpushId, which is spelled differently from
                // the jPushId key that login uses.
                this["name"] = nickName
                this["busName"] = busName
                this["password"] = password
                this["jpushId"] = jPushId
                // Int fields are boxed into the Any-typed map, and the converter decides how they
                // are rendered.
                this["storeType"] = storeType
                this["fatherPhone"] = fatherPhone
                this["isLiteMode"] = isLiteMode
                this["userSource"] = userSource
            }
        )
    ).await()

    override suspend fun requestVerificationCode(phone: String, type: Int): NetResult<Any> =
        api.requestVerificationCode(phone = phone, type = type).await()

    override suspend fun registerModel(dictCode: String): NetResult<List<DictCodeBean>> =
        api.registerModel(dictCode).await()

    companion object {
        private val cacheMap: MutableMap<String, UserApis> by lazy { hashMapOf() }

        @JvmStatic
        operator fun invoke(): UserApis = invoke("https://api.pos-service.example")

        @JvmStatic
        operator fun invoke(url: String): UserApis {
            // A blank url throws NullPointerException; any other url is cached by its exact
            // string, so repeated calls with it return the same instance.
            if (url.isBlank()) throw NullPointerException("url can not be null or blank")
            return cacheMap[url] ?: UserApisImpl(url).apply { cacheMap[url] = this }
        }
    }
}
