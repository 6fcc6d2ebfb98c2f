/*
 * Implements StoreFrontApi by forwarding each storefront call to a Retrofit service and suspending
 * on the Deferred that the service returns. These calls cover takeaway lists, table search and
 * change, service expiration reminders, audit information and store status. Instances come only
 * from the companion invoke, because the constructor is private, and the companion keeps one
 * instance per exact url string. The Retrofit service is built lazily on the first call and keyed
 * by the trimmed url, so creating an instance does no network setup.
 */
package com.belnevan.mercer.core.net

import com.belnevan.ihk.common.model.core.AuditInformation
import com.belnevan.ihk.common.model.core.NetResult
import com.belnevan.ihk.common.model.order.ChangeTableModel
import com.belnevan.ihk.common.model.order.ServiceExpiration
import com.belnevan.ihk.common.model.storefront.TableArea
import com.belnevan.ihk.common.model.storefront.TableSeat
import com.belnevan.ihk.common.model.storefront.Takeaway
import com.belnevan.ihk.common.model.authenticator.StoreWorkStatus
import com.belnevan.mercer.core.OnAdaptiveRetrofit
import com.belnevan.mercer.core.ParameterValueConverter
import com.belnevan.mercer.core.ParameterValueConverterImpl
import com.belnevan.mercer.core.Watermelon
import kotlin.jvm.JvmStatic

class StoreFrontApiImpl private constructor(private val url: String) : OnAdaptiveRetrofit,
    StoreFrontApi {
    /**
     * Lazily created map, keyed by canonical class name, holding at most one converter per
     * requested type.
     */
    private val converters: MutableMap<String, ParameterValueConverter> by lazy { hashMapOf() }

    // Converters are cached by the canonical name of the requested converter type
    private inline fun <reified T : Any> converter(primeval: Any): String {
        // The !! throws if T has no canonical name, as for local or anonymous classes; on a miss a
        // ParameterValueConverterImpl is created and cached whatever T is.
        val realType = T::class.java.canonicalName!!
        var result = converters[realType]
        if(result == null) {
            result = ParameterValueConverterImpl()
            converters[realType] = result
        }
        return result.convert(primeval)
    }

    override suspend fun selfPickup(): NetResult<Takeaway> = api.selfPickup().await()
    override suspend fun takeOutOrder(): NetResult<Takeaway> = api.takeOutOrder().await()
    override suspend fun searchTable(
        personNum: Int,
        isEmpty: Int,
        excludeSeatId: Long?
    ): NetResult<MutableList<TableArea>> = api.searchTable(
        personNum,
        isEmpty,
        excludeSeatId
    ).await()

    override suspend fun quickOrder(): NetResult<List<TableSeat>> = api.quickOrder().await()
    override suspend fun changeTable(orderId: Long, seatId: Long): NetResult<ChangeTableModel> =
        api.changeTable(orderId, seatId).await()

    override suspend fun serviceExpiration(): NetResult<ServiceExpiration> =
        api.serviceExpiration().await()

    override suspend fun clickServiceExpiration(): NetResult<String> =
        api.clickServiceExpiration().await()

    override suspend fun queryInformation(source: Int): NetResult<AuditInformation> =
        api.queryInformation(source).await()

    override suspend fun queryStoreInfo(businessId: Long): NetResult<StoreWorkStatus> =
        api.queryStoreInfo(businessId).await()

    // Reuses a cached service for the trimmed url, otherwise creates and registers one
    private val api: StoreFrontServiceApi by lazy {
        // Looks up cache under the trimmed url; on a miss it builds a service from getRetrofit and
        // stores it in Watermelon.maps under the same key.
        Watermelon().run {
            // The key is trimmed here but not in the companion, so the urls ' a' and 'a' give two
            // StoreFrontApiImpl objects that use the same service key.
            val key = url.trim()
            (cache[key] as? StoreFrontServiceApi
                ?: getRetrofit(key).create(StoreFrontServiceApi::class.java).apply {
                    Watermelon.maps[key] = this
                })
        }
    }

    companion object {
        private val cacheMap: MutableMap<String, StoreFrontApi> by lazy { hashMapOf() }
        /**
         * The no-argument form delegates with a fixed default string, so every call to it returns
         * the same cached instance.
         */
        @JvmStatic
        operator fun invoke(): StoreFrontApi = invoke("楼面API")
        @JvmStatic
        operator fun invoke(url: String): StoreFrontApi {
            // An empty or whitespace-only url fails with NullPointerException before the cache is
            // touched.
            if (url.isBlank()) throw NullPointerException("url can not be null or blank")
            // The cache key is the url exactly as passed; a hit returns the earlier instance, and
            // a miss constructs, registers and returns a new one.
            return cacheMap[url] ?: StoreFrontApiImpl(url).apply {
                cacheMap[url] = this
            }
        }
    }
}
