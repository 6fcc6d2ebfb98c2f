/*
 * Opens a receipt-printer link over USB, Bluetooth or network through the posprinter library and
 * reports its status through caller callbacks. Each connect function closes the previous
 * connection of its kind, then creates a device and a POSPrinter wrapping it. It stores both in
 * the module-level fields and connects to the given address. The listener turns status codes into
 * toasts and callbacks, and reports success only for the connection still stored. The disconnect
 * functions close the stored connection but leave the fields set.
 */
package com.belnevan.ihk.ihkbusiness.print.ext

import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.resource.R
import net.posprinter.IDeviceConnection
import net.posprinter.IPOSListener
import net.posprinter.POSConnect
import net.posprinter.POSPrinter

/**
 * Connection from the last getUsbConnect call; its listener compares against it by identity to
 * tell whether it is still current.
 */
var usbConnect: IDeviceConnection? = null
var btConnect: IDeviceConnection? = null
var netConnect: IDeviceConnection? = null
/**
 * Printer wrapping the current usbConnect, assigned together with it; the Bluetooth and network
 * pairs follow the same pattern.
 */
var usbPosPrinter: POSPrinter? = null
var btPosPrinter: POSPrinter? = null
var netPosPrinter: POSPrinter? = null


fun getUsbConnect(
    usbAddress: String,
    connectFail: () -> Unit = {},
    connectInterrupt: () -> Unit = {},
    sendFail: () -> Unit = {},
    connectSuccess: (POSPrinter) -> Unit) {
    // Closes the earlier USB connection, if any, before it is replaced; on the first call the
    // field is null and nothing runs.
    usbConnect?.close()
    // 1: USB
    val connection = POSConnect.createDevice(1)
    // Stored before connect() so that the identity check in the listener already treats this
    // connection as current.
    usbConnect = connection
    // Wraps the connection just created; the success branch below passes on this printer.
    val printer = POSPrinter(connection)
    usbPosPrinter = printer
    // If getUsbConnect is called again before this reports code 1, usbConnect no longer matches
    // and success from this connection is dropped.
    connection.connect(usbAddress, object : IPOSListener {
        override fun onStatus(code: Int, message: String?) {
            when (code) {
                // connected
                1 -> {
                    // Passes on the printer made for this call, and only while its connection is
                    // still the current one.
                    if (usbConnect === connection) {
                        connectSuccess(printer)
                    }
                }
                // connect failed
                2 -> {
                    // Shows a fixed hint instead of the library message. This branch, like codes 3
                    // and 4, runs without the current-connection check, so a replaced connection
                    // can still trigger these callbacks.
                    showToast(R.string.please_make_sure_connect_usb)
                    connectFail()
                }
                // send failed
                3 -> {
                    showToast(message)
                    sendFail()
                }
                // connection interrupted
                4 -> {
                    showToast(message)
                    connectInterrupt()
                }
                // Codes 5 and 6 only show the library message and call no callback; any other code
                // is ignored.
                5 -> showToast(message)
                6 -> showToast(message)
                else -> {
                }
            }
        }
    })
}

fun getBtConnect(
    btAddress: String,
    connectFail: () -> Unit = {},
    connectInterrupt: () -> Unit = {},
    sendFail: () -> Unit = {},
    connectSuccess: (POSPrinter) -> Unit) {
    // Same flow as getUsbConnect, with device type 2 and a Bluetooth-specific failure hint.
    btConnect?.close()
    // 2: Bluetooth
    val connection = POSConnect.createDevice(2)
    btConnect = connection
    val printer = POSPrinter(connection)
    btPosPrinter = printer
    connection.connect(btAddress, object : IPOSListener {
        override fun onStatus(code: Int, message: String?) {
            when (code) {
                // connected
                1 -> {
                    if (btConnect === connection) {
                        connectSuccess(printer)
                    }
                }
                // connect failed
                2 -> {
                    showToast(R.string.store_blutooth_connect_fail)
                    connectFail()
                }
                // send failed
                3 -> {
                    showToast(message)
                    sendFail()
                }
                // connection interrupted
                4 -> {
                    showToast(message)
                    connectInterrupt()
                }
                5 -> showToast(message)
                6 -> showToast(message)
                else -> {
                }
            }
        }
    })
}


fun getNetConnect(
    ipAddress: String,
    connectFail: () -> Unit = {},
    connectInterrupt: () -> Unit = {},
    sendFail: () -> Unit = {},
    connectSuccess: (POSPrinter) -> Unit) {

    // Same flow as getUsbConnect, with device type 3 and a hint about the devices sharing one LAN.
    netConnect?.close()
    // 3: network
    val connection = POSConnect.createDevice(3)
    netConnect = connection
    val printer = POSPrinter(connection)
    netPosPrinter = printer
    connection.connect(ipAddress, object : IPOSListener {
        override fun onStatus(code: Int, message: String?) {
            when (code) {
                // connected
                1 -> {
                    if (netConnect === connection) {
                        connectSuccess(printer)
                    }
                }
                // connect failed
                2 -> {
                    showToast(R.string.store_please_make_sure_the_devices_are_in_the_same_lan)
                    connectFail()
                }
                // connection interrupted
                4 -> {
                    // Listed before code 3 here, but each branch matches one exact code, so the
                    // order has no effect.
                    showToast(message)
                    connectInterrupt()
                }
                // send failed
                3 -> {
                    showToast(message)
                    sendFail()
                }
                5 -> showToast(message)
                6 -> showToast(message)
                else -> {
                }
            }
        }
    })
}

//网络断开
fun netDisconnect() {
    // netConnect is not cleared, so a later getNetConnect calls close() on this connection again
    // before replacing it.
    netConnect?.close()
}

fun usbDisconnect() {
    usbConnect?.close()
}

//蓝牙断开
fun btDisconnect(){
    btConnect?.close()
}
