/*
 * Declares the suspending interface callers use to request an OSS STS token by type and to stream
 * a file by absolute URL as a Deferred body.
 */
package com.belnevan.ihk.core.oss

import com.belnevan.ihk.common.model.core.NetResult
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface OssTokenApi {

  @GET("/base/oss/stsToken")
  suspend fun queryOssToken(@Query("type") type: String): NetResult<AliSooToken>

  // 这个请求将是一个流式请求
  @Streaming
  @GET
  fun fetchBitmap(@Url url: String): Deferred<ResponseBody>

}
