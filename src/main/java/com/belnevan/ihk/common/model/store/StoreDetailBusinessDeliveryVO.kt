package com.belnevan.ihk.common.model.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can travel in a Bundle; flags are Ints with 0 for off, 1 for on.
 */
@Parcelize
data class StoreDetailBusinessDeliveryVO(
    val id: Long,
    val autoOrder: Int,// 商家是否开启自动确认收单
    val businessDelivery: Int,// 商家配送
    val businessTakeout: Int,// 到店自提是否开启 0否,1是
    val diningOutTime: String,// 商家出餐时间
    val freightsVO: List<StoreDetailFreightsVO>,// 商家定制运费
    val platDelivery: Int,// 平台配送
    val isFresh: Int //0打烊 1营业
) : Parcelable
