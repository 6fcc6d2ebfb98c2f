package com.belnevan.ihk.common.model.store

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

/**
 * 系统设置物料
 */
data class Hardware(
    //描述
    @field:SerializedName("description")
    val description: String?,
    //图片
    @field:SerializedName("picture")
    val picture: String?,
    //价格
    @field:SerializedName("price")
    val price: String?,
    //名称
    @field:SerializedName("title")
    val title: String?,
    //原价
    @field:SerializedName("originalPrice")
    val originalPrice: BigDecimal?
)
