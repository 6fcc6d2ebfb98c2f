/*
 * Carries a printer's id and number between Android components as a Parcelable. createFromParcel
 * reads the long and the string back in the same order that writeToParcel writes them.
 */
package com.belnevan.ihk.common.model.print

import android.os.Parcel
import android.os.Parcelable

data class ChildPrinter(
    val id: Long,
    val printNo: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeLong(id)
        parcel.writeString(printNo)
    }

    companion object CREATOR : Parcelable.Creator<ChildPrinter> {
        override fun createFromParcel(parcel: Parcel): ChildPrinter {
            // Throws if the parcel holds a null string where printNo is expected.
            return ChildPrinter(parcel.readLong(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ChildPrinter?> {
            return arrayOfNulls(size)
        }
    }
}
