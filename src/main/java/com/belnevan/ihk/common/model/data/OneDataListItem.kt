/*
 * Holds one dated row of order counts and sales volumes, with overall totals, eat-in, besides and
 * takeout splits and a checked string, and makes it Parcelable so it can be passed in an Android
 * Parcel. writeToParcel and Creator.createFromParcel must handle the ten fields in the same order.
 */
package com.belnevan.ihk.common.model.data

import android.os.Parcel
import android.os.Parcelable

data class OneDataListItem(
    val thenDate: String,
    val thenOrder: Int,
    val thenBusinessVolume: Double,
    val thenEatInVolume: Double,
    val thenEatInOrder: Int,
    val thenBesidesOrder: Int,
    val thenBesidesVolume: Double,
    val thenTakeoutOrder: Int,
    val thenTakeoutVolume: Double,
    val checked: String
) : Parcelable {

    /**
     * Parcel stores values without names, so reordering a write here without changing the matching
     * read would shift every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(thenDate)
        parcel.writeInt(thenOrder)
        parcel.writeDouble(thenBusinessVolume)
        parcel.writeDouble(thenEatInVolume)
        parcel.writeInt(thenEatInOrder)
        parcel.writeInt(thenBesidesOrder)
        parcel.writeDouble(thenBesidesVolume)
        parcel.writeInt(thenTakeoutOrder)
        parcel.writeDouble(thenTakeoutVolume)
        parcel.writeString(checked)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OneDataListItem> {
        override fun createFromParcel(parcel: Parcel): OneDataListItem {
            // thenDate and checked are non-null, so writeString never stores null for them and the
            // !! holds for parcels written by writeToParcel.
            return OneDataListItem(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OneDataListItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OneDataListItem> = Creator()
    }

}
