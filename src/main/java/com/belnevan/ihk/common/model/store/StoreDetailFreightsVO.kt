/*
 * Parcelable freight tier that pairs a fee with an order amount held in different units and
 * numeric types.
 */
package com.belnevan.ihk.common.model.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
data class StoreDetailFreightsVO(
    val freightMoney: Int,// 运费 分
    val id: Long,
    val orderMoney: BigDecimal,// 订单金额 元
) : Parcelable
