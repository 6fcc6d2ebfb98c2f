/*
 * Gson model for a store promotion; @SerializedName maps JSON keys that differ from the property
 * names, and absent keys leave null.
 */
package com.belnevan.ihk.common.model.store

import com.google.gson.annotations.SerializedName

data class PromoteInfo(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("shopAnnouncement")
    var promoteContent: String? = null,
    @SerializedName("wxRomotionCode")
    var wxPromoteCode: String? = null,

    @SerializedName("businessId")
    var businessId: String? = null,
)
