/*
 * Implements AuthenticatorApi by delegating each suspend call to a lazily built
 * AuthenticatorServiceApi and awaiting the Deferred it returns. Instances come only from the
 * companion's invoke operators, which keep one object per url string. Calls whose service method
 * takes a body first collect their arguments into a HashMap and turn it into a String through a
 * cached ParameterValueConverter; query and path calls pass their arguments straight through. The
 * first call on an instance builds the service, looking it up or registering it through Watermelon
 * under the trimmed url.
 */
package com.belnevan.ihk.common.api.authenticator

import com.belnevan.ihk.common.model.authenticator.AccUserBusinessVO
import com.belnevan.ihk.common.model.authenticator.FreightsRecord
import com.belnevan.ihk.common.model.authenticator.LoginRecord
import com.belnevan.ihk.common.model.authenticator.LoginResult
import com.belnevan.ihk.common.model.authenticator.StoreWorkStatus
import com.belnevan.ihk.common.model.authenticator.TakeOutSettingsRecord
import com.belnevan.mercer.core.OnAdaptiveRetrofit
import com.belnevan.mercer.core.ParameterValueConverter
import com.belnevan.mercer.core.ParameterValueConverterImpl
import com.belnevan.mercer.core.Watermelon
import java.math.BigDecimal
import kotlin.jvm.JvmStatic

/**
 * The constructor is private, so invoke is the only way to get an instance; url is kept untrimmed
 * and is trimmed only when the service is built.
 */
class AuthenticatorApiImpl private constructor(private val url: String) : OnAdaptiveRetrofit,
    AuthenticatorApi {

    /**
     * Created on the first converter call; each entry maps a class name to a converter instance
     * that every later request reuses.
     */
    private val converters: HashMap<String, ParameterValueConverter> by lazy { HashMap() }

    // Converters are cached under the canonical name of T
    private inline fun <reified T : ParameterValueConverter> converter(primeval: Any): String {
        // canonicalName is null for local and anonymous classes, so such a T would throw here;
        // every call in this class passes ParameterValueConverterImpl.
        val converterKey = T::class.java.canonicalName!!
        // Whatever T is, a missing entry is filled with a new ParameterValueConverterImpl, so T
        // only chooses the cache key; the first call stores it and later calls reuse it.
        val converter = converters[converterKey] ?: ParameterValueConverterImpl().apply { converters[converterKey] = this }
        // The returned String is what the service methods send as the @Body.
        return converter.convert(primeval)
    }

    // Reuses the service cached for the trimmed url, otherwise creates and registers one
    private val api by lazy {
        // Runs once per instance, on first access to api; the lazy delegate keeps the resulting
        // service from then on.
        val watermelon = Watermelon()
        // Trimming lets a url with surrounding spaces and the same url without them resolve to one
        // service key, although the companion caches them as two instances.
        val key = url.trim()
        // as? turns a missing entry, or an entry of another type, into null; that falls through to
        // creating the service from the Retrofit for this key and storing it in Watermelon.maps.
        watermelon.cache[key] as? AuthenticatorServiceApi
            ?: watermelon.getRetrofit(key).create(AuthenticatorServiceApi::class.java).also {
                (Watermelon.maps as MutableMap<String, Any>)[key] = it
            }
    }

    companion object {
        /**
         * Keyed by the exact string passed to invoke, with no trimming.
         */
        private val CACHE_MAP by lazy { HashMap<String, AuthenticatorApi>() }

        @JvmStatic
        operator fun invoke(url: String): AuthenticatorApi {
            // Empty and whitespace-only urls are both rejected with a NullPointerException before
            // anything is cached.
            if (url.isBlank()) {
                throw NullPointerException("url can not be null or blank")
            }
            // The first call for a url builds and stores an instance; a second call with the same
            // string returns that same object, so its lazy service and converters are shared.
            return CACHE_MAP[url]
                ?: AuthenticatorApiImpl(url).apply { CACHE_MAP[url] = this }
        }

        /**
         * Delegates to the url overload with a fixed string, so repeated no-argument calls share
         * one cached instance.
         */
        @JvmStatic
        operator fun invoke(): AuthenticatorApi = invoke("xxxx")
    }

    /**
     * api.run calls the service method, which returns a Deferred, and the trailing await suspends
     * until that response is parsed into a LoginResult.
     */
    override suspend fun login(
        username: String,
        password: String,
        verCode: String,
        loginType: Int,
        deviceVersion: String,
        userSource: String,
        userNetwork: String,
        originData: String,
        encodeStr: String,
        jpushId: String
    ): LoginResult<LoginRecord> = api.run {
        // All ten arguments go into the map under their parameter names, and the converter's
        // String becomes the request body.
        login(converter<ParameterValueConverterImpl>(
            HashMap<String, Any?>().apply {
                put("username", username)
                put("password", password)
                put("verCode", verCode)
                put("loginType", loginType)
                put("deviceVersion", deviceVersion)
                put("userSource", userSource)
                put("userNetwork", userNetwork)
                put("originData", originData)
                put("encodeStr", encodeStr)
                put("jpushId", jpushId)
            }
        ))
    }.await()

    /**
     * Sends no arguments, so the converter is not touched.
     */
    override suspend fun loginOut(): LoginResult<Any> = api.loginOut().await()

    override suspend fun editUserAvatar(avatar: String): LoginResult<Any> = api.run {
        editUserAvatar(converter<ParameterValueConverterImpl>(
            HashMap<String, Any?>().apply {
                put("avatar", avatar)
            }
        ))
    }.await()

    /**
     * Query and path calls like this one skip the converter and hand their arguments to Retrofit
     * unchanged.
     */
    override suspend fun queryStoreWorkStatus(businessId: Long): LoginResult<StoreWorkStatus> = api.queryStoreWorkStatus(
        businessId
    ).await()

    override suspend fun requestVerificationCode(
        phone: String,
        type: Int
    ): LoginResult<Any> = api.requestVerificationCode(
        phone,
        type
    ).await()

    override suspend fun resetPassword(
        phone: String,
        verCode: String,
        password: String,
        accountType: Int,
        deviceVersion: String,
        userSource: String,
        userNetwork: String,
        originData: String,
        encodeStr: String
    ): LoginResult<Any> = api.run {
        // The nine keys match resetPassword's parameters, and accountType stays an Int in the map.
        resetPassword(converter<ParameterValueConverterImpl>(
            HashMap<String, Any?>().apply {
                put("phone", phone)
                put("verCode", verCode)
                put("password", password)
                put("accountType", accountType)
                put("deviceVersion", deviceVersion)
                put("userSource", userSource)
                put("userNetwork", userNetwork)
                put("originData", originData)
                put("encodeStr", encodeStr)
            }
        ))
    }.await()

    override suspend fun editPassword(password: String, newPassword: String): LoginResult<Any> = api.run {
        editPassword(converter<ParameterValueConverterImpl>(
            HashMap<String, Any?>().apply {
                put("password", password)
                put("newPassword", newPassword)
            }
        ))
    }.await()

    /**
     * A straight pass-through to the GET version in the service; discountRatio stays a BigDecimal
     * until Retrofit writes it into the query.
     */
    override suspend fun editStoreSettings(
        groupDesk: Int,
        futurePay: Int,
        onlinePay: Int,
        makeUp: Int,
        discount: Int,
        discountRatio: BigDecimal
    ): LoginResult<Any> = api.editStoreSettings(
        groupDesk,
        futurePay,
        onlinePay,
        makeUp,
        discount,
        discountRatio
    ).await()

    override suspend fun editWorkTimeInterval(id: Long, runTime: Long, stopTime: Long): LoginResult<Any> = api.editWorkTimeInterval(
        id,
        runTime,
        stopTime
    ).await()

    override suspend fun editStoreWorkStatus(id: Long, workStatus: Int): LoginResult<Any> = api.editStoreWorkStatus(
        id,
        workStatus
    ).await()

    /**
     * businessId is passed by position to the service's id parameter, which is sent as the id
     * query key.
     */
    override suspend fun queryStoreDetail(businessId: Long): LoginResult<AccUserBusinessVO> = api.queryStoreDetail(
        businessId
    ).await()

    override suspend fun addServiceCharge(
        businessId: Long,
        chargeRatioSwitch: Int,
        chargeRatio: BigDecimal,
        teaPositionSwitch: Int,
        teaPositionAmount: BigDecimal,
        takeoutType: Int,
        takeoutCharge: BigDecimal
    ): LoginResult<Any> = api.run {
        // Uses the same seven keys as editServiceCharge; only the endpoint differs.
        addServiceCharge(converter<ParameterValueConverterImpl>(
            HashMap<String, Any?>().apply {
                put("businessId", businessId)
                put("chargeRatioSwitch", chargeRatioSwitch)
                put("chargeRatio", chargeRatio)
                put("teaPositionSwitch", teaPositionSwitch)
                put("teaPositionAmount", teaPositionAmount)
                put("takeoutType", takeoutType)
                put("takeoutCharge", takeoutCharge)
            }
        ))
    }.await()

    override suspend fun editServiceCharge(
        businessId: Long,
        chargeRatioSwitch: Int,
        chargeRatio: BigDecimal,
        teaPositionSwitch: Int,
        teaPositionAmount: BigDecimal,
        takeoutType: Int,
        takeoutCharge: BigDecimal
    ): LoginResult<Any> = api.run {
        editServiceCharge(converter<ParameterValueConverterImpl>(
            HashMap<String, Any?>().apply {
                put("businessId", businessId)
                put("chargeRatioSwitch", chargeRatioSwitch)
                put("chargeRatio", chargeRatio)
                put("teaPositionSwitch", teaPositionSwitch)
                put("teaPositionAmount", teaPositionAmount)
                put("takeoutType", takeoutType)
                put("takeoutCharge", takeoutCharge)
            }
        ))
    }.await()

    override suspend fun queryTakeOutSettings(): LoginResult<TakeOutSettingsRecord> = api.queryTakeOutSettings().await()

    override suspend fun editTakeOutSettings(
        isSelf: Int?,
        businessTakeout: Int?,
        autoOrder: Int?,
        platDelivery: Int?,
        businessDelivery: Int?,
        diningOutTime: Int?,
        freights: MutableList<FreightsRecord>,
        isEditFreight: Int,
        freightMoney: Int?
    ): LoginResult<Any> = api.run {
        editTakeOutSettings(converter<ParameterValueConverterImpl>(
            HashMap<String, Any?>().apply {
                // Null arguments are still put into the map; whether they appear in the body
                // depends on the converter.
                put("isSelf", isSelf)
                put("businessTakeout", businessTakeout)
                put("autoOrder", autoOrder)
                put("platDelivery", platDelivery)
                put("businessDelivery", businessDelivery)
                put("diningOutTime", diningOutTime)
                put("freights", freights)
                // The body key is spelled isEditFreght rather than matching the parameter name;
                // the server receives that key, so changing the spelling changes the request.
                put("isEditFreght", isEditFreight)
                put("freightMoney", freightMoney)
            }
        ))
    }.await()

}
