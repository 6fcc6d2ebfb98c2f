/*
 * Carries an order id, seat id, seat number and cache key through an Android Parcel; writeToParcel
 * and Creator must use the same field order.
 */
package com.belnevan.ihk.common.model.order

import android.os.Parcel
import android.os.Parcelable

data class ChangeTableModel(
    val orderId: Long,
    val seatId: Long,
    val seatNo: String,
    val cacheKey: String,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChangeTableModel> = Creator()
    }

    class Creator : Parcelable.Creator<ChangeTableModel> {
        /**
         * Reads two longs and then two strings, in the order writeToParcel writes them; both
         * strings are written non-null, so the !! checks hold for parcels this class wrote.
         */
        override fun createFromParcel(parcel: Parcel) = ChangeTableModel(
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<ChangeTableModel?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(orderId)
        parcel.writeLong(seatId)
        parcel.writeString(seatNo)
        parcel.writeString(cacheKey)
    }
}
