/*
 * Renders member level data as text. Level numbers map to a name string and a badge mipmap.
 * Condition and interest lists are appended into a TextView through SpanUtils, one line per entry
 * with no trailing newline. Conditions and interests turn their numeric type into a formatted
 * string resource.
 */
package com.belnevan.ihk.common.ext

import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.belnevan.ihk.common.model.member.InterestBean
import com.belnevan.ihk.common.model.member.MemberCondition
import com.belnevan.ihk.common.model.member.MemberLevelDetail
import com.belnevan.ihk.common.model.member.MemberRecord
import com.belnevan.ihk.common.model.member.MemberUser
import com.belnevan.ihk.common.util.string
import com.belnevan.ihk.resource.R
import java.math.BigDecimal

fun MemberRecord.levelName() = levelName(memberLevel)

fun MemberUser.levelName() = levelName(memberLevel)

fun MemberRecord.levelImg() = imgId(memberLevel)

fun MemberUser.levelImg() = imgId(memberLevel)

fun MemberLevelDetail.condition(textView: TextView) = condition(textView, conditions)

/**
 * Appends each interest's raw content, unlike List<InterestBean>.interest, which formats through
 * interestText.
 */
fun MemberLevelDetail.interest(textView: TextView) {
    val spanUtil = SpanUtils.with(textView)
    interests.forEachIndexed { index, interest ->
        if (index < interests.size - 1) {
            spanUtil.append(interest.content + "\n")
        } else {
            spanUtil.append(interest.content)
        }
    }
    spanUtil.create()
}

/**
 * A null interest list appends nothing, but create still runs on the view.
 */
fun MemberRecord.interest(textView: TextView) {
    val spanUtil = SpanUtils.with(textView)
    interest?.forEachIndexed { index, text ->
        if (index < interest.size - 1) {
            spanUtil.append(text + "\n")
        } else {
            spanUtil.append(text)
        }
    }
    spanUtil.create()
}

fun MemberRecord.conditions(textView: TextView) = condition(textView, conditions)

/**
 * Levels 1 to 4 pick badges two to five. Any other value, including 0, falls back to ic_vip_one.
 */
fun imgId(memberLevel: Int) = when (memberLevel) {
    1 -> R.mipmap.ic_vip_two
    2 -> R.mipmap.ic_vip_three
    3 -> R.mipmap.ic_vip_four
    4 -> R.mipmap.ic_vip_five
    else -> R.mipmap.ic_vip_one
}

/**
 * Uses the same offset as imgId. Level 1 gives the ordinary-member name, and unknown levels give
 * the starter name.
 */
fun levelName(memberLevel: Int) = when (memberLevel) {
    1 -> string(R.string.store_ordinary_member)
    2 -> string(R.string.store_gold_member)
    3 -> string(R.string.store_platinum_member)
    4 -> string(R.string.store_diamond_membership)
    else -> string(R.string.store_starter_member)
}

private fun condition(textView: TextView, conditions: List<MemberCondition>?) {
    // With a null list it returns before SpanUtils is touched, so the TextView keeps its previous
    // text.
    if (conditions == null) return
    val spanUtil = SpanUtils.with(textView)
    conditions.forEachIndexed { index, conditionsBean ->
        if (index < conditions.size - 1) {
            spanUtil.append(conditionsBean.conditionText() + "\n")
        } else {
            spanUtil.append(conditionsBean.conditionText())
        }
    }
    spanUtil.create()
}

/**
 * Unknown types give an empty string, which the list builders still append as a blank line.
 */
fun MemberCondition.conditionText() = when (type) {
    1 -> string(R.string.store_cumulative_spending_amount_s, content)
    2 -> string(R.string.store_cumulative_number_purchases_s, content)
    3 -> string(R.string.store_cumulative_top_up_amount_s, content)
    else -> ""
}

fun InterestBean.interestText() = when (type) {
    1 -> string(R.string.store_free_shipping_times_ove)
    2 -> string(R.string.store_lowe_price_buy_count, content)
    // The discount content is scaled by ten before it fills the string, so the shown figure is ten
    // times the stored one.
    3 -> string(R.string.store_member_discount_count, BigDecimal(content).multiply(BigDecimal.TEN))
    4 -> string(R.string.store_exclusive_coupons_count, content)
    else -> ""
}


fun List<MemberCondition>.levelCondition(textView: TextView) {
    val spanUtil = SpanUtils.with(textView)
    forEachIndexed { index, conditionsBean ->
        if (index < this.size - 1) {
            spanUtil.append(conditionsBean.conditionText() + "\n")
        } else {
            spanUtil.append(conditionsBean.conditionText())
        }
    }
    spanUtil.create()
}

fun List<InterestBean>.interest(textView: TextView) {
    val spanUtil = SpanUtils.with(textView)
    forEachIndexed { index, interest ->
        if (index < this.size - 1) {
            spanUtil.append(interest.interestText() + "\n")
        } else {
            spanUtil.append(interest.interestText())
        }
    }
    spanUtil.create()
}
