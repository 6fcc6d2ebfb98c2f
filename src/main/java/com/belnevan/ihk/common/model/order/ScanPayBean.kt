/*
 * Bundles an order id, an order type, a dynamic id, an optional seat id and a nested ScanPayData
 * into one parcel. The nested data is flattened inline after the scalar fields rather than stored
 * as a separate Parcelable entry, so it must stay last on both the write side and the read side.
 */
package com.belnevan.ihk.common.model.order

import android.os.Parcel
import android.os.Parcelable

data class ScanPayBean(
        val orderId: Long, val orderType: Int, var dynamicId: String = "", val seatId: Long? = null
        , val data: ScanPayData

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(orderId)
        parcel.writeInt(orderType)
        parcel.writeString(dynamicId)
        if (seatId == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(seatId)
        }
        // Because data is written in place, createFromParcel must call ScanPayData.CREATOR
        // directly at this same position.
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScanPayBean> {
        override fun createFromParcel(parcel: Parcel): ScanPayBean {
            return ScanPayBean(
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    ScanPayData.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ScanPayBean?> {
            return arrayOfNulls(size)
        }
    }

}
