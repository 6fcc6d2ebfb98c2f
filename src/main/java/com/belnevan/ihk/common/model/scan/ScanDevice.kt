/*
 * Identifies a USB device by its vendor and product id pair, checks that pair against a connected
 * UsbDevice, and sends it between Android components as a Parcelable that writes and reads the two
 * ints in the same order.
 */
package com.belnevan.ihk.common.model.scan

import android.hardware.usb.UsbDevice
import android.os.Parcel
import android.os.Parcelable

data class ScanDevice(val vendorId: Int, val productId: Int) : android.os.Parcelable {
    fun equalsDevice(usbDevice: UsbDevice): Boolean {
        return usbDevice.vendorId == vendorId && usbDevice.productId == productId
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(vendorId)
        parcel.writeInt(productId)
    }

    companion object CREATOR : Parcelable.Creator<ScanDevice> {
        /**
         * Reads in the order writeToParcel wrote the values: vendorId first, then productId.
         */
        override fun createFromParcel(parcel: Parcel): ScanDevice {
            return ScanDevice(
                vendorId = parcel.readInt(),
                productId = parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<ScanDevice?> {
            return arrayOfNulls(size)
        }
    }

}
