/*
 * Implements PlanDetailsApi by forwarding each call to a Retrofit-created PlanDetailsServiceApi
 * and suspending on the Deferred it returns. Instances are kept per url in a companion map. Each
 * instance builds its service lazily on its first request, so callers need no setup call.
 */
package com.belnevan.ihk.common.api.app

import com.belnevan.ihk.common.model.core.NetResult
import com.belnevan.ihk.common.model.store.plan.PlanDetails
import com.belnevan.ihk.common.model.store.plan.PlanRecord
import com.belnevan.mercer.core.OnAdaptiveRetrofit
import com.belnevan.mercer.core.ParameterValueConverter
import com.belnevan.mercer.core.ParameterValueConverterImpl
import com.belnevan.mercer.core.Watermelon
import kotlin.jvm.JvmStatic

/**
 * 按 url 缓存的套餐详情接口实现, 请求通过 Watermelon 创建的 Retrofit 发出
 */
class PlanDetailsApiImpl private constructor(
    private val url: String
) : OnAdaptiveRetrofit, PlanDetailsApi {

    /**
     * Trims url to form the lookup key. It reuses a service found in this Watermelon's cache;
     * otherwise it creates one and records it in Watermelon.maps.
     */
    private val api: PlanDetailsServiceApi by lazy {
        val watermelon = Watermelon()
        val key = url.trim()
        (watermelon.cache[key] as? PlanDetailsServiceApi)
            ?: watermelon.getRetrofit(key).create(PlanDetailsServiceApi::class.java).also {
                Watermelon.maps[key] = it
            }
    }

    private val converters: MutableMap<String, ParameterValueConverter> by lazy {
        HashMap<String, ParameterValueConverter>()
    }

    /**
     * 按类型名复用参数转换器, 将参数转换为请求体
     */
    private inline fun <reified T> converter(primeval: Any): String {
        // Converters are keyed by T's canonical name, but a ParameterValueConverterImpl is created
        // whatever T is.
        val canonicalName = T::class.java.canonicalName!!
        var converter = converters[canonicalName]
        if (converter == null) {
            converter = ParameterValueConverterImpl()
            converters[canonicalName] = converter
        }
        return converter.convert(primeval)
    }


    override suspend fun requestDeductRecords(
        deductMethod: Int?,
        startDate: String?,
        endDate: String?,
        pageNo: Int,
        pageSize: Int
    ): NetResult<List<PlanRecord>> {
        // All five keys are put even when their value is null. The converted string is then sent
        // as the JSON body declared on PlanDetailsServiceApi.
        val parameter = HashMap<String, Any?>().also {
            it.put("deductMethod", deductMethod)
            it.put("startDate", startDate)
            it.put("endDate", endDate)
            it.put("pageNo", pageNo)
            it.put("pageSize", pageSize)
        }
        return api.requestDeductRecords(converter<ParameterValueConverterImpl>(parameter)).await()
    }


    override suspend fun requestPlanDetails(): NetResult<PlanDetails> =
        api.requestPlanDetails().await()

    companion object {
        private val CACHE_MAP by lazy { HashMap<String, PlanDetailsApi>() }

        @JvmStatic
        operator fun invoke(): PlanDetailsApi = invoke("PlanDetailsApi")

        @JvmStatic
        operator fun invoke(url: String): PlanDetailsApi {
            // A blank url such as "  " throws before anything is cached.
            if (url.isBlank()) throw NullPointerException("url can not be null or blank")
            // The key is the url as given, untrimmed, so "a" and " a" give two instances that
            // share one service key.
            return CACHE_MAP.getOrPut(url) { PlanDetailsApiImpl(url) }
        }
    }
}
