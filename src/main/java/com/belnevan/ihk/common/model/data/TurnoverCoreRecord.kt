/*
 * Holds one turnover summary as parcelable data, with every figure kept as a String. Only the
 * recharge amount and member balance may be null; all other fields are required.
 */
package com.belnevan.ihk.common.model.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TurnoverCoreRecord(
        val businessRealVolume: String,
        val businessVolume: String,
        val deliveryMoney: String,
        val platServiceMoney: String,
        val platformDiscount: String,
        val refundtotalOrder: String,
        val singleOrderAvgPrice: String,
        val totalBalance: String,
        val totalCouponAmount: String,
        val totalOrder: String,
        val totalRefund: String,
        val turnoverRate: String,
        val totalUserRechargeAmount:String?,
        val totalMemberBalance:String?,


):Parcelable
