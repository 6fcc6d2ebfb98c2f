/*
 * Wraps the Retrofit store collection service in suspend calls that await its Deferred results.
 * The companion's invoke keeps one instance per url string, and each instance builds or reuses its
 * service lazily on the first request, so creating a client does no Retrofit set-up.
 */
package com.belnevan.ihk.common.api.app

import com.belnevan.ihk.common.model.core.NetResult
import com.belnevan.ihk.common.model.store.StoreCollectInfo
import com.belnevan.mercer.core.OnAdaptiveRetrofit
import com.belnevan.mercer.core.ParameterValueConverter
import com.belnevan.mercer.core.ParameterValueConverterImpl
import com.belnevan.mercer.core.Watermelon
import java.util.HashMap

internal class StoreCollectApiImpl private constructor(private val url: String) :
    StoreCollectApi, OnAdaptiveRetrofit {

    // Reuse the cached service for this url, otherwise create it and register it
    private val api: StoreCollectServiceApi by lazy {
        val watermelon = Watermelon.invoke()
        // Trimmed, so invoke(" a") and invoke("a") give two instances that share one service key.
        val key = this.url.trim()
        watermelon.cache[key] as? StoreCollectServiceApi
            ?: watermelon.getRetrofit(key).create(StoreCollectServiceApi::class.java).also {
                Watermelon.maps[key] = it!!
            }
    }

    private val converters by lazy {
        HashMap<String, ParameterValueConverter>()
    }

    /**
     * T only picks the map key: the converter built is always a ParameterValueConverterImpl,
     * created once and then reused for later calls on this instance.
     */
    private inline fun <reified T> converter(primeval: Any): String {
        return converters.getOrPut(T::class.java.canonicalName!!) {
            ParameterValueConverterImpl()
        }.convert(primeval)
    }

    override suspend fun requestStoreCollectInfo(): NetResult<StoreCollectInfo> {
        return api.requestStoreCollectInfo().await()
    }
    override suspend fun activateDevices(deviceName: String,activateCode: String,deviceType: Int,deviceId: String ): NetResult<Any> {
        // The four fields become one String body, sent with the JSON content type that the service
        // declares.
        return api.activateDevices(
            this.converter<ParameterValueConverterImpl>(
                hashMapOf<String, Any>("deviceName" to deviceName,"activateCode" to activateCode,"deviceType" to deviceType,"deviceId" to deviceId)
            )
        ).await()
    }
    companion object {

        private val CACHE_MAP by lazy {
            HashMap<String, StoreCollectApi>()
        }

        @JvmStatic
        operator fun invoke() = invoke("StoreCollectApi")

        @JvmStatic
        operator fun invoke(url: String): StoreCollectApi {
            // Blank input such as "  " is rejected before any instance is cached.
            if (url.isBlank()) throw NullPointerException("url can not be null or blank")
            return CACHE_MAP.getOrPut(url) {
                StoreCollectApiImpl(url)
            }
        }
    }
}
