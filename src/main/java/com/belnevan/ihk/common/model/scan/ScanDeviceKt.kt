/*
 * Returns true when any entry matches the device's vendor and product ids, so an empty list always
 * gives false.
 */
package com.belnevan.ihk.common.model.scan

import android.hardware.usb.UsbDevice

fun List<ScanDevice>.hasDevice(usbDevice: UsbDevice): Boolean {
    return any { it.equalsDevice(usbDevice) }
}
