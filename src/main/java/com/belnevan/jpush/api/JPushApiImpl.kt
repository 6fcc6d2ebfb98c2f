/*
 * Hands out JPushApi instances cached per url string and fulfils each call through a lazily built
 * JPushServiceApi proxy. The companion's invoke stores one instance per distinct url, so repeated
 * lookups return the same object and its proxy. The proxy is created on first request, taken from
 * a Watermelon cache when one holds the trimmed url and otherwise built from Watermelon's
 * Retrofit. Deferred methods pass the service's Deferred straight through, while suspend methods
 * await it.
 */
package com.belnevan.jpush.api

import com.belnevan.ihk.common.model.core.NetResult
import com.belnevan.ihk.common.model.data.DailyReportVO
import com.belnevan.ihk.common.model.order.OrderDetail
import com.belnevan.ihk.common.model.print.PrinterLinkBean
import com.belnevan.ihk.common.model.router.PrintData
import com.belnevan.mercer.core.OnAdaptiveRetrofit
import com.belnevan.mercer.core.ParameterValueConverter
import com.belnevan.mercer.core.ParameterValueConverterImpl
import com.belnevan.mercer.core.Watermelon

import kotlinx.coroutines.Deferred

class JPushApiImpl private constructor(private val url: String) :
    OnAdaptiveRetrofit, JPushApi {

    companion object {

        private val CACHE_MAP: MutableMap<String, JPushApi> by lazy {
            HashMap()
        }

        @JvmStatic
        operator fun invoke(url: String): JPushApi {
            // A blank url is rejected with NullPointerException rather than
            // IllegalArgumentException, so callers that catch by type must expect that.
            if (url.isBlank()) throw NullPointerException("url can not be null or blank")
            // Keys are the untrimmed url, so " a" and "a" give separate instances, though both
            // resolve the same trimmed service key "a".
            var temp = CACHE_MAP[url]
            if (temp == null) {
                temp = JPushApiImpl(url)
                CACHE_MAP[url] = temp
            }
            return temp
        }

        /**
         * Uses the literal "JPushApi" as the url key, so every no-argument call returns the same
         * cached instance.
         */
        @JvmStatic
        operator fun invoke() = invoke("JPushApi")

    }

    private val converters: MutableMap<String, ParameterValueConverter> by lazy {
        HashMap<String, ParameterValueConverter>()
    }

    // 按去除首尾空白后的 url 复用已缓存的服务实例，否则新建并登记
    private val api: JPushServiceApi by lazy {
        val watermelon = Watermelon()
        val key = url.trim()
        var service = watermelon.cache[key] as? JPushServiceApi
        if (service == null) {
            service = watermelon.getRetrofit(key).create(JPushServiceApi::class.java)
            Watermelon.maps[key] = service!!
        }
        service
    }

    private inline fun <reified T> converter(primeval: Any): String {
        val cls = T::class.java
        val clsName = cls.canonicalName!!
        var cvt: ParameterValueConverter? = converters[clsName]
        if (cvt == null) {
            cvt = ParameterValueConverterImpl()
            converters[clsName] = cvt
        }
        return cvt.convert(primeval)
    }

    override fun queryOrderDetailAsync(
        orderId: Long
    ): Deferred<NetResult<OrderDetail>> {
        return api.queryOrderDetailAsync(orderId)
    }

    override suspend fun updatePrintStatus(orderId: Long, isPrint: Int): NetResult<Any> {
        // Awaiting here turns the service's Deferred into this suspend contract; a failed request
        // throws from await.
        return api.updatePrintStatus(orderId, isPrint).await()
    }

    override fun queryDailyReportAsync(
        ticketType: Int,
        id: String
    ): Deferred<NetResult<DailyReportVO>> {
        return api.queryDailyReportAsync(ticketType, id)
    }

    override suspend fun linkTest(printerLinkBean: PrinterLinkBean): NetResult<String> {
        return api.linkTest(printerLinkBean).await()
    }

    override fun getPrintDataAsync(
        ticketType: Int,
        id: String
    ): Deferred<NetResult<PrintData>> {
        return api.getPrintDataAsync(ticketType, id)
    }


}
