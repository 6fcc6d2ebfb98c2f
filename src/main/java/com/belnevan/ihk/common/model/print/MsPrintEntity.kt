package com.belnevan.ihk.common.model.print

import android.os.Parcel
import android.os.Parcelable

/**
 * The printer a push message refers to: printWay 1 USB, 2 or 4 network (ip), 3 Bluetooth
 * (bluetooth); deviceId is the host device it is bound to.
 */
data class MsPrintEntity(
    val id: Long,
    val printWay: Int,
    val ip: String,
    val bluetooth: String,
    val deviceId: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(printWay)
        parcel.writeString(ip)
        parcel.writeString(bluetooth)
        parcel.writeString(deviceId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MsPrintEntity> {
        override fun createFromParcel(parcel: Parcel): MsPrintEntity {
            // Same order as writeToParcel.
            return MsPrintEntity(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MsPrintEntity?> = arrayOfNulls(size)
    }
}
