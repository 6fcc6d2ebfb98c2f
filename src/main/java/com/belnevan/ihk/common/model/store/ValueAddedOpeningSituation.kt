package com.belnevan.ihk.common.model.store

import com.google.gson.annotations.SerializedName

/**
 * 增值服务开通情况
 */
data class ValueAddedOpeningSituation(
    @SerializedName("invoice")
    val invoice: ValueAddedInvoice,
    //小程序
    @SerializedName("applets")
    val applets: ValueAddedApplet
)
