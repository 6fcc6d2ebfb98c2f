/*
 * Holds an order cancellation request and makes it Parcelable: an optional order id, an active
 * flag that defaults to 1, and a pickup number, read back in the same order they are written.
 */
package com.belnevan.ihk.common.model.order

import android.os.Parcel
import android.os.Parcelable

data class CancelTakeAway(
    val orderId: Long? = null,
    val isActive: Int = 1,
    val pickupNum: String
): Parcelable {

    /**
     * The layout is a flag, an optional long, an int, then a string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a 0/1 presence flag
        if (orderId == null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeLong(orderId)
        }
        parcel.writeInt(isActive)
        parcel.writeString(pickupNum)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CancelTakeAway> {
        override fun createFromParcel(parcel: Parcel): CancelTakeAway {
            // A leading 0 skips the long entirely, so a null orderId takes one slot fewer than a
            // present one.
            return CancelTakeAway(
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readInt(),
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CancelTakeAway?> {
            return arrayOfNulls(size)
        }
    }

}
