/*
 * Holds two counters, pendingCheckout and pendingEnd, and passes them through a Parcel as two ints
 * in that order.
 */
package com.belnevan.ihk.common.model.light

import android.os.Parcel
import android.os.Parcelable

data class LightOrderCountStatistics(val pendingCheckout: Int, val pendingEnd: Int) : Parcelable {
    companion object CREATOR : Parcelable.Creator<LightOrderCountStatistics> {
        override fun createFromParcel(parcel: Parcel): LightOrderCountStatistics =
            LightOrderCountStatistics(parcel)

        override fun newArray(size: Int): Array<LightOrderCountStatistics?> = arrayOfNulls(size)
    }

    /**
     * Arguments are evaluated left to right, so the first int read becomes pendingCheckout, as
     * writeToParcel expects; swapping the two writes would silently swap the counters.
     */
    private constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt())

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pendingCheckout)
        parcel.writeInt(pendingEnd)
    }
}
