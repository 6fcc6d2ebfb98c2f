package com.belnevan.ihk.common.model.print

import android.os.Parcel
import android.os.Parcelable

/**
 * The printer host a printer is bound to; deviceId is the host device's Android ID.
 */
data class PrinterHostEntity(
    val id: Long,
    val hostName: String?,
    val deviceId: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(hostName)
        parcel.writeString(deviceId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PrinterHostEntity> {
        override fun createFromParcel(parcel: Parcel): PrinterHostEntity {
            // Same order as writeToParcel; the strings may be null.
            return PrinterHostEntity(parcel.readLong(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<PrinterHostEntity?> = arrayOfNulls(size)
    }
}
