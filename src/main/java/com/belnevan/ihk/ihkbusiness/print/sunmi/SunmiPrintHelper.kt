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
 * 商米内置打印机服务的封装（单例）。
 *
 * initSunmiPrinterService 绑定设备的打印服务；绑定成功后 sunmiPrinter 为 FoundSunmiPrinter，
 * 服务断开或设备没有打印机时为 LostSunmiPrinter / NoSunmiPrinter。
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
     * 打印机连接状态，绑定服务前为 CheckSunmiPrinter
     */
    var sunmiPrinter = CheckSunmiPrinter
        private set

    private var printerService: SunmiPrinterService? = null

    /**
     * 打印服务；未绑定时抛出 IllegalStateException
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
     * 绑定打印服务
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
     * 纸张规格："58mm" 或 "80mm"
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
     * 打印机状态（见 SunMiPrintStatus），没有服务时为 PRINT_STATUS_NOT_FIND_DEVICE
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
     * 打印机初始化，清除之前设置的样式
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
     * 打开钱箱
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
     * 打印一行表格
     *
     * @param texts 各列文本
     * @param widths 各列宽度权重
     * @param aligns 各列对齐方式，0-居左 ，1-居中 ，2-居右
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
     * 按当前样式打印文本（换行由调用方给出）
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
