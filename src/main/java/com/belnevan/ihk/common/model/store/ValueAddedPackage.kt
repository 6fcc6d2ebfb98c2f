/*
 * Holds one value-added package read by Gson from JSON keys matching each field, with prices kept
 * as BigDecimal.
 */
package com.belnevan.ihk.common.model.store

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Only originalPrice may be null, so a package can arrive without an original price.
 */
data class ValueAddedPackage(
    @SerializedName("packageName")
    val packageName: String,//套餐名称
    @SerializedName("packageType")
    val packageType: Int,//套餐类型
    @SerializedName("packageMoney")
    val packageMoney: BigDecimal,//套餐价格
    @SerializedName("originalPrice")
    val originalPrice: BigDecimal?//套餐原价
)
