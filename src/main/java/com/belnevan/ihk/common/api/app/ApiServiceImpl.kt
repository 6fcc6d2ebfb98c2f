/*
 * Hands out ApiService instances, one per distinct url string, each created on its first request.
 * Each call goes to the Deferred-based ApiServiceServiceApi and awaits the result. The Retrofit
 * proxy inside an instance is built lazily on the first call. Only the sales-rank call reshapes
 * its arguments, turning them into a map that is converted to a String body.
 */
package com.belnevan.ihk.common.api.app

import com.belnevan.ihk.common.model.core.NetResult
import com.belnevan.ihk.common.model.data.FoodOrdRankDataListItem
import com.belnevan.ihk.common.model.order.RanksBean
import com.belnevan.mercer.core.OnAdaptiveRetrofit
import com.belnevan.mercer.core.ParameterValueConverter
import com.belnevan.mercer.core.ParameterValueConverterImpl
import com.belnevan.mercer.core.Watermelon

class ApiServiceImpl private constructor(private val url: String) : OnAdaptiveRetrofit,
    ApiService {

    companion object {

        @JvmStatic
        operator fun invoke(url: String): ApiService {
            // Blank or whitespace-only urls throw NullPointerException before any cache lookup.
            if (url.isBlank()) {
                throw NullPointerException("url can not be null or blank")
            }
            // Asking twice for the same url returns the same object, because the first instance is
            // stored under that url.
            return CACHE_MAP[url] ?: ApiServiceImpl(url).also {
                CACHE_MAP[url] = it
            }
        }

        @JvmStatic
        operator fun invoke(): ApiService {

            // The no-argument form uses the fixed key "ApiService" as its url, so it shares a
            // cache entry with invoke("ApiService").
            return invoke("ApiService")
        }

        private val CACHE_MAP: MutableMap<String, ApiService> by lazy { HashMap<String, ApiService>() }
    }

    // Reuses the service cached by Watermelon for the trimmed url, otherwise creates and caches it
    private val api: ApiServiceServiceApi by lazy {
        val watermelon = Watermelon()
        val key = url.trim()
        (watermelon.cache[key] as? ApiServiceServiceApi)
            ?: watermelon.getRetrofit(key).create(ApiServiceServiceApi::class.java).also {
                Watermelon.maps[key] = it
            }
    }

    private val converters: MutableMap<String, ParameterValueConverter> by lazy { HashMap<String, ParameterValueConverter>() }

    /**
     * Converters are cached by the canonical class name of T. Its only use passes
     * ParameterValueConverterImpl, so one converter is reused for every sales-rank call on this
     * instance.
     */
    private inline fun <reified T : Any> converter(primeval: Any): String {
        return T::class.java.canonicalName!!.let {
            converters[it] ?: ParameterValueConverterImpl().also { t ->
                converters[it] = t
            }
        }.convert(primeval)
    }


    override suspend fun queryTurnover(dateType: Int) = api.queryTurnover(dateType).await()
    override suspend fun queryBusinessDetail() = api.queryBusinessDetail().await()

    override suspend fun queryComboRanks(ranksBean: RanksBean) =
        api.queryComboRanks(ranksBean).await()

    override suspend fun queryGoodsSpecRanks(ranksBean: RanksBean) =
        api.queryGoodsSpecRanks(ranksBean).await()


    override suspend fun queryGoodsSaleRanks(
        fewDay: Int?,
        startCreateTime: Long?,
        endCreateTime: Long?,
        isDefinite: Int
    ): NetResult<List<FoodOrdRankDataListItem>> {
        // 请求参数
        val map = HashMap<String, Any?>()
        // Null arguments are still put into the map, so the keys exist with null values, and the
        // converter decides how they appear in the body.
        map["fewDay"] = fewDay
        map["startCreateTime"] = startCreateTime
        map["endCreateTime"] = endCreateTime
        map["isDefinite"] = isDefinite

        return api.queryGoodsSaleRanks(converter<ParameterValueConverterImpl>(map)).await()
    }


}
