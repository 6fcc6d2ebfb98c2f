/*
 * Implements HardwareApis by forwarding each suspend call to a Retrofit service that returns
 * Deferred, then awaiting the result. Instances are reached only through the companion invoke,
 * which keeps one implementation per exact url string. Each implementation lazily builds or reuses
 * its HardwareApisServiceApi on first use, keyed by the trimmed url, through Watermelon. A
 * per-type map of ParameterValueConverter objects is also kept for turning values into strings.
 */
package com.belnevan.ihk.common.api.app

import com.belnevan.ihk.common.model.core.NetResult
import com.belnevan.ihk.common.model.print.CreatePrinterDevice
import com.belnevan.ihk.common.model.print.PrintDeviceRecord
import com.belnevan.ihk.common.model.print.PrintHardwareAreaRecord
import com.belnevan.ihk.common.model.print.PrinterDeviceBean
import com.belnevan.ihk.common.model.print.PrinterHost
import com.belnevan.ihk.common.model.print.PrinterHostBean
import com.belnevan.ihk.common.model.print.PrinterLinkBean
import com.belnevan.ihk.common.model.print.VoiceRecord
import com.belnevan.mercer.core.OnAdaptiveRetrofit
import com.belnevan.mercer.core.ParameterValueConverter
import com.belnevan.mercer.core.ParameterValueConverterImpl
import com.belnevan.mercer.core.Watermelon

/**
 * The constructor is private, so the companion cache decides whether a new instance is made.
 */
class HardwareApisImpl private constructor(
    private val url: String,
) : OnAdaptiveRetrofit, HardwareApis {

    // Reuses a cached service for the trimmed url, otherwise creates one and registers it
    private val api: HardwareApisServiceApi by lazy {
        // A fresh Watermelon is created for the lookup, and the lazy delegate runs this block only
        // once per implementation instance.
        val watermelon = Watermelon()
        // Trimming means " HardwareApis" and "HardwareApis" map to the same service key, although
        // the companion cache still treats them as two separate implementations.
        val key = url.trim()
        // If the cached entry is missing or is not a HardwareApisServiceApi, the safe cast yields
        // null and a new service is created from the Retrofit instance for this key.
        watermelon.cache[key] as? HardwareApisServiceApi
            ?: watermelon.getRetrofit(key).create(HardwareApisServiceApi::class.java).also {
                // The newly created service is stored under the same trimmed key.
                Watermelon.maps[key] = it
            }
    }

    /**
     * Keyed by a class's canonical name, with one converter per type.
     */
    private val converters by lazy { hashMapOf<String, ParameterValueConverter>() }

    /**
     * For example, the first call converter<Long>(5L) creates a ParameterValueConverterImpl under
     * "java.lang.Long" and converts with it, and later Long calls reuse that converter. The
     * non-null assertion throws for local or anonymous types, whose canonical name is null.
     */
    private inline fun <reified T> converter(value: Any): String {
        val cls = T::class.java
        val key = cls.canonicalName!!
        val converter = converters[key] ?: run {
            val converter = ParameterValueConverterImpl()
            converters[key] = converter
            converter
        }
        return converter.convert(value)
    }

    /**
     * Every override follows this pattern: the service call returns a Deferred, and await suspends
     * until it completes, rethrowing any failure to the caller.
     */
    override suspend fun queryPrintArea(
        fatherArea: Int,
        isArea: Int,
    ): NetResult<List<PrintHardwareAreaRecord>> = api.queryPrintArea(fatherArea, isArea).await()


    override suspend fun queryPrintDevices(
        fatherArea: Int,
        childAreaId: Long?,
    ): NetResult<List<PrintDeviceRecord>> = api.queryPrintDevices(fatherArea, childAreaId).await()

    override suspend fun savePrinterHost(body: PrinterHost): NetResult<String> = api.savePrinterHost(body).await()

    /**
     * An override cannot redeclare the default, so calls made through the HardwareApis type get
     * the UserDataManager business id.
     */
    override suspend fun printerHostList(businessId: Long): NetResult<List<PrinterHostBean>> = api.printerHostList(businessId).await()

    override suspend fun editPrinterHost(printHost: PrinterHost): NetResult<String> = api.editPrinterHost(printHost).await()

    override suspend fun printerHostDetail(id: Long): NetResult<PrinterHostBean> = api.printerHostDetail(id).await()

    override suspend fun deletePrinterHost(id: Long): NetResult<String> = api.deletePrinterHost(id).await()


    override suspend fun linkTest(printerLinkBean: PrinterLinkBean): NetResult<String> = api.linkTest(printerLinkBean).await()

    override suspend fun printerStatusUpdate(id: Long, enableStatus: Int): NetResult<String> = api.printerStatusUpdate(id, enableStatus).await()

    override suspend fun unbindPrinterHost(printId: Long): NetResult<String> = api.unbindPrinterHost(printId).await()

    override suspend fun getPrinterHost(id: Long): NetResult<PrinterHostBean> = api.getPrinterHost(id).await()

    override suspend fun editPrinterDevice(printDevice: CreatePrinterDevice): NetResult<Any> = api.editPrinterDevice(printDevice).await()

    override suspend fun addPrintDevice(printDevice: CreatePrinterDevice): NetResult<Any> = api.addPrintDevice(printDevice).await()

    override suspend fun printerTest(id: Long): NetResult<String> = api.printerTest(id).await()

    /**
     * Null values are passed through unchanged, and Retrofit omits them from the query.
     */
    override suspend fun deletePrintDevice(id: Long?, printNo: String?): NetResult<Any> = api.deletePrintDevice(id, printNo).await()

    override suspend fun queryPrintDeviceVoices(): NetResult<List<VoiceRecord>> = api.queryPrintDeviceVoices().await()

    override suspend fun getPrinterDetail(id: Long): NetResult<PrinterDeviceBean> = api.getPrinterDetail(id).await()

    companion object {

        // Keys are the url strings exactly as given, untrimmed.
        private val CACHE_MAP by lazy { hashMapOf<String, HardwareApis>() }

        @JvmStatic
        operator fun invoke(url: String): HardwareApis {
            // An empty or whitespace-only url is rejected with NullPointerException before any
            // lookup.
            if (url.isBlank()) throw NullPointerException("url can not be null or blank")
            var impl = CACHE_MAP[url]
            if (impl == null) {
                impl = HardwareApisImpl(url)
                CACHE_MAP[url] = impl
            }
            return impl
        }

        @JvmStatic
        operator fun invoke(): HardwareApis = invoke("HardwareApis")
    }
}
