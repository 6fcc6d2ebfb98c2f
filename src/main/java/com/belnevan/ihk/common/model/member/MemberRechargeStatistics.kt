/*
 * Holds one recharge statistics row (a member name, recharge and gift amounts as strings, and
 * rechargeDate as a long) and passes it through an Android Parcel in field order.
 */
package com.belnevan.ihk.common.model.member

import android.os.Parcel
import android.os.Parcelable

data class MemberRechargeStatistics(val memberName: String,
                                    val rechargeAmount: String,
                                    val giftAmount: String,
                                    val rechargeDate: Long) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MemberRechargeStatistics> {
        override fun createFromParcel(parcel: Parcel): MemberRechargeStatistics {
            // Reads must follow the order used in writeToParcel; the three strings use !!, so a
            // null string in the parcel throws here.
            return MemberRechargeStatistics(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong())
        }

        override fun newArray(size: Int): Array<MemberRechargeStatistics?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(memberName)
            writeString(rechargeAmount)
            writeString(giftAmount)
            writeLong(rechargeDate)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
