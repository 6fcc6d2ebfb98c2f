/*
 * Gson response model in which url is read from the resultData JSON field, and both fields may be
 * null.
 */
package com.belnevan.ihk.common.model.store

import com.google.gson.annotations.SerializedName

data class BaiWangCloudUrl(
    @SerializedName("message")
    val message: String?,
    @SerializedName("resultData")
    val url: String?
)
