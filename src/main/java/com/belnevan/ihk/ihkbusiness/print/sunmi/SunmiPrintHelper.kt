package com.belnevan.ihk.ihkbusiness.print.sunmi

import android.content.Context
import android.os.RemoteException
import android.util.Log
import com.belnevan.ihk.ihkbusiness.print.mode.SunMiPrintStatus
import com.blankj.utilcode.util.Utils
import com.sunmi.peripheral.printer.InnerPrinterCallback
import com.sunmi.peripheral.printer.InnerPrinterManager
import com.sunmi.peripheral.printer.InnerResultCallback
import com.sunmi.peripheral.printer.SunmiPrinterService

/**
 * The Sunmi built-in printer service (a singleton).
 *
 * initSunmiPrinterService binds the device's print service; once bound, sunmiPrinter is
 * FoundSunmiPrinter, and LostSunmiPrinter / NoSunmiPrinter when the service drops or the device
 * has no printer.
 */
class SunmiPrintHelper private constructor() {

    companion object {
        const val NoSunmiPrinter = 0x00000000
        const val CheckSunmiPrinter = 0x00000001
        const val FoundSunmiPrinter = 0x00000002
        const val LostSunmiPrinter = 0x00000003

        private const val TAG = "SunmiPrintHelper"

        private val helper by lazy { SunmiPrintHelper() }

        @JvmStatic
        fun getInstance(): SunmiPrintHelper = helper
    }

    /**
     * The printer state, CheckSunmiPrinter before the service is bound
     */
    var sunmiPrinter = CheckSunmiPrinter
        private set

    private var printerService: SunmiPrinterService? = null

    /**
     * The print service; IllegalStateException while it is not bound
     */
    val sunmiPrinterService: SunmiPrinterService
        get() = printerService ?: throw IllegalStateException("Sunmi printer service is not bound")

    private val innerPrinterCallback = object : InnerPrinterCallback() {
        override fun onConnected(service: SunmiPrinterService) {
            printerService = service
            checkSunmiPrinterService(service)
        }

        override fun onDisconnected() {
            printerService = null
            sunmiPrinter = LostSunmiPrinter
        }
    }

    /**
     * Binds the print service
     */
    fun initSunmiPrinterService(context: Context = Utils.getApp()) {
        val bound = runCatching {
            InnerPrinterManager.getInstance().bindService(context, innerPrinterCallback)
        }.getOrDefault(false)
        if (!bound) {
            sunmiPrinter = NoSunmiPrinter
        }
    }

    private fun checkSunmiPrinterService(service: SunmiPrinterService) {
        val found = runCatching { InnerPrinterManager.getInstance().hasPrinter(service) }.getOrDefault(false)
        sunmiPrinter = if (found) FoundSunmiPrinter else NoSunmiPrinter
    }

    /**
     * Paper width: "58mm" or "80mm"
     */
    val printerPaper: String
        get() {
            val service = printerService ?: return "58mm"
            return try {
                if (service.printerPaper == 1) "58mm" else "80mm"
            } catch (e: RemoteException) {
                "58mm"
            }
        }

    /**
     * The printer status (see SunMiPrintStatus), PRINT_STATUS_NOT_FIND_DEVICE without a service
     */
    fun checkPrinterStatus(): Int {
        val service = printerService ?: return SunMiPrintStatus.PRINT_STATUS_NOT_FIND_DEVICE
        return try {
            service.updatePrinterState()
        } catch (e: RemoteException) {
            Log.e(TAG, "checkPrinterStatus", e)
            SunMiPrintStatus.PRINT_STATUS_COMMUNICATION_EXCEPTION
        }
    }

    /**
     * Resets the printer, clearing the styles set before
     */
    fun initPrinter() {
        val service = printerService ?: return
        try {
            service.printerInit(null)
        } catch (e: RemoteException) {
            Log.e(TAG, "initPrinter", e)
        }
    }

    /**
     * Opens the cash drawer
     */
    fun commandOpenCashBox(callback: InnerResultCallback?) {
        val service = printerService
        if (service == null) {
            callback?.onRunResult(false)
            return
        }
        try {
            service.openDrawer(callback)
        } catch (e: RemoteException) {
            Log.e(TAG, "commandOpenCashBox", e)
            callback?.onRunResult(false)
        }
    }

    /**
     * Prints one table row
     *
     * @param texts the text of each column
     * @param widths the width weight of each column
     * @param aligns the alignment of each column: 0 left, 1 centre, 2 right
     */
    fun printTable(texts: Array<String>, widths: IntArray, aligns: IntArray) {
        val service = printerService ?: return
        try {
            service.printColumnsString(texts, widths, aligns, null)
        } catch (e: RemoteException) {
            Log.e(TAG, "printTable", e)
        }
    }

    /**
     * Prints text in the current style (the caller gives the line breaks)
     */
    fun printText(content: String) {
        val service = printerService ?: return
        try {
            service.printText(content, null)
        } catch (e: RemoteException) {
            Log.e(TAG, "printText", e)
        }
    }
}
