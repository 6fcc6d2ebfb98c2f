/*
 * Pairs an order id and member code with MemberData and parcels them, writing the MemberData
 * fields inline in the same Parcel.
 */
package com.belnevan.ihk.common.model.bill

import android.os.Parcel
import android.os.Parcelable

data class MemberPay(
    val orderId: Long,
    val memberCode: String,
    val data: MemberData
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(orderId)
        parcel.writeString(memberCode)
        // The nested fields follow the id and code directly, so the reader must call
        // MemberData.CREATOR at exactly that position.
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MemberPay> {
        override fun createFromParcel(parcel: Parcel): MemberPay {
            return MemberPay(
                parcel.readLong(),
                parcel.readString()!!,
                MemberData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MemberPay?> {
            return arrayOfNulls(size)
        }
    }
}
