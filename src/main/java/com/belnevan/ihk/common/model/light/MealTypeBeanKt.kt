/*
 * Lists the three built-in meal types, codes 0 to 2, with names from string resources and code 0
 * preselected.
 */
package com.belnevan.ihk.common.model.light

import com.belnevan.ihk.common.util.string
import com.belnevan.ihk.resource.R

val mealTypes: List<MealTypeBean> = mutableListOf(
    MealTypeBean(0, string(R.string.tangshi), select = true),
    MealTypeBean(1, string(R.string.waimaiziqu)),
    MealTypeBean(2, string(R.string.waimaipeisong))
)
