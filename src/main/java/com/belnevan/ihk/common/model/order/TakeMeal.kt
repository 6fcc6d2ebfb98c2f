/*
 * Moves an int meal time and a non-null pickup number between Android components through a Parcel.
 * The Parcel constructor reads the fields in the same order that writeToParcel writes them.
 */
package com.belnevan.ihk.common.model.order

import android.os.Parcel
import android.os.Parcelable

data class TakeMeal(
    val mealTime: Int,
    val pickupNum: String,
) : Parcelable {
    /**
     * The non-null assertion throws if the string slot is null, because pickupNum cannot hold
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(mealTime)
        parcel.writeString(pickupNum)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TakeMeal> {
        override fun createFromParcel(parcel: Parcel): TakeMeal {
            return TakeMeal(parcel)
        }

        override fun newArray(size: Int): Array<TakeMeal?> {
            return arrayOfNulls(size)
        }
    }
}
