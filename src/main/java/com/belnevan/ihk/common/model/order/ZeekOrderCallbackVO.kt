/*
 * Moves a partner's name and phone, plus three optional timestamps, through a Parcel. Each
 * nullable Long is written as an int presence flag, and the long value follows only when it is
 * present. The Parcel constructor reads the same flag and value pairs in the same order, so a null
 * timestamp takes one int and no long.
 */
package com.belnevan.ihk.common.model.order

import android.os.Parcel
import android.os.Parcelable

data class ZeekOrderCallbackVO(
    val partnerName: String?,
    val partnerPhone: String?,
    val receivingTimestamp: Long?,
    val tothestoreTimestamp: Long?,
    val completeTimestamp: Long?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readLong() else null,
        if (parcel.readInt() != 0) parcel.readLong() else null,
        if (parcel.readInt() != 0) parcel.readLong() else null
    )

    /**
     * Suppose receiving and to-the-store are null and complete is 100: after the two strings, the
     * parcel holds the ints 0, 0 and 1, followed by the long 100.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(partnerName)
        parcel.writeString(partnerPhone)
        if (receivingTimestamp != null) {
            parcel.writeInt(1)
            parcel.writeLong(receivingTimestamp)
        } else parcel.writeInt(0)
        if (tothestoreTimestamp != null) {
            parcel.writeInt(1)
            parcel.writeLong(tothestoreTimestamp)
        } else parcel.writeInt(0)
        if (completeTimestamp != null) {
            parcel.writeInt(1)
            parcel.writeLong(completeTimestamp)
        } else parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZeekOrderCallbackVO> {
        override fun createFromParcel(parcel: Parcel): ZeekOrderCallbackVO {
            return ZeekOrderCallbackVO(parcel)
        }

        override fun newArray(size: Int): Array<ZeekOrderCallbackVO?> {
            return arrayOfNulls(size)
        }
    }
}
