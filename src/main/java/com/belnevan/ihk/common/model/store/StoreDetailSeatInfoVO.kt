/*
 * Parcelable holder for one seat record: area, business and seat ids, seat count, seatName and
 * seq. Five ints and one string are written in declaration order, and Creator reads them back in
 * exactly that order, so moving a field on only one side shifts every later value. The companion
 * CREATOR is what Android uses to unparcel it.
 */
package com.belnevan.ihk.common.model.store

import android.os.Parcel
import android.os.Parcelable

data class StoreDetailSeatInfoVO(
    val areaId: Int,
    val businessId: Int,
    val seatCount: Int,
    val seatId: Int,
    val seatName: String,
    val seq: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(areaId)
        parcel.writeInt(businessId)
        parcel.writeInt(seatCount)
        parcel.writeInt(seatId)
        parcel.writeString(seatName)
        parcel.writeInt(seq)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<StoreDetailSeatInfoVO> {
        override fun createFromParcel(parcel: Parcel): StoreDetailSeatInfoVO {
            // A null seatName in the parcel makes the !! throw instead of building the object.
            return StoreDetailSeatInfoVO(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<StoreDetailSeatInfoVO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreDetailSeatInfoVO> = Creator()
    }
}
