/*
 * Hands out one OrderCheckApi per base url string, each backed by an OrderCheckServiceApi built
 * with Retrofit. Every call passes its arguments unchanged to that service and suspends on the
 * returned Deferred, so a failed request comes back as the exception that await rethrows. The
 * service is built lazily on the first call. It reuses an entry from Watermelon's cache for the
 * trimmed url when one is found, and otherwise registers the one it creates in Watermelon.maps.
 */
package com.belnevan.mercer.core.net

import com.belnevan.ihk.common.model.core.NetResult
import com.belnevan.ihk.common.model.order.OrderDetail
import com.belnevan.ihk.common.model.order.search.SearchOrderResponse
import com.belnevan.mercer.core.OnAdaptiveRetrofit
import com.belnevan.mercer.core.ParameterValueConverter
import com.belnevan.mercer.core.ParameterValueConverterImpl
import com.belnevan.mercer.core.Watermelon
import kotlin.jvm.JvmStatic

class OrderCheckApiImpl private constructor(private val url: String) : OnAdaptiveRetrofit,
    OrderCheckApi {

    /**
     * Built on first access, so creating the impl does no Retrofit setup. The lookup keys on the
     * trimmed url, while CACHE_MAP keys on the url as given, so urls that differ only in outer
     * whitespace get separate impl instances that resolve the same service key.
     */
    private val api: OrderCheckServiceApi by lazy {
        val watermelon = Watermelon()
        val key = url.trim()
        // Reuse a cached service for this base url, otherwise create and register one
        (watermelon.cache[key] as? OrderCheckServiceApi)
            ?: watermelon.getRetrofit(key).create(OrderCheckServiceApi::class.java).also {
                Watermelon.maps[key] = it
            }
    }

    private val converters: HashMap<String, ParameterValueConverter> by lazy { HashMap() }

    override suspend fun search(
        orderStartTime: Long?,
        orderEndTime: Long?,
        pendingOrder: Int,
        pageNo: Int,
        pageSize: Int,
        orderStatus: Int?,
        orderNo: String?,
        orderType: Int?,
        payWay: Int?,
    ): NetResult<SearchOrderResponse> {
        return api.search(
            orderStartTime,
            orderEndTime,
            pendingOrder,
            pageNo,
            pageSize,
            orderStatus,
            orderNo,
            orderType,
            payWay
        ).await()
    }

    override suspend fun requestHistoryOrderDetails(orderId: String): NetResult<OrderDetail> {
        return api.requestHistoryOrderDetails(orderId).await()
    }

    override suspend fun requestPrintCheckPaper(
        orderId: Long,
        areaId: Int?,
        invoicePrintFlag: Int?
    ): NetResult<Any> {
        return api.requestPrintCheckPaper(orderId, areaId, invoicePrintFlag).await()
    }

    override suspend fun updateInvoiceEnableFlag(
        orderId: Long,
        invoiceEnableFlag: Int,
    ): NetResult<Any> {
        return api.updateInvoiceEnableFlag(orderId, invoiceEnableFlag).await()
    }

    override suspend fun refundDelivery(orderId: String): NetResult<Any> {
        return api.refundDelivery(orderId).await()
    }

    /**
     * Finds a converter in converters by T's canonical class name and creates and stores one on
     * first use, so each type keeps reusing one instance. canonicalName is null for local or
     * anonymous classes, and the !! then throws.
     */
    private inline fun <reified T : Any> converter(primeval: Any): String {
        val name: String = T::class.java.canonicalName!!
        val converter: ParameterValueConverter = converters[name]
            ?: ParameterValueConverterImpl().also { converters[name] = it }
        return converter.convert(primeval)
    }

    companion object {
        private val CACHE_MAP: HashMap<String, OrderCheckApi> by lazy { HashMap() }

        @JvmStatic
        operator fun invoke(url: String): OrderCheckApi {
            // A blank url throws NullPointerException. Any other url is matched exactly,
            // untrimmed, so repeated calls with the same string return the same object.
            if (url.isBlank()) throw NullPointerException("url can not be null or blank")
            return CACHE_MAP[url] ?: OrderCheckApiImpl(url).also { CACHE_MAP[url] = it }
        }

        @JvmStatic
        operator fun invoke(): OrderCheckApi = invoke("https://api.ordering.example")
    }

}
