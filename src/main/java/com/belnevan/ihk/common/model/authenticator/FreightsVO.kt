/*
 * Holds a freight amount, an id and an order amount as a Parcelable value.
 */
package com.belnevan.ihk.common.model.authenticator

import android.os.Parcel
import android.os.Parcelable

data class FreightsVO(
        val freightMoney: Int,
        val id: Long,
        val orderMoney: Int
) : Parcelable {
    /**
     * The write order here (Int, then Long, then Int) must match createFromParcel, because a
     * Parcel is read back in sequence without field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(freightMoney)
        parcel.writeLong(id)
        parcel.writeInt(orderMoney)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FreightsVO> {
        override fun createFromParcel(parcel: Parcel): FreightsVO {
            return FreightsVO(
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<FreightsVO?> {
            return arrayOfNulls(size)
        }
    }
}
