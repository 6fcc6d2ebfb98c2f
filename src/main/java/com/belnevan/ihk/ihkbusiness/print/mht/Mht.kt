/*
 * Finds a USB printer and connects to a printer over USB or Bluetooth, keeping the one current
 * PrinterInstance in the file-level mPrinter. Each connect function first closes and drops any
 * previous printer. It then builds a new PrinterInstance whose Handler runs on the given looper,
 * stores it and calls openConnection. The Handler maps message code 101 to connect with the stored
 * printer, 102 to fail and 103 to close, and passes msg.obj as text.
 */
package com.belnevan.ihk.ihkbusiness.print.mht

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.hardware.usb.UsbDevice
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.mht.print.sdk.PrinterInstance
import com.mht.print.sdk.usb.USBPort
import com.belnevan.ihk.common.tool.getAllUsbDevice
import com.belnevan.ihk.common.util.ext.showToast

/**
 * Shared by both connect functions, so it holds at most one printer; the handlers read this field
 * rather than a captured local when code 101 arrives.
 */
private var mPrinter: PrinterInstance? = null
/**
 * 获取美亨特打印机
 */
fun Context.getMhtPrinterDevice(): UsbDevice? {
    val deviceList = getAllUsbDevice(this)
    //是否存在设备
    val mhtDevices = arrayListOf<UsbDevice>()
    //添加设备
    deviceList.map {
        if(USBPort.isUsbPrinter(it.value)){
            mhtDevices.add(it.value)
        }
    }
    //返回第一个
    return mhtDevices.getOrNull(0)
}

/**
 * USB打印机操作
 *
 * @param device   USB device object
 */
fun Context.getUsbPrint(
    device: UsbDevice,
    looper: Looper,
    fail: (error: String) -> Unit,
    close: (error: String) -> Unit,
    connect: (PrinterInstance) -> Unit
) {
    try {
        if (null != mPrinter) {
            mPrinter?.closeConnection()
            mPrinter = null
        }
        // The Handler is built on the caller's looper, so the three callbacks run on that looper's
        // thread.
        mPrinter = PrinterInstance(this, device, object : Handler(looper) {
            override fun dispatchMessage(msg: Message) {
                super.dispatchMessage(msg)
                when (msg.what) {
                    101 -> { //连接设备成功
                        mPrinter?.let {
                            connect(it)
                        }
                    }
                    102 -> {
                        fail(msg.obj.toString())
                    }
                    103 -> { //断开连接
                        close(msg.obj.toString())
                    }
                }
            }
        })

        // Called after mPrinter is assigned, so code 101 finds a non-null printer.
        mPrinter?.openConnection()
    } catch (e: Throwable) {
        // A throwable from closing, creating or opening only shows a toast; none of the callbacks
        // runs for it.
        showToast(e.message)
    }
}

/**
 * 连接蓝牙打印机
 * @param bluetoothDevice   选中蓝牙设备
 */
fun Context.getBluetoothPrint(
    bluetoothDevice: BluetoothDevice,
    looper: Looper,
    fail: (error: String) -> Unit,
    close: (error: String) -> Unit,
    connect: (PrinterInstance) -> Unit
) {
    // Unlike the USB path, there is no try block here, so exceptions reach the caller.
    if (null != mPrinter) {
        mPrinter?.closeConnection()
        mPrinter = null
    }
    val b_mPrinter = PrinterInstance(this, bluetoothDevice, object : Handler(looper) {
        override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
            when (msg.what) {
                101 -> { //连接设备成功
                    mPrinter?.let {
                        connect(it)
                    }
                }
                102 -> {
                    fail(msg.obj.toString())
                }
                103 -> { //断开连接
                    close(msg.obj.toString())
                }
            }
        }
    })
    // Assigned before openConnection, so the connect message finds the printer on any looper.
    mPrinter = b_mPrinter
    b_mPrinter.openConnection()
}
