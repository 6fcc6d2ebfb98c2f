/*
 * Records a person count, an operation time and a user id, and parcels them by hand as one int
 * then two longs through CREATOR and the private constructor.
 */
package com.belnevan.ihk.common.model.order

import android.os.Parcel
import android.os.Parcelable

data class Diner(

        val personCount: Int,
        val operationTime: Long,
        val userId: Long
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Diner> = Creator()
    }

    class Creator : Parcelable.Creator<Diner> {
        override fun createFromParcel(parcel: Parcel): Diner {
            return Diner(parcel)
        }

        override fun newArray(size: Int): Array<Diner?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Must mirror writeToParcel. Swapping the two longs would not fail, but would silently
     * exchange the operation time and the user id.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readLong(),
            parcel.readLong()
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(personCount)
        out.writeLong(operationTime)
        out.writeLong(userId)
    }

    override fun describeContents(): Int {
        return 0
    }
}
