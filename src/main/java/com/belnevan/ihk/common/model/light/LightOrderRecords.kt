/*
 * Carries one order record as an immutable value that Android can pass between components in a
 * Parcel. writeToParcel writes the ten fields in constructor order, and CREATOR.createFromParcel
 * reads them back in that same order and with the same types.
 */
package com.belnevan.ihk.common.model.light

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

data class LightOrderRecords(

    val id: Long,
    val orderNo: String,
    val serialNo: String,
    val tagNum: String?,
    val orderDate: String,
    val used: String,
    val orderStatus: Int,
    val seatId: Long,
    val realAmount: BigDecimal?,
    val detailId: Long
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(orderNo)
        parcel.writeString(serialNo)
        parcel.writeString(tagNum)
        parcel.writeString(orderDate)
        parcel.writeString(used)
        parcel.writeInt(orderStatus)
        parcel.writeLong(seatId)
        // realAmount is written as a Serializable, so a null amount survives and is cast back to
        // BigDecimal? on reading.
        parcel.writeSerializable(realAmount)
        parcel.writeLong(detailId)
    }

    companion object CREATOR : Parcelable.Creator<LightOrderRecords> {
        override fun createFromParcel(parcel: Parcel): LightOrderRecords {
            // The !! calls match the non-null string properties, so of the strings only tagNum
            // comes back as null.
            return LightOrderRecords(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readSerializable() as BigDecimal?,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<LightOrderRecords?> {
            return arrayOfNulls(size)
        }
    }
}
