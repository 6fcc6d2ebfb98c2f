/*
 * Carries one member level's number, name, condition text and rights text through an Android
 * Parcel; writeToParcel writes the four fields in declaration order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package com.belnevan.ihk.common.model.member

import android.os.Parcel
import android.os.Parcelable

data class AdjustableLevel(
    val memberLevel: Int, //编号
    val levelName: String,
    val conditionText: String,
    val rightsText: String
) :
    Parcelable {
    /**
     * The reads must mirror writeToParcel: one int, then levelName, conditionText and rightsText,
     * so reordering either side swaps the strings.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(memberLevel)
        parcel.writeString(levelName)
        parcel.writeString(conditionText)
        parcel.writeString(rightsText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdjustableLevel> {
        override fun createFromParcel(parcel: Parcel): AdjustableLevel {
            return AdjustableLevel(parcel)
        }

        override fun newArray(size: Int): Array<AdjustableLevel?> {
            return arrayOfNulls(size)
        }
    }
}
