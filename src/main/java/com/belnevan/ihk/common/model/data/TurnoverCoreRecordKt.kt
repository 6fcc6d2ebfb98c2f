/*
 * Turns a TurnoverCoreRecord into an ordered list of title and content rows. Each title comes from
 * a string resource; money fields pass through rmb, while the order counts and turnover rate go in
 * unchanged. The list has eleven rows, or ten when lite mode leaves out the turnover rate.
 */
@file:JvmName("TurnoverCoreRecordKt")

package com.belnevan.ihk.common.model.data

import com.belnevan.ihk.common.tool.rmb
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.common.util.string
import com.belnevan.ihk.resource.R

fun TurnoverCoreRecord.turnoverRecord(): List<TurnoverRecord> {
    return ArrayList<TurnoverRecord>().apply {
        add(TurnoverRecord(string(R.string.core_turnover), rmb(businessVolume)))
        add(TurnoverRecord(string(R.string.dingdanshu), totalOrder))
        add(TurnoverRecord(string(R.string.average_order), rmb(singleOrderAvgPrice)))
        // Turnover rate is hidden in lite mode
        if (!UserDataManager.isLiteMode())add(TurnoverRecord(string(R.string.core_turnover_rate), turnoverRate))
        add(TurnoverRecord(string(R.string.core_free_end), rmb(totalBalance)))
        add(TurnoverRecord(string(R.string.core_merchant_offer), rmb(totalCouponAmount)))
        add(TurnoverRecord(string(R.string.delivery_money), rmb(deliveryMoney)))
        add(TurnoverRecord(string(R.string.tuikuandingdanshu), refundtotalOrder))
        add(TurnoverRecord(string(R.string.core_refund_amout), rmb(totalRefund)))
        // The nullable recharge and member balance fields are handed to rmb as they are, with no
        // null check here.
        add(TurnoverRecord(string(R.string.recharge_amount), rmb(totalUserRechargeAmount)))
        add(TurnoverRecord(string(R.string.member_balance),rmb(totalMemberBalance)))
    }
}
