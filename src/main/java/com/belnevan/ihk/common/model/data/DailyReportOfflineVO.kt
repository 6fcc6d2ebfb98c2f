/*
 * Holds one offline daily sales report, pairing a BigDecimal amount with an Int order count for
 * each payment channel and for refund, collected, member and charge-to-account totals; Parcelable
 * lets it pass between Android components.
 */
package com.belnevan.ihk.common.model.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
data class DailyReportOfflineVO(
    val cashTotalPrice: BigDecimal,
    val cashTotalOrder: Int,
    val wechatTotalPrice: BigDecimal,
    val wechatTotalOrder: Int,
    val aliTotalPrice: BigDecimal,
    val aliTotalOrder: Int,
    val octopusTotalPrice: BigDecimal,
    val octopusTotalOrder: Int,
    val bankCardTotalPrice: BigDecimal,
    val bankCardTotalOrder: Int,
    val otherTotalPrice: BigDecimal,
    val otherTotalOrder: Int,
    val realPrice: BigDecimal,
    val refundTotalOrder: Int,
    val refundTotalPrice: BigDecimal,
    val collectMoneyPrice: BigDecimal,
    val collectMoneyOrder: Int,
    val memberMoneyPrice: BigDecimal,
    val memberMoneyOrder: Int,
    val chargeToAnAccountPrice: BigDecimal,
    val chargeToAnAccountOrder: Int
):Parcelable
