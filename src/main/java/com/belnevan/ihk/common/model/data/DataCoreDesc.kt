package com.belnevan.ihk.common.model.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Pairs two Int resource ids, a title and its description, in a hand-written Parcelable.
 */
data class DataCoreDesc (val title: Int, val desc: Int) : Parcelable{
    /**
     * Reads the two ints in the order writeToParcel writes them; changing the order on one side
     * would swap title and desc.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(title)
        parcel.writeInt(desc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DataCoreDesc> {
        override fun createFromParcel(parcel: Parcel): DataCoreDesc {
            return DataCoreDesc(parcel)
        }

        override fun newArray(size: Int): Array<DataCoreDesc?> {
            return arrayOfNulls(size)
        }
    }
}
