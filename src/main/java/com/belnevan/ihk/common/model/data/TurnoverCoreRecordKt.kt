@file:JvmName("TurnoverCoreRecordKt")

package com.belnevan.ihk.common.model.data

import com.belnevan.ihk.common.tool.rmb
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.common.util.string
import com.belnevan.ihk.resource.R

/**
 * Rows are added in this fixed order, so list order follows it. Order counts and the turnover rate
 * go in as given, while money fields pass through rmb. In lite mode the rate row is skipped,
 * giving 10 rows instead of 11.
 */
fun TurnoverCoreRecord.turnoverRecord(): List<TurnoverRecord> {
    return ArrayList<TurnoverRecord>().apply {
        add(TurnoverRecord(string(R.string.core_turnover), businessVolume.rmb()))
        add(TurnoverRecord(string(R.string.dingdanshu), totalOrder))
        add(TurnoverRecord(string(R.string.average_order), singleOrderAvgPrice.rmb()))
        // Turnover rate is hidden in lite mode
        if (!UserDataManager.isLiteMode())add(TurnoverRecord(string(R.string.core_turnover_rate), turnoverRate))
        add(TurnoverRecord(string(R.string.core_free_end), totalBalance.rmb()))
        add(TurnoverRecord(string(R.string.core_merchant_offer), totalCouponAmount.rmb()))
        add(TurnoverRecord(string(R.string.delivery_money), deliveryMoney.rmb()))
        add(TurnoverRecord(string(R.string.tuikuandingdanshu), refundtotalOrder))
        add(TurnoverRecord(string(R.string.core_refund_amout), totalRefund.rmb()))
        add(TurnoverRecord(string(R.string.recharge_amount), totalUserRechargeAmount.rmb()))
        add(TurnoverRecord(string(R.string.member_balance),totalMemberBalance.rmb()))
    }
}
