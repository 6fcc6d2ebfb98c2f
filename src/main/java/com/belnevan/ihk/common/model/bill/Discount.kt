/*
 * Holds one discount option (pay and shown percentages, label, mutable selection flag) and copies
 * it through an Android Parcel, with the writer and the CREATOR handling the four fields in the
 * same order.
 */
package com.belnevan.ihk.common.model.bill

import android.os.Parcel
import android.os.Parcelable

data class Discount(val discount: Int, val showDiscount: Int, val discountText: String, var selected: Boolean = false) :
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(discount)
        parcel.writeInt(showDiscount)
        parcel.writeString(discountText)
        // The Boolean travels as an int, 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Discount> {
        override fun createFromParcel(source: Parcel): Discount {
            return Discount(
                source.readInt(),
                source.readInt(),
                source.readString()!!,
                source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Discount?> {
            return arrayOfNulls(size)
        }
    }


}
