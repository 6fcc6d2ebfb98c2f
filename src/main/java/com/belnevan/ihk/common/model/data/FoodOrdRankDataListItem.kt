/*
 * Pairs a goods name with an Int total for a ranking list.
 */
package com.belnevan.ihk.common.model.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FoodOrdRankDataListItem(
    val total: Int,
    val goodsName: String
): Parcelable
