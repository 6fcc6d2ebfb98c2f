/*
 * Holds a combination's name, its sum and its detail rule entries. Each field also accepts its
 * comboMeal-style alternate JSON key, so Gson fills the same fields from either key.
 */
package com.belnevan.ihk.common.model.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FoodOrderSpecificationsVOListItem(
    @SerializedName(value = "combinationSum", alternate = ["comboMealSum"])
    val combinationSum: Int,

    @SerializedName(value = "combinationName", alternate = ["comboMealName"])
    val combinationName: String,

    @SerializedName(value = "detailRuleNameList", alternate = ["detailComboMealName"])
    val detailRuleNameList: List<DetailRuleNameListItem>
) : Parcelable
