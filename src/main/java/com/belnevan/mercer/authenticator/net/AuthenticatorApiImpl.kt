/*
 * Implements AuthenticatorApi by adapting each call to the Retrofit service
 * AuthenticatorServiceApi and awaiting the Deferred it returns. Calls that send a body copy their
 * arguments into a HashMap keyed by field name and pass the map to converter, whose String result
 * becomes the request body. Query and path calls forward their arguments by name. Instances come
 * only from the companion invoke, which keeps one per url string. Each instance builds its service
 * lazily through Watermelon on first use. No method here catches exceptions, so anything thrown by
 * await reaches the caller unchanged.
 */
package com.belnevan.mercer.authenticator.net

import com.belnevan.mercer.authenticator.model.AccUserBusinessVO
import com.belnevan.ihk.common.model.authenticator.FreightsRecord
import com.belnevan.ihk.common.model.authenticator.LoginRecord
import com.belnevan.ihk.common.model.authenticator.LoginResult
import com.belnevan.ihk.common.model.authenticator.StoreWorkStatus
import com.belnevan.mercer.authenticator.model.TakeOutSettingsRecord
import com.belnevan.mercer.core.OnAdaptiveRetrofit
import com.belnevan.mercer.core.ParameterValueConverter
import com.belnevan.mercer.core.ParameterValueConverterImpl
import com.belnevan.mercer.core.Watermelon
import java.math.BigDecimal
import kotlin.jvm.JvmStatic

/**
 * The private constructor forces creation through the companion invoke. url is read only when the
 * lazy api delegate first runs.
 */
internal class AuthenticatorApiImpl private constructor(private val url: String) :
    OnAdaptiveRetrofit, AuthenticatorApi {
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
        jpushId: String,
    ): LoginResult<LoginRecord> {
        // with makes the fresh HashMap the receiver, so the put calls fill it. The block's last
        // expression, the converter result, is the String passed as body. For example, a login
        // call yields a map of ten entries and one body string. Conversion must come after every
        // put, and the map is local to the call, so nothing carries over between requests.
        return api.login(
            with(HashMap<String, Any?>()) {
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
                converter<ParameterValueConverterImpl>(
                    this
                )
            }
        ).await()
    }

    override suspend fun loginOut(): LoginResult<Any> {
        return api.loginOut().await()
    }

    override suspend fun editUserAvatar(avatar: String): LoginResult<Any> {
        return api.editUserAvatar(
            with(HashMap<String, Any?>()) {
                put("avatar", avatar)
                converter<ParameterValueConverterImpl>(
                    this
                )
            }
        ).await()
    }

    override suspend fun queryStoreWorkStatus(businessId: Long): LoginResult<StoreWorkStatus> {
        return api.queryStoreWorkStatus(businessId).await()
    }

    override suspend fun requestVerificationCode(
        phone: String,
        @TypeCode type: Int,
    ): LoginResult<Any> {
        // Named arguments bind phone and type to the path segments. Retrofit percent-encodes path
        // values unless told otherwise.
        return api.requestVerificationCode(
            phone = phone,
            type = type
        ).await()
    }

    override suspend fun resetPassword(
        phone: String,
        verCode: String,
        password: String,
        accountType: Int,
        deviceVersion: String,
        userSource: String,
        userNetwork: String,
        originData: String,
        encodeStr: String,
    ): LoginResult<Any> {
        // Same map-and-convert pattern as login, with nine fields. accountType stays an Int in the
        // map, so its text form in the body depends only on the converter.
        return api.resetPassword(
            with(HashMap<String, Any?>()) {
                put(
                    "phone",
                    phone
                )
                put(
                    "verCode",
                    verCode
                )
                put(
                    "password",
                    password
                )
                put(
                    "accountType",
                    accountType
                )
                put(
                    "deviceVersion",
                    deviceVersion
                )
                put(
                    "userSource",
                    userSource
                )
                put(
                    "userNetwork",
                    userNetwork
                )
                put(
                    "originData",
                    originData
                )
                put(
                    "encodeStr",
                    encodeStr
                )
                converter<ParameterValueConverterImpl>(
                    this
                )
            }
        ).await()
    }

    override suspend fun editPassword(
        password: String, newPassword: String,
    ): LoginResult<Any> {
        return api.editPassword(
            with(HashMap<String, Any?>()) {
                put(
                    "password",
                    password
                )
                put(
                    "newPassword",
                    newPassword
                )
                converter<ParameterValueConverterImpl>(
                    this
                )
            }
        ).await()
    }

    override suspend fun editStoreSettings(
        groupDesk: Int,
        futurePay: Int,
        onlinePay: Int,
        makeUp: Int,
        discount: Int,
        discountRatio: BigDecimal,
    ): LoginResult<Any> {
        // The store switches travel as query parameters rather than a body. Each value, including
        // the BigDecimal discountRatio, reaches the URL through Retrofit's parameter conversion.
        return api.editStoreSettings(
            groupDesk = groupDesk,
            futurePay = futurePay,
            onlinePay = onlinePay,
            makeUp = makeUp,
            discount = discount,
            discountRatio = discountRatio
        ).await()
    }

    override suspend fun editWorkTimeInterval(
        id: Long, runTime: Long, stopTime: Long,
    ): LoginResult<Any> {
        return api.editWorkTimeInterval(
            id = id,
            runTime = runTime,
            stopTime = stopTime
        ).await()
    }

    override suspend fun editStoreWorkStatus(
        id: Long, @WorkStatus workStatus: Int,
    ): LoginResult<Any> {
        return api.editStoreWorkStatus(
            id = id,
            workStatus = workStatus
        ).await()
    }

    override suspend fun queryStoreDetail(businessId: Long): LoginResult<AccUserBusinessVO> {
        return api.queryStoreDetail(businessId).await()
    }

    override suspend fun addServiceCharge(
        businessId: Long,
        chargeRatioSwitch: Int, chargeRatio: BigDecimal,
        teaPositionSwitch: Int, teaPositionAmount: BigDecimal,
        takeoutType: Int, takeoutCharge: BigDecimal,
    ): LoginResult<Any> {
        // Seven fields, with the three amounts stored as BigDecimal objects. Their text in the
        // body depends on how the converter renders BigDecimal.
        return api.addServiceCharge(
            with(HashMap<String, Any?>()) {
                put("businessId", businessId)
                put("chargeRatioSwitch", chargeRatioSwitch)
                put("chargeRatio", chargeRatio)
                put("teaPositionSwitch", teaPositionSwitch)
                put("teaPositionAmount", teaPositionAmount)
                put("takeoutType", takeoutType)
                put("takeoutCharge", takeoutCharge)
                converter<ParameterValueConverterImpl>(this)
            }
        ).await()
    }


    override suspend fun editServiceCharge(
        businessId: Long,
        chargeRatioSwitch: Int, chargeRatio: BigDecimal,
        teaPositionSwitch: Int, teaPositionAmount: BigDecimal,
        takeoutType: Int, takeoutCharge: BigDecimal,
    ): LoginResult<Any> {
        // Builds the same seven keys as addServiceCharge and differs only in the endpoint, so both
        // maps must change together when a field is added.
        return api.editServiceCharge(
            with(HashMap<String, Any?>()) {
                put("businessId", businessId)
                put("chargeRatioSwitch", chargeRatioSwitch)
                put("chargeRatio", chargeRatio)
                put("teaPositionSwitch", teaPositionSwitch)
                put("teaPositionAmount", teaPositionAmount)
                put("takeoutType", takeoutType)
                put("takeoutCharge", takeoutCharge)
                converter<ParameterValueConverterImpl>(this)
            }
        ).await()
    }

    override suspend fun queryTakeOutSettings(): LoginResult<TakeOutSettingsRecord> {
        return api.queryTakeOutSettings().await()
    }

    override suspend fun editTakeOutSettings(
        isSelf: Int?,
        businessTakeout: Int?,
        autoOrder: Int?,
        platDelivery: Int?,
        businessDelivery: Int?,
        diningOutTime: Int?,
        freights: List<FreightsRecord?>?, isEditFreight: Int,
        freightMoney: Int?,
    ): LoginResult<Any> {
        // Nullable arguments are stored as null entries rather than left out. The converter
        // decides whether absent settings appear in the body as null or not at all. freights goes
        // in as the list object itself, null elements included.
        return api.editTakeOutSettings(
            with(HashMap<String, Any?>()) {
                put("isSelf", isSelf)
                put("businessTakeout", businessTakeout)
                put("autoOrder", autoOrder)
                put("platDelivery", platDelivery)
                put("businessDelivery", businessDelivery)
                put("diningOutTime", diningOutTime)
                put("freights", freights)
                put("isEditFreght", isEditFreight)
                put("freightMoney", freightMoney)
                converter<ParameterValueConverterImpl>(this)
            }
        ).await()
    }


    /**
     * Kotlin's default lazy is synchronized, so concurrent first requests on one instance build
     * the service once and later calls reuse it. The lookup key is the trimmed url, while the
     * companion cache keys instances by the untrimmed string.
     */
    private val api: AuthenticatorServiceApi by lazy {
        val watermelon = Watermelon()
        val key = url.trim()
        // Reuse a service already created for this base url, otherwise create and register one
        (watermelon.cache[key] as? AuthenticatorServiceApi)
            ?: watermelon.getRetrofit(key).create(AuthenticatorServiceApi::class.java)
                .also { Watermelon.maps[key] = it!! }
    }

    /**
     * Per-instance cache of converters keyed by class name, created only when the first request
     * that sends a body runs.
     */
    private val converters by lazy { mutableMapOf<String, ParameterValueConverter>() }
    /**
     * T only chooses the cache key: whatever T is, a missing entry is filled with a new
     * ParameterValueConverterImpl. Every call site here passes ParameterValueConverterImpl, so
     * each instance holds one converter reused for all requests that send a body. primeval is
     * handed to it unchanged.
     */
    private inline fun <reified T> converter(primeval: Any): String {
        // canonicalName is null for local and anonymous classes, so the !! throws for such a T.
        val canonicalName = T::class.java.canonicalName!!
        val converter = converters[canonicalName]
            ?: ParameterValueConverterImpl().also { converters[canonicalName] = it }
        return converter.convert(primeval)
    }

    companion object {
        /**
         * Shared process-wide and keyed by the exact url string, surrounding whitespace included,
         * so each distinct string yields its own instance.
         */
        private val CACHE_MAP by lazy { HashMap<String, AuthenticatorApi>() }

        @JvmStatic
        operator fun invoke(url: String): AuthenticatorApi {
            // Empty or whitespace-only urls are rejected before any cache lookup, with a
            // NullPointerException carrying a message.
            if (url.isBlank()) throw NullPointerException("url can not be null or blank")
            return CACHE_MAP[url]
                ?: AuthenticatorApiImpl(url).also { CACHE_MAP[url] = it }
        }

        /**
         * Delegates with a fixed url string, so repeated no-argument calls return the same cached
         * instance.
         */
        @JvmStatic
        operator fun invoke(): AuthenticatorApi = invoke("xxxx")
    }

}
