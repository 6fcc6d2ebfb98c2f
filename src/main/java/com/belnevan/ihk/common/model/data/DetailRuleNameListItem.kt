/*
 * Holds one detail rule's name and proportion values and turns them into a number or display text.
 */
package com.belnevan.ihk.common.model.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DetailRuleNameListItem(
    val proportion: Int,
    val fullProportion: String,
    val detailRuleName: String
) : Parcelable {

    /**
     * Removes every percent sign and parses the rest, so "25%" gives 25.0; text that fails to
     * parse gives 0.
     */
    fun percentage(): Float {
        return try {
            fullProportion.replace("%", "").toFloat()
        } catch (e: Exception) {
            0f
        }
    }

    /**
     * isCombo: 是否是套餐
     */
    fun description(isCombo:Boolean=false): String {
        // For example, a combo gives "name (2/50%)" and a non-combo gives "name 50%".
        return if (isCombo) "$detailRuleName ($proportion/$fullProportion)" else "$detailRuleName $fullProportion"
    }
}
