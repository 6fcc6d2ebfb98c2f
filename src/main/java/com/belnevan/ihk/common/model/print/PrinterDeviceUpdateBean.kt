/*
 * Carries a printer device's update data across Android Parcels and wraps an MsPrintEntity whose
 * fields the accessor functions read straight through. writeToParcel writes the scalar fields with
 * the nested entity inline, and CREATOR reads them back in the same order, so the two must change
 * together.
 */
package com.belnevan.ihk.common.model.print

import android.os.Parcel
import android.os.Parcelable

data class PrinterDeviceUpdateBean(
        val childAreaId: Int,
        val deviceId: String,
        val enableStatus: Int,
        val hostName: String,
        val msPrintEntity: MsPrintEntity,
        val type: Int,
        val userId: Long
) :Parcelable{

    /**
     * Returns the nested entity's Long id, not the String deviceId property, whose getter has a
     * different JVM name so both can coexist.
     */
    fun deviceId():Long{
        return msPrintEntity.id
    }

    fun deviceIp(): String {
        return msPrintEntity.ip
    }

    fun devicePrinterWay():Int{
        return msPrintEntity.printWay
    }

    fun bluetoothAddress():String{
        return msPrintEntity.bluetooth
    }

    fun hostDeviceId():String{
        return msPrintEntity.deviceId
    }

    companion object CREATOR : Parcelable.Creator<PrinterDeviceUpdateBean> {
        override fun createFromParcel(parcel: Parcel): PrinterDeviceUpdateBean {
            return PrinterDeviceUpdateBean(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                MsPrintEntity.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<PrinterDeviceUpdateBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeInt(childAreaId)
        writeString(deviceId)
        writeInt(enableStatus)
        writeString(hostName)
        // No length or null marker comes before the entity, so CREATOR must read it at exactly
        // this position.
        msPrintEntity.writeToParcel(parcel,flags)
        writeInt(type)
        writeLong(userId)
    }

}
