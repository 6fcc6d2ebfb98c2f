/*
 * Parcels one history step as an int followed by a long, and createFromParcel reads them back in
 * that same order.
 */
package com.belnevan.ihk.common.model.order

import android.os.Parcel
import android.os.Parcelable

/**
 * One step of an order's history: the status it reached and when.
 */
data class OrderNodeRecord(
    val dynamicStatus: Int,
    val createTime: Long
) : Parcelable {

    /**
     * Both fields are non-null primitives, so they need no null tag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(dynamicStatus)
        parcel.writeLong(createTime)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderNodeRecord> {
        override fun createFromParcel(parcel: Parcel): OrderNodeRecord =
            OrderNodeRecord(parcel.readInt(), parcel.readLong())

        override fun newArray(size: Int): Array<OrderNodeRecord?> = arrayOfNulls(size)
    }
}
