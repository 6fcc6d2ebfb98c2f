/*
 * Pairs a BigDecimal money amount with an int count and moves both through an Android Parcel,
 * money first and then count, in the order the Parcel constructor reads them.
 */
package com.belnevan.ihk.common.model.member

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class Freight(val money: BigDecimal, val count: Int) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as BigDecimal,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel has no BigDecimal writer, so this goes through Java serialization, and the
        // constructor casts the result back to BigDecimal.
        parcel.writeSerializable(money)
        parcel.writeInt(count)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Freight> {
        override fun createFromParcel(parcel: Parcel): Freight {
            return Freight(parcel)
        }

        override fun newArray(size: Int): Array<Freight?> {
            return arrayOfNulls(size)
        }
    }
}
