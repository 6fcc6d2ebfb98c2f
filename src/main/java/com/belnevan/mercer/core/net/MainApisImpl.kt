/*
 * Implements MainApis by forwarding each call to a Retrofit-built MainApisServiceApi. Suspend
 * methods await the returned Deferred; the two print-data methods hand it back without awaiting.
 * The companion caches one instance per url string, and the no-argument invoke uses a fixed
 * default base URL. The service proxy is built lazily on first use and goes through the Watermelon
 * holder under the trimmed url.
 */
package com.belnevan.mercer.core.net

import com.belnevan.ihk.common.model.core.NetResult
import com.belnevan.ihk.common.model.data.DailyReportVO
import com.belnevan.ihk.common.model.main.Advertise
import com.belnevan.ihk.common.model.main.CheckVersion
import com.belnevan.ihk.common.model.main.HomeAdvertise
import com.belnevan.ihk.common.model.router.PrintData
import com.belnevan.ihk.common.model.storefront.DataStatistics
import com.belnevan.mercer.core.OnAdaptiveRetrofit
import com.belnevan.mercer.core.ParameterValueConverter
import com.belnevan.mercer.core.ParameterValueConverterImpl
import com.belnevan.mercer.core.Watermelon
import kotlinx.coroutines.Deferred

internal class MainApisImpl private constructor(private val url: String) : OnAdaptiveRetrofit,
   MainApis {
  companion object {

    /**
     * Keyed by the url as passed, not trimmed, so strings with different padding get separate
     * instances.
     */
    private val CACHE_MAP: MutableMap<String, MainApis> by lazy { hashMapOf() }

    @JvmStatic
    operator fun invoke(): MainApis {
      return invoke("https://api.canteen-pos.example")
    }

    @JvmStatic
    operator fun invoke(url: String): MainApis {
      // A blank or empty url throws NullPointerException, and nothing is cached.
      url.ifBlank { throw NullPointerException("url can not be null or blank") }
      return CACHE_MAP[url] ?: MainApisImpl(url).also { CACHE_MAP[url] = it }
    }
  }

  private val api: MainApisServiceApi by lazy {
    //优先复用 Watermelon 中已缓存的服务实例，没有则新建并缓存
    val watermelon = Watermelon.invoke()
    val key = url.trim()
    watermelon.cache[key] as? MainApisServiceApi
      ?: watermelon.getRetrofit(key).create(MainApisServiceApi::class.java).also {
        // New proxies go into Watermelon.maps, while reuse is looked up in watermelon.cache, both
        // under the trimmed url.
        Watermelon.maps[key] = it
      }
  }

  private val converters: MutableMap<String, ParameterValueConverter> by lazy { hashMapOf() }

  //按转换器类型缓存转换器，将参数转换为请求体字符串
  private inline fun <reified T : ParameterValueConverter> converter(primeval: Any): String {
    // The !! throws if T is a local or anonymous class, since canonicalName is null for those.
    val canonicalName = T::class.java.canonicalName!!
    val converter = converters[canonicalName]
      ?: ParameterValueConverterImpl().also { converters[canonicalName] = it }
    return converter.convert(primeval)
  }

  /**
   * 检查所有桌台的数据情况
   */
  override suspend fun checkTableData(): NetResult<DataStatistics> {
    return api.checkTableData().await()
  }

  /**
   * 检查版本
   */
  override suspend fun checkVersion(
    serviceType: Int,
    envIdentification: Int
  ): NetResult<CheckVersion> {
    // The override inherits the defaults 20 and 0 declared in MainApis, so a call without
    // arguments reaches this line with those values.
    return api.checkVersion(serviceType, envIdentification).await()
  }

  /**
   * 开屏广告
   */
  override suspend fun startAppAdvertiseQuery(): NetResult<Advertise> {
    return api.startAppAdvertiseQuery().await()

  }

  /**
   * 首页广告
   */
  override suspend fun headAppAdQuery(): NetResult<HomeAdvertise> {
    return api.headAppAdQuery().await()
  }

  /**
   * 打印
   */
  override fun getPrintDataAsync(ticketType: Int, id: String): Deferred<NetResult<PrintData>> {
    // Returns the Deferred without awaiting it; the caller awaits it.
    return api.getPrintDataAsync(ticketType,id)
  }

  override fun getPrintDailyDataAsync(
    ticketType: Int,
    id: String
  ): Deferred<NetResult<DailyReportVO>> {
    return api.getPrintDailyDataAsync(ticketType,id)
  }



}
