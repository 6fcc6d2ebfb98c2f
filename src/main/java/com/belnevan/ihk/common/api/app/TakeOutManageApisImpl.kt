/*
 * Implements TakeOutManageApis by forwarding each call to a lazily resolved
 * TakeOutManageApisServiceApi and awaiting its Deferred, so a failed call surfaces from await in
 * the caller's coroutine. The companion's invoke hands out one instance per url string, and the
 * service behind it is looked up or created under the trimmed url on the first request. Only
 * editTakeOutSettings goes through the converter, which turns its arguments into a single body
 * String; the other calls pass their values straight to query parameters.
 */
package com.belnevan.ihk.common.api.app

import com.belnevan.ihk.common.model.authenticator.FreightsRecord
import com.belnevan.ihk.common.model.authenticator.TakeOutSettingsRecord
import com.belnevan.ihk.common.model.core.NetResult
import com.belnevan.ihk.common.model.store.StoreDetail
import com.belnevan.mercer.core.OnAdaptiveRetrofit
import com.belnevan.mercer.core.ParameterValueConverter
import com.belnevan.mercer.core.ParameterValueConverterImpl
import com.belnevan.mercer.core.Watermelon
import java.math.BigDecimal
import java.util.HashMap

internal class TakeOutManageApisImpl private constructor(private val url: String) :
    TakeOutManageApis, OnAdaptiveRetrofit {

    // Reuse the cached service for this url, otherwise create it and register it
    private val api: TakeOutManageApisServiceApi by lazy {
        val watermelon = Watermelon.invoke()
        // Trimmed, so urls that differ only by outer spaces get separate instances but one service
        // key.
        val key = this.url.trim()
        watermelon.cache[key] as? TakeOutManageApisServiceApi
            ?: watermelon.getRetrofit(key).create(TakeOutManageApisServiceApi::class.java).also {
                Watermelon.maps[key] = it!!
            }
    }

    private val converters by lazy {
        HashMap<String, ParameterValueConverter>()
    }

    /**
     * The converter is keyed by T's canonical name but always built as
     * ParameterValueConverterImpl, then reused for later calls on this instance.
     */
    private inline fun <reified T> converter(primeval: Any): String {
        return converters.getOrPut(T::class.java.canonicalName!!) {
            ParameterValueConverterImpl()
        }.convert(primeval)
    }

    override suspend fun queryTakeOutSettings(): NetResult<TakeOutSettingsRecord?> {
        return api.queryTakeOutSettings().await()
    }
    override suspend fun editTakeOutSettings(isSelf: Int? ,businessTakeout: Int? ,autoOrder: Int? ,platDelivery: Int? ,businessDelivery: Int? ,diningOutTime: Int? ,freights: List<FreightsRecord>? ,freightMoney : Int? , isEditFreight :Int? , appointmentReminderTime :Int?): NetResult<Any?> {
        // All ten values go into the map, nulls included. freights stays a List, and the String
        // that the converter returns becomes the PUT body.
        return api.editTakeOutSettings(
            this.converter<ParameterValueConverterImpl>(
                hashMapOf<String, Any?>("isSelf" to isSelf,"businessTakeout" to businessTakeout,"autoOrder" to autoOrder,"platDelivery" to platDelivery,"businessDelivery" to businessDelivery,"diningOutTime" to diningOutTime,"freights" to freights,"freightMoney" to freightMoney,"isEditFreght" to isEditFreight,"appointmentReminderTime" to appointmentReminderTime)
            )
        ).await()
    }
    override suspend fun requestStoreDetail(businessId: Long): NetResult<StoreDetail?> {
        // businessId is sent as the id query parameter.
        return api.requestStoreDetail(businessId).await()
    }
    override suspend fun editStoreSettings( groupDesk : Int? ,
                                            futurePay : Int? ,
                                            onlinePay : Int? ,
                                            makeUp : Int? ,
                                            discount : Int? ,
                                            discountRatio : BigDecimal? ,
                                            autoConfirmOrder : Int? ,
                                            isWipeZero : Int? ,
                                            foodBillAutoInvoiceSwitch : Int? ): NetResult<Any?> {
        // Arguments pass through in declaration order, and any null one drops out of the query
        // string.
        return api.editStoreSettings( groupDesk ,
            futurePay ,
            onlinePay ,
            makeUp ,
            discount ,
            discountRatio ,
            autoConfirmOrder ,
            isWipeZero ,
            foodBillAutoInvoiceSwitch  ).await()
    }

    companion object {

        private val CACHE_MAP by lazy {
            HashMap<String, TakeOutManageApis>()
        }

        @JvmStatic
        operator fun invoke() = invoke("TakeOutManageApis")

        @JvmStatic
        operator fun invoke(url: String): TakeOutManageApis {
            // Throws NullPointerException for empty or whitespace-only urls, e.g. "  ", before
            // anything is cached.
            if (url.isBlank()) throw NullPointerException("url can not be null or blank")
            return CACHE_MAP.getOrPut(url) {
                TakeOutManageApisImpl(url)
            }
        }
    }
}
