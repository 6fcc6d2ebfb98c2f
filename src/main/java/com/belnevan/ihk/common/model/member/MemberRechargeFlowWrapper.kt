/*
 * Holds a page of member recharge flow records with their count and revenue and expense totals,
 * and carries them through an Android Parcel. writeToParcel writes the three scalars, then the
 * list size, then each record, and createFromParcel reads them back in exactly that order.
 */
package com.belnevan.ihk.common.model.member

import android.os.Parcel
import android.os.Parcelable

/**
 * 会员充值流水包装类
 */
data class MemberRechargeFlowWrapper(val total: Int,
                                     val totalRevenue: String,
                                     val totalExpenses: String,
                                     val records: List<MemberRechargeFlow>) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MemberRechargeFlowWrapper> {
        override fun createFromParcel(parcel: Parcel): MemberRechargeFlowWrapper {
            val total = parcel.readInt()
            val totalRevenue = parcel.readString()!!
            val totalExpenses = parcel.readString()!!
            // The size written before the records tells the loop how many to read; with size 3 it
            // reads three records and leaves the parcel just past them, so the field order here
            // must stay matched with writeToParcel.
            val size = parcel.readInt()
            val list = mutableListOf<MemberRechargeFlow>()
            (0 until size).forEach { i ->
                list.add(MemberRechargeFlow.CREATOR.createFromParcel(parcel))
            }

            return MemberRechargeFlowWrapper(total, totalRevenue, totalExpenses, list)
        }

        override fun newArray(size: Int): Array<MemberRechargeFlowWrapper?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(total)
        parcel.writeString(totalRevenue)
        parcel.writeString(totalExpenses)
        parcel.writeInt(records.size)
        records.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
