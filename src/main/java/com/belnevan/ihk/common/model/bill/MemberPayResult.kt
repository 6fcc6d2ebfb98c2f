/*
 * Holds an order id, order number and pay status, and parcels the three fields in a fixed order.
 */
package com.belnevan.ihk.common.model.bill

import android.os.Parcel
import android.os.Parcelable

data class MemberPayResult(
    val orderId: Int,
    val orderNo: String,
    val payStatus: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(orderId)
        parcel.writeString(orderNo)
        parcel.writeInt(payStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MemberPayResult> {
        /**
         * Fields are read back as int, string, int to match the writer; the string is asserted
         * non-null because orderNo is a non-null String.
         */
        override fun createFromParcel(parcel: Parcel): MemberPayResult {
            return MemberPayResult(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MemberPayResult?> {
            return arrayOfNulls(size)
        }
    }
}
