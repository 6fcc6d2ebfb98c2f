/*
 * Parcelable quick-pick amount that pairs an id, a BigDecimal value and its display text.
 */
package com.belnevan.ihk.common.model.bill

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import java.math.BigDecimal

@Parcelize
data class QuickMoneyBean(
    val id: Int,
    val money: BigDecimal,
    val moneyText: String
) : Parcelable
