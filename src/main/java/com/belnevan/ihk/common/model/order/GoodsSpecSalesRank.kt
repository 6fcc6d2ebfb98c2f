/*
 * Gson model with an optional name-item list and a TypeTabulate read from key foodOrderGoodNameVO
 * or foodOrderComboMealVO; @Keep preserves it under shrinking.
 */
package com.belnevan.ihk.common.model.order

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.belnevan.ihk.common.model.data.TypeTabulate

@Keep
data class GoodsSpecSalesRank(
    val goodNameList: List<GoodNameListItem>?,
    @SerializedName(value = "foodOrderGoodNameVO", alternate = ["foodOrderComboMealVO"]) val foodOrderGoodNameVO: TypeTabulate?,
)
