/*
 * Turns any value into an OkHttp request body holding its JSON text, tagged with one shared UTF-8
 * JSON media type.
 */
package com.belnevan.ihk.core.util

import com.belnevan.ihk.common.tool.asJson
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

val jsonType: MediaType by lazy { "application/json; charset=utf-8".toMediaType() }
fun Any?.toJsonBody(nulls: Boolean = false): RequestBody =
  this.asJson(nulls).toRequestBody(jsonType)
