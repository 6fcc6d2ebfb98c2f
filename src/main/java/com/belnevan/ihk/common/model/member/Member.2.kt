package com.belnevan.ihk.common.model.member

import com.belnevan.ihk.common.util.string
import com.belnevan.ihk.resource.R

const val ORDINARY_MERCHANT = -1

/**
 * Acts only when the list holds exactly one member: that member is marked selected and the block
 * runs on it. Otherwise nothing happens.
 */
inline fun List<Member>.singleMemberApply(block:Member.() -> Unit){
    if (size == 1) {
        val mb = get(0)
        mb.selected = true
        block(mb)
    }
}

/**
 * Types 1 to 3 map to the spending, purchase-count and top-up texts. Any other type gives an empty
 * string.
 */
inline fun MemberCondition.conditionText():String{
    return when(type){
        1 -> {
            string(R.string.store_cumulative_spending_amount_s, content)
        }
        2 -> {
            string(R.string.store_cumulative_number_purchases_s, content)
        }
        3 -> {
            string(R.string.store_cumulative_top_up_amount_s, content)
        }
        else -> ""
    }
}
