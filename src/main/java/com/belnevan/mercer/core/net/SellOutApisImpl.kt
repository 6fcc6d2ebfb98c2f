/*
 * Adapts the Deferred-returning sold-out service to the suspend SellOutApis interface by awaiting
 * each call. The companion's invoke pools instances per url. Each instance lazily builds or reuses
 * a Retrofit service for its trimmed url. changeGoodsStatus packs its arguments into a map and
 * turns that map into the string request body through a per-type converter.
 */
package com.belnevan.mercer.core.net

import com.belnevan.ihk.common.model.core.NetResult
import com.belnevan.ihk.common.model.goods.GoodsType
import com.belnevan.mercer.core.OnAdaptiveRetrofit
import com.belnevan.mercer.core.ParameterValueConverter
import com.belnevan.mercer.core.ParameterValueConverterImpl
import com.belnevan.mercer.core.Watermelon
import kotlin.jvm.JvmStatic

class SellOutApisImpl private constructor(private val url: String) : OnAdaptiveRetrofit,
    SellOutApis {
    // Reuses a cached service for the trimmed url, otherwise creates and registers one
    private val api by lazy {
        val watermelon = Watermelon()
        val key = url.trim()
        watermelon.cache[key] as? SellOutApisServiceApi
            ?: watermelon.getRetrofit(key).create(SellOutApisServiceApi::class.java).also {
                Watermelon.maps[key] = it!!
            }
    }

    private val converters by lazy { hashMapOf<String, ParameterValueConverter>() }
    /**
     * Creates a converter for T's canonical class name on first use and reuses it afterwards.
     */
    private inline fun <reified T> converter(primeval: Any): String {
        var converter = converters[T::class.java.canonicalName]
        if (converter == null) {
            converter = ParameterValueConverterImpl()
            converters[T::class.java.canonicalName] = converter
        }
        return converter.convert(primeval)
    }

    override suspend fun goodsList(): NetResult<List<GoodsType>> = api.goodsList().await()

    /**
     * For example, status 1 with ids [5, 7] goes out as a map with keys sellOutStatus and
     * goodsIdList, converted to the body string.
     */
    override suspend fun changeGoodsStatus(sellOutStatus: Int, ids: List<Long>): NetResult<Any> =
        api.changeGoodsStatus(converter<ParameterValueConverterImpl>(hashMapOf<String, Any>().apply {
            this["sellOutStatus"] = sellOutStatus
            this["goodsIdList"] = ids
        })).await()

    companion object {
        private val CACHE_MAP by lazy { hashMapOf<String, SellOutApis>() }

        @JvmStatic
        @JvmOverloads
        operator fun invoke(url: String = "https://api.example"): SellOutApis {
            // A blank url throws NullPointerException. CACHE_MAP is keyed by the untrimmed url, so
            // urls that differ only in spaces get separate instances.
            if (url.isBlank()) throw NullPointerException("url can not be null or blank")
            return CACHE_MAP[url]
                ?: SellOutApisImpl(url).also { CACHE_MAP[url] = it }
        }
    }
}
