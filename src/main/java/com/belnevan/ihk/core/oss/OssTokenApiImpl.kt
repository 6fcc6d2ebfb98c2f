/*
 * Implements OssTokenApi by delegating to a Retrofit-created OssTokenServiceApi for a given base
 * URL. Instances are cached per URL in a companion map. Each instance creates its service lazily
 * on first call, reusing one found in Watermelon's cache for the trimmed URL. queryOssToken awaits
 * the service's Deferred so callers get a plain result, while fetchBitmap hands the Deferred back
 * unawaited.
 */
package com.belnevan.ihk.core.oss

import com.belnevan.ihk.common.model.core.NetResult
import com.belnevan.mercer.core.OnAdaptiveRetrofit
import com.belnevan.mercer.core.ParameterValueConverter
import com.belnevan.mercer.core.ParameterValueConverterImpl
import com.belnevan.mercer.core.Watermelon
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody

class OssTokenApiImpl private constructor(private val url: String) : OnAdaptiveRetrofit,
                                                                     OssTokenApi {

  /**
   * don't modify, 缓存map 的缓存 key, 设置自定义缓存实现都需要通过 url 与 对象确定是缓存对那个服务对象地址,否则 Retrofit 将会重复创建, 即使对象相同
   */
  companion object {
    /**
     * 根据 url 生成并获取对应的 api
     *
     * 如果 url 需要被设置, 请在构建中处理
     */
    @JvmStatic
    fun invoke(url: String): OssTokenApi {
      // Blank URLs are rejected before the cache lookup; a repeated URL returns the stored
      // instance instead of building a new one.
      if (url.isBlank()) throw NullPointerException("url can not be null or blank")
      return CACHE_MAP[url] ?: OssTokenApiImpl(url).run {
        CACHE_MAP[url] = this
        this
      }
    }

    @JvmStatic
    operator fun invoke() = OssTokenApiImpl.invoke(url = "xxxx")

    // key: url
    private val CACHE_MAP by lazy { HashMap<String, OssTokenApi>() }
  }

  /**
   * don't modify
   */
  private val api: OssTokenServiceApi by lazy {
    val watermelon = Watermelon()
    val newUrl = url.trim()
    // The service lookup happens only on first use of api; a newly created service is stored in
    // Watermelon.maps under the trimmed URL.
    when (val server = watermelon.cache[newUrl]) {
      is OssTokenServiceApi -> server
      else                  -> watermelon.getRetrofit(newUrl).create(OssTokenServiceApi::class.java)
          .also { Watermelon.maps[newUrl] = it }
    }
  }

  /**
   * don't modify
   */
  private val converters: MutableMap<String, ParameterValueConverter> by lazy {
    // converter cache
    mutableMapOf()
  }

  /**
   * don't modify
   */
  private inline fun <reified T> converter(primeval: Any): String {
    val canonicalName = T::class.java.canonicalName!!
    val convert = converters[canonicalName] ?: ParameterValueConverterImpl()
        .also { converters[canonicalName] = it }
    return convert.convert(primeval)
  }

  //processor
  override suspend fun queryOssToken(type: String): NetResult<AliSooToken> {
    return api.queryOssToken(type).await()
  }

  override fun fetchBitmap(url: String): Deferred<ResponseBody> {
    return api.fetchBitmap(url)
  }
}
