/*
 * Describes the raw Retrofit endpoints, which return Deferred results that OssTokenApiImpl awaits
 * or passes on; fetchBitmap streams the body instead of buffering it.
 */
package com.belnevan.ihk.core.oss

import com.belnevan.ihk.common.model.core.NetResult
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface OssTokenServiceApi {

  @GET("/base/oss/stsToken")
  fun queryOssToken(@Query("type") type: String): Deferred<NetResult<AliSooToken>>

  // 这个请求将是一个流式请求
  @Streaming
  @GET
  fun fetchBitmap(@Url url: String): Deferred<ResponseBody>

}
