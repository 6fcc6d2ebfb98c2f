/*
 * Implements AppointmentApi on top of AppointmentServiceApi, whose methods return Deferred, and
 * awaits each response. The companion's invoke keeps one instance per URL string. Each instance
 * creates its service lazily on first use: it first checks the Watermelon cache under the trimmed
 * URL, and otherwise builds the service from the Retrofit instance for that URL and stores it in
 * Watermelon.maps. Most methods forward their arguments unchanged. The status change instead
 * builds a map and turns it into a string with a converter that is kept per type name.
 */
package com.belnevan.mercer.core.net

import com.belnevan.ihk.common.model.appointment.AppointmentArea
import com.belnevan.ihk.common.model.appointment.AppointmentTable
import com.belnevan.ihk.common.model.appointment.AppointmentWrapper
import com.belnevan.ihk.common.model.core.NetResult
import com.belnevan.mercer.core.OnAdaptiveRetrofit
import com.belnevan.mercer.core.ParameterValueConverter
import com.belnevan.mercer.core.ParameterValueConverterImpl
import com.belnevan.mercer.core.Watermelon
import okhttp3.RequestBody

class AppointmentApiImpl private constructor(private val url: String) : OnAdaptiveRetrofit, AppointmentApi {
    // 按 url 复用已创建的 Retrofit 服务
    private val api: AppointmentServiceApi by lazy {
        val watermelon = Watermelon.invoke()
        // The service key is trimmed, but the keys in CACHE_MAP are not, so "u" and "u " give two
        // instances that share the same key here.
        val key = url.trim()
        val cached = watermelon.cache[key] as? AppointmentServiceApi
        if (cached != null) return@lazy cached
        val service = watermelon.getRetrofit(key).create(AppointmentServiceApi::class.java)
        Watermelon.maps[key] = service!!
        service
    }

    private val converters: MutableMap<String, ParameterValueConverter> by lazy {
        HashMap()
    }

    /**
     * T only picks the map key, taken from its canonical name. Whatever T is, the stored converter
     * is always a new ParameterValueConverterImpl, and it is reused on later calls for the same T.
     */
    private inline fun <reified T> converter(primeval: Any): String {
        val qualifiedName = T::class.java.canonicalName!!
        var converter = converters[qualifiedName]
        if (converter == null) {
            converter = ParameterValueConverterImpl()
            converters[qualifiedName] = converter
        }
        return converter.convert(primeval)
    }

    override suspend fun getAppointmentAreaList(): NetResult<List<AppointmentArea>?> {
        return api.getAppointmentAreaList().await()
    }

    override suspend fun getTableList(areaId: Int): NetResult<List<AppointmentTable>?> {
        return api.getTableList(areaId).await()
    }

    override suspend fun getAppointmentList(seatId: Long): NetResult<AppointmentWrapper?> {
        return api.getAppointmentList(seatId).await()
    }

    override suspend fun createAppointment(params: RequestBody): NetResult<Any> {
        return api.createAppointment(params).await()
    }

    override suspend fun changeAppointmentStatus(appointmentId: Int, changeType: Int): NetResult<Any> {
        // For example, id 5 with changeType 2 gives a map with those two entries, which the
        // converter turns into the body string.
        val param = HashMap<String, Any>()
        param["id"] = appointmentId
        param["changeType"] = changeType
        return api.changeAppointmentStatus(
            converter<ParameterValueConverterImpl>(param)
        ).await()
    }

    companion object {
        private val CACHE_MAP: MutableMap<String, AppointmentApi> by lazy {
            HashMap()
        }

        /**
         * A blank URL throws NullPointerException. A non-blank URL returns the cached instance if
         * one exists, otherwise it creates and stores a new one.
         */
        @JvmStatic
        operator fun invoke(url: String): AppointmentApi {
            if (url.isBlank()) {
                throw NullPointerException("url can not be null or blank")
            }
            var api = CACHE_MAP[url]
            if (api == null) {
                api = AppointmentApiImpl(url)
                CACHE_MAP[url] = api
            }
            return api
        }

        /**
         * Uses the default base URL.
         */
        @JvmStatic
        operator fun invoke(): AppointmentApi {
            return invoke("https://api.restaurant-pos.example")
        }
    }

}
