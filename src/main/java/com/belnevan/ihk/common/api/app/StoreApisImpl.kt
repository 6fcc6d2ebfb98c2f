/*
 * Exposes store-related server calls behind the StoreApis interface, with one instance per url
 * string. invoke in the companion caches StoreApisImpl per url. Each instance lazily gets a
 * Retrofit service for the trimmed url from Watermelon and forwards calls to it. Lookups and
 * query-string edits pass their arguments straight through. Service charge, takeout and packing
 * fee calls first pack their arguments into a map, which a cached ParameterValueConverter turns
 * into a string body. Every method awaits the Deferred the service returns, so callers must run in
 * a coroutine and receive the NetResult or the exception the Deferred completes with.
 */
package com.belnevan.ihk.common.api.app

import com.belnevan.ihk.common.model.DictItem
import com.belnevan.ihk.common.model.authenticator.FreightsRecord
import com.belnevan.ihk.common.model.authenticator.StoreWorkStatus
import com.belnevan.ihk.common.model.authenticator.TakeOutSettingsRecord
import com.belnevan.ihk.common.model.core.NetResult
import com.belnevan.ihk.common.model.store.AppletsCode
import com.belnevan.ihk.common.model.store.BaiWangCloudUrl
import com.belnevan.ihk.common.model.store.HardwareWrapper
import com.belnevan.ihk.common.model.store.PromoteInfo
import com.belnevan.ihk.common.model.store.StoreDetail
import com.belnevan.ihk.common.model.store.StoreGuide
import com.belnevan.ihk.common.model.store.ValueAddedOpeningSituation
import com.belnevan.ihk.common.model.store.ValueAddedPackage
import com.belnevan.mercer.core.OnAdaptiveRetrofit
import com.belnevan.mercer.core.ParameterValueConverter
import com.belnevan.mercer.core.ParameterValueConverterImpl
import com.belnevan.mercer.core.Watermelon
import java.math.BigDecimal

/**
 * The constructor is private, so instances come only from invoke, which keeps one per url.
 */
class StoreApisImpl private constructor(private val url: String) : OnAdaptiveRetrofit,
    StoreApis {
    /**
     * Built on first use by any method under lazy's default synchronized mode, so concurrent first
     * calls create the service only once per instance. The url is trimmed only for this key, so
     * invoke(" StoreApis") and invoke("StoreApis") give two instances that look up the same key.
     */
    private val api: StoreApisServiceApi by lazy {
        val watermelon = Watermelon.invoke()
        val key = url.trim()
        // Reuse a cached service instance, otherwise create one and register it
        watermelon.cache[key] as? StoreApisServiceApi
            ?: watermelon.getRetrofit(key).create(StoreApisServiceApi::class.java).also {
                Watermelon.maps[key] = it
            }
    }
    /**
     * Holds one converter per type name for this instance, filled on demand by converter.
     */
    private val converters: HashMap<String, ParameterValueConverter> by lazy { HashMap() }

    // Converts the parameters with the cached converter registered under T's name
    private inline fun <reified T> converter(primeval: Any): String {
        // canonicalName is null for local or anonymous classes, so T must be a named class or the
        // !! throws.
        val canonicalName = T::class.java.canonicalName!!
        // On a miss a ParameterValueConverterImpl is stored, whatever T is, and later calls with
        // the same T reuse it.
        val converter = converters[canonicalName]
            ?: ParameterValueConverterImpl().also { converters[canonicalName] = it }
        return converter.convert(primeval)
    }

    /**
     * Sends businessId under the query name id and suspends in await until the Deferred completes.
     */
    override suspend fun requestStoreDetail(businessId: Long): NetResult<StoreDetail> {
        return api.requestStoreDetail(businessId).await()
    }

    override suspend fun queryStoreWorkStatus(businessId: Long): NetResult<StoreWorkStatus> {
        return api.queryStoreWorkStatus(businessId).await()
    }

    /**
     * Arguments left null are not sent, since Retrofit omits null query parameters, so the request
     * carries only the settings that were passed.
     */
    override suspend fun editStoreSettings(
        groupDesk: Int?,
        futurePay: Int?,
        onlinePay: Int?,
        makeUp: Int?,
        discount: Int?,
        discountRatio: BigDecimal?,
        autoConfirmOrder: Int?,
        isWipeZero: Int?,
        foodBillAutoInvoiceSwitch: Int?,
        isLiteMode: Int?,
        cashierReceipt: Int?
    ): NetResult<Any> {
        return api.editStoreSettings(
            groupDesk,
            futurePay,
            onlinePay,
            makeUp,
            discount,
            discountRatio,
            autoConfirmOrder,
            isWipeZero,
            foodBillAutoInvoiceSwitch,
            isLiteMode,
            cashierReceipt
        ).await()
    }

    override suspend fun editWorkTimeInterval(
        id: Long,
        runTime: Long,
        stopTime: Long
    ): NetResult<Any> {
        return api.editWorkTimeInterval(id, runTime, stopTime).await()
    }

    override suspend fun editStoreWorkStatus(id: Long, workStatus: Int): NetResult<Any> {
        return api.editStoreWorkStatus(id, workStatus).await()
    }

    /**
     * The values are not checked here; switches, ratios and amounts all go into the body as given.
     */
    override suspend fun addServiceCharge(
        businessId: Long,
        chargeRatioSwitch: Int,
        chargeRatio: BigDecimal?,
        teaPositionSwitch: Int,
        teaPositionAmount: BigDecimal?,
        takeoutType: Int,
        takeoutCharge: BigDecimal?
    ): NetResult<Any> {
        // The map keys are the field names handed to the converter, so renaming a key changes what
        // the server receives.
        val paramsMap = hashMapOf<String, Any?>()
        paramsMap["businessId"] = businessId
        paramsMap["chargeRatioSwitch"] = chargeRatioSwitch
        paramsMap["chargeRatio"] = chargeRatio
        paramsMap["teaPositionSwitch"] = teaPositionSwitch
        paramsMap["teaPositionAmount"] = teaPositionAmount
        paramsMap["takeoutType"] = takeoutType
        paramsMap["takeoutCharge"] = takeoutCharge
        return api.addServiceCharge(converter<ParameterValueConverterImpl>(paramsMap)).await()
    }

    /**
     * Packs the same fields in the same way as addServiceCharge; only the endpoint differs.
     */
    override suspend fun editServiceCharge(
        businessId: Long,
        chargeRatioSwitch: Int,
        chargeRatio: BigDecimal?,
        teaPositionSwitch: Int,
        teaPositionAmount: BigDecimal?,
        takeoutType: Int,
        takeoutCharge: BigDecimal?
    ): NetResult<Any> {
        val paramsMap = hashMapOf<String, Any?>()
        paramsMap["businessId"] = businessId
        paramsMap["chargeRatioSwitch"] = chargeRatioSwitch
        paramsMap["chargeRatio"] = chargeRatio
        paramsMap["teaPositionSwitch"] = teaPositionSwitch
        paramsMap["teaPositionAmount"] = teaPositionAmount
        paramsMap["takeoutType"] = takeoutType
        paramsMap["takeoutCharge"] = takeoutCharge
        return api.editServiceCharge(converter<ParameterValueConverterImpl>(paramsMap)).await()
    }

    override suspend fun queryTakeOutSettings(): NetResult<TakeOutSettingsRecord> {
        return api.queryTakeOutSettings().await()
    }

    /**
     * The freights list goes into the map as is, next to the scalar settings, so the converter
     * serializes the nested records too.
     */
    override suspend fun editTakeOutSettings(
        isSelf: Int?,
        businessTakeout: Int?,
        autoOrder: Int?,
        platDelivery: Int?,
        businessDelivery: Int?,
        diningOutTime: Int?,
        freights: List<FreightsRecord>?,
        freightMoney: Int?,
        isEditFreight: Int,
        appointmentReminderTime: Int?
    ): NetResult<Any> {
        val paramsMap = hashMapOf<String, Any?>()
        paramsMap["isSelf"] = isSelf
        paramsMap["businessTakeout"] = businessTakeout
        paramsMap["autoOrder"] = autoOrder
        paramsMap["platDelivery"] = platDelivery
        paramsMap["businessDelivery"] = businessDelivery
        paramsMap["diningOutTime"] = diningOutTime
        paramsMap["freights"] = freights
        // The converter receives the key spelled here, not the parameter name.
        paramsMap["isEditFreght"] = isEditFreight
        paramsMap["freightMoney"] = freightMoney
        paramsMap["appointmentReminderTime"] = appointmentReminderTime

        return api.editTakeOutSettings(converter<ParameterValueConverterImpl>(paramsMap)).await()
    }

    /**
     * The fee amounts arrive as strings rather than BigDecimal and go into the body unchanged.
     */
    override suspend fun submitPackingFee(
        id: String?,
        isWholePackageFee: Int,
        isGoodsPackageFee: Int?,
        goodsTotalPricePercentage: String?,
        amount: String?,
        businessId: Long?
    ): NetResult<Any> {
        val paramsMap = hashMapOf<String, Any?>()
        paramsMap["id"] = id
        paramsMap["isWholePackageFee"] = isWholePackageFee
        paramsMap["isGoodsPackageFee"] = isGoodsPackageFee
        paramsMap["goodsTotalPricePercentage"] = goodsTotalPricePercentage
        paramsMap["amount"] = amount
        paramsMap["businessId"] = businessId
        return api.submitPackingFee(converter<ParameterValueConverterImpl>(paramsMap)).await()
    }

    override suspend fun queryGuide(): NetResult<StoreGuide> {
        return api.queryGuide().await()
    }

    /**
     * urlType is sent as a path segment, not as a query parameter.
     */
    override suspend fun requestAppletUrl(urlType: Int): NetResult<String> {
        return api.requestAppletUrl(urlType).await()
    }

    override suspend fun requestBaiWangCloudUrl(source: String?): NetResult<BaiWangCloudUrl> {
        return api.requestBaiWangCloudUrl(source).await()
    }

    override suspend fun requestBaiWangCloudInvoicesCount(businessId: Long?): NetResult<Int> {
        return api.requestBaiWangCloudInvoicesCount(businessId).await()
    }

    override suspend fun requestPromoteInfo(id: Long): NetResult<PromoteInfo> {
        return api.requestPromoteInfo(id).await()
    }

    override suspend fun requestValueAddedPackage(type: Int): NetResult<MutableList<ValueAddedPackage>> {
        return api.requestValueAddedPackage(type).await()
    }

    override suspend fun requestValueAddedOpeningSituation(): NetResult<ValueAddedOpeningSituation> {
        return api.requestValueAddedOpeningSituation().await()
    }

    /**
     * pageNo and pageSize are sent unchanged, with no bounds check here.
     */
    override suspend fun requestHardwareList(
        pageNo: Int,
        pageSize: Int
    ): NetResult<HardwareWrapper> {
        return api.requestHardwareList(pageNo, pageSize).await()
    }

    override suspend fun appletsCode(): NetResult<AppletsCode> {
        return api.appletsCode().await()
    }

    override suspend fun printerBrandList(dictCode: String?): NetResult<MutableList<DictItem>> {
        return api.printerBrandList(dictCode).await()
    }

    companion object {
        /**
         * Shared by all instances; every read and write happens inside invoke's synchronized
         * block.
         */
        private val CACHE_MAP: HashMap<String, StoreApis> by lazy { HashMap() }

        @JvmStatic
        @JvmOverloads
        operator fun invoke(url: String = "StoreApis"): StoreApis {
            // A blank url such as "  " is rejected with NullPointerException before the cache is
            // touched, so the trimmed Watermelon key is never empty.
            if (url.isBlank()) {
                throw NullPointerException("url can not be null or blank")
            }
            // Locking the map makes the check and the insert one step, so two threads asking for
            // the same url get the same instance; the cache key is the untrimmed url.
            return synchronized(CACHE_MAP) {
                CACHE_MAP[url] ?: StoreApisImpl(url).also { CACHE_MAP[url] = it }
            }
        }
    }
}
