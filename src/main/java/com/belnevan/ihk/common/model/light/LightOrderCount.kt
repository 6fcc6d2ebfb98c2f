/*
 * Holds a count and a reminder flag and passes them through a Parcel as two ints, count first.
 */
package com.belnevan.ihk.common.model.light

import android.os.Parcel
import android.os.Parcelable

data class LightOrderCount(val count: Int, val isRemind: Boolean) : Parcelable {
    companion object CREATOR : Parcelable.Creator<LightOrderCount> {
        override fun createFromParcel(parcel: Parcel): LightOrderCount = LightOrderCount(parcel)
        override fun newArray(size: Int): Array<LightOrderCount?> = arrayOfNulls(size)
    }

    /**
     * Any nonzero second int reads back as true, while writeToParcel only writes 1 or 0.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),//count
        parcel.readInt() != 0 // isRemind
    )

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(count)
        dest.writeInt(if (isRemind) 1 else 0)
    }

}
