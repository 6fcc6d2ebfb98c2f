/*
 * Runs a lifecycle-aware Android service that prints jobs on a USB, network or Bluetooth receipt
 * printer. It listens for "print_message" events, keeps only those aimed at this device, and
 * handles them one at a time. onCreate registers the observer and starts a loop on a single
 * background thread. That loop takes jobs from a blocking queue, fetches the ticket data through
 * coroutines on the lifecycle scope, picks and connects a printer, and draws the chosen ticket
 * layout. atomicBoolean marks a job in flight and is cleared by connection callbacks or failures;
 * atomicInt counts 100 ms waits so a stuck job is given up after about 7 seconds.
 */
package com.belnevan.ihk.ihkbusiness.machine.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.IBinder
import android.util.Log

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.belnevan.ihk.common.ext.observer
import com.belnevan.ihk.common.model.data.DailyReportVO
import com.belnevan.ihk.common.model.router.PrintData
import com.belnevan.ihk.common.model.router.PrintResult
import com.belnevan.ihk.common.model.router.PrinterData
import com.belnevan.ihk.common.tool.asJson
import com.belnevan.ihk.common.tool.getAndroidId
import com.belnevan.ihk.common.tool.systemVersionO
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.common.util.color
import com.belnevan.ihk.common.util.string
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.ihkbusiness.print.bluetooth.BluetoothHelp
import com.belnevan.ihk.ihkbusiness.print.ext.btConnect
import com.belnevan.ihk.ihkbusiness.print.ext.btPosPrinter
import com.belnevan.ihk.ihkbusiness.print.ext.netConnect
import com.belnevan.ihk.ihkbusiness.print.ext.netPosPrinter
import com.belnevan.ihk.ihkbusiness.print.ext.usbConnect
import com.belnevan.ihk.ihkbusiness.print.ext.usbPosPrinter
import com.belnevan.ihk.ihkbusiness.print.xprinter.XPrinter
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.core.Peach
import com.belnevan.mercer.core.net.MainApis

import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import net.posprinter.IPOSListener
import net.posprinter.POSConnect
import net.posprinter.POSPrinter

class PrinterService : LifecycleService() {

    /**
     * Holds jobs that passed the device filter. The queue is unbounded, so jobs that arrive while
     * another is in flight wait here until the loop takes them.
     */
    private val printerQueue = LinkedBlockingQueue<PrintResult>()
    /**
     * A single thread runs the consumer loop started in onCreate; only execute is used, never
     * scheduling.
     */
    private val executor = Executors.newSingleThreadScheduledExecutor()
    /**
     * Resolved on first use inside the coroutines in getPrintData, not when the service is
     * created.
     */
    private val mainApi by lazy { Peach.get(MainApis::class.java) }

    override fun onCreate() {
        super.onCreate()
        Log.e("PrinterService", "onCreate")
        // Only messages whose hostDeviceId is set and equals this device's Android id are queued;
        // a null id or another device's id drops the message.
        observer<PrintResult>("print_message") {
            if (it.data.hostDeviceId != null && it.data.hostDeviceId == getAndroidId(baseContext)) {
                printerQueue.add(it)
            }
        }

        // The loop starts after the observer is registered and blocks on the queue until the first
        // matching message arrives.
        printer()
    }

    //等待打印完成的计数
    private val atomicInt = AtomicInteger(0)

    //是否正在打印
    internal val atomicBoolean = AtomicBoolean(false)

    /**
     * Promotes the service to foreground on each start, but only on Android O and later; on older
     * versions this method adds nothing to the default behaviour.
     */
    override fun onStart(intent: Intent?, startId: Int) {
        super.onStart(intent, startId)
        val nfManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (systemVersionO()) {
            // The channel id "icanyin" must match the id given to Notification.Builder below.
            // Creating a channel with an existing id again on later starts does not add a second
            // channel.
            val channel = NotificationChannel( // 第二个参数表示通知名称
                "icanyin",
                string(R.string.printer_service),
                NotificationManager.IMPORTANCE_LOW
            )
            channel.enableLights(true)
            channel.lightColor = Color.RED
            channel.setShowBadge(true)
            channel.description = string(R.string.printer_service)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            nfManager.createNotificationChannel(channel)
            val notification = Notification.Builder(this, "icanyin")
                .setContentTitle(string(R.string.project_name))
                .setContentText(string(R.string.printer_service))
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_samll_logo)
                .setColor(color(R.color.ee1c22))
                .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.icon_logo))
                .build()
            // Notification id 1 is fixed, so repeated starts replace the same notification instead
            // of adding new ones.
            startForeground(1, notification)
        }

    }

    /**
     * Returns whatever LifecycleService gives; the shown code reaches this service only through
     * the observed messages.
     */
    override fun onBind(intent: Intent): IBinder? {
        return super.onBind(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // shutdownNow interrupts the worker thread, so an InterruptedException from take() or
        // sleep() ends the loop. Jobs still in the queue are not printed.
        executor.shutdownNow()
        Log.e("PrinterService", "onDestroy")
    }

    companion object {

        /**
         * Number of 100 ms waits before a job still marked in flight is abandoned: 70 × 100 ms,
         * about 7 seconds.
         */
        const val SUM_COUNT = 70
    }


    /**
     * Consumer loop: it waits while a job is busy, otherwise takes the next job, marks it busy and
     * hands it to getPrintData. It never exits on its own; only an interrupt from onDestroy stops
     * it.
     */
    private fun printer() {
        executor.execute {
            while (true) {
                // 如果正在打印，约7秒后重置打印状态
                if (atomicBoolean.get()) {
                    // Each 100 ms step bumps the counter. For example, on the 70th step the
                    // counter reaches SUM_COUNT, the flag is cleared, and the next job can be
                    // taken even if the last one never reported back.
                    Thread.sleep(100)
                    if (atomicInt.incrementAndGet() >= SUM_COUNT) {
                        atomicBoolean.set(false)
                        atomicInt.set(0)
                    }
                    // Skips take() until the flag clears, either through a callback or failure, or
                    // through the timeout above.
                    continue
                }
                val printResult = printerQueue.take()
                // The counter is reset before the busy mark, so every job gets the full 70 steps.
                atomicInt.set(0)
                atomicBoolean.set(true)
                // The lock only covers the call that launches the coroutine. Fetching and printing
                // run later on lifecycleScope after the lock is released, so ordering between jobs
                // comes from the busy flag.
                synchronized(PrinterService::class.java) {
                    // The daily report and cash box scopes answer through dailyReportBlock; every
                    // other scope answers through block. Both paths connect a printer from the
                    // job's PrinterData and then print on it.
                    getPrintData(
                        printResult,
                        dailyReportBlock = { dailyReport ->
                            selectPrinter(printResult.data) {
                                // 打印样式
                                printer(printResult, it, dailyReport = dailyReport)
                            }
                        },
                        block = { printData ->
                            selectPrinter(printResult.data) {
                                // 打印样式
                                printer(printResult, it, printData = printData)
                            }
                        }
                    )
                }
            }
        }

    }

    /**
     * Runs from the connection listener once the printer is connected. It picks the layout by
     * scope and, for ordinary tickets, by ticketType. Any exception clears the busy flag, so the
     * loop can take the next job without waiting for the timeout.
     */
    private fun printer(
        printResult: PrintResult,
        printer: POSPrinter,
        printData: PrintData? = null,
        dailyReport: DailyReportVO? = null
    ) {
        try {
            when (printResult.scope) {
                "daily_receipt_print" -> {
                    // Nothing prints when the report is null, and a missing store name is passed
                    // as empty text.
                    dailyReport?.let {
                        XPrinter.dailyPaper(
                            printer, it, printResult.printSize(), UserDataManager.getStoreName() ?: ""
                        )
                    }
                }
                "cashier_box_open" -> {
                    // The drawer is opened only when the check reports the value 1.
                    printer.cashBoxCheck {
                        if (it == 1) {
                            printer.openCashBox(1)
                        }
                    }
                }
                else -> {
                    // A null printData prints nothing. A ticketType not listed below also prints
                    // nothing.
                    printData?.let {
                        when (printResult.data.ticketType) {
                            // With fullPrint, one kitchen ticket holds every item. Otherwise
                            // goodsList is replaced by a one-item list before each call, so 3
                            // items give 3 slips. forEach keeps walking the original list it
                            // started on, and goodsList is left holding only the last item.
                            0 -> if (printResult.data.fullPrint) {
                                //全部打印
                                XPrinter.kitchenPaper(printer, printData, printResult.printSize())
                            } else {
                                //一单一联
                                printData.goodsList.forEach { goods ->
                                    printData.goodsList = mutableListOf(goods)
                                    XPrinter.kitchenPaper(printer, printData, printResult.printSize())
                                }
                            }
                            1 -> XPrinter.printCashRegisterReceipt(
                                printer,
                                printData,
                                printResult.printSize(),
                                printResult.footer()
                            )
                            // Types 2 and 5 share the sticker layout and footer.
                            2, 5 -> XPrinter.stickerPaper(
                                printer, printData, printResult.printSize(), printResult.footer()
                            )
                            // Types 3 and 4 both use the bill layout; type 4 passes an extra true
                            // flag.
                            3 -> XPrinter.billPaper(
                                printer,
                                printData,
                                printResult.printSize(),
                                printResult.footer()
                            )
                            4 -> XPrinter.billPaper(
                                printer,
                                printData,
                                printResult.printSize(),
                                printResult.footer(),
                                true
                            )
                            // A null returnGoodList prints nothing. Otherwise the slips are split
                            // the same way as kitchen tickets, depending on fullPrint.
                            6 -> {
                                printData.returnGoodList?.apply {
                                    if (printResult.data.fullPrint) {
                                        //全部打印
                                        XPrinter.backGoodsPaper(
                                            printer,
                                            printData,
                                            printResult.printSize()
                                        )
                                    } else {
                                        //一单一联
                                        forEach {
                                            // forEach runs on the apply receiver, which is the
                                            // original list, so replacing the property here does
                                            // not change the iteration.
                                            printData.returnGoodList = mutableListOf(it)
                                            XPrinter.backGoodsPaper(
                                                printer,
                                                printData,
                                                printResult.printSize()
                                            )
                                        }
                                    }
                                }

                            }
                            7 -> {
                                printData.returnGoodList?.apply {
                                    if (printResult.data.fullPrint) {
                                        //全部打印
                                        XPrinter.backGoodsPaper(
                                            printer,
                                            printData,
                                            printResult.printSize()
                                        )
                                    } else {
                                        //一单一联
                                        forEach {
                                            printData.returnGoodList = mutableListOf(it)
                                            XPrinter.backGoodsPaper(
                                                printer,
                                                printData,
                                                printResult.printSize()
                                            )
                                        }
                                    }
                                }
                                // After the return slips, this waits one second and then, when
                                // changeGoods is set, prints a kitchen ticket with the true flag.
                                // The sleep blocks whichever thread delivered the connection
                                // callback.
                                Thread.sleep(1000)
                                if (printData.changeGoods != null)
                                    XPrinter.kitchenPaper(printer, printData, printResult.printSize(), true)

                            }
                        }
                    }
                }
            }

        } catch (e: Throwable) {
            // Clears the busy flag so the loop does not wait out the timeout. Errors without a
            // message are not logged.
            atomicBoolean.set(false)
            e.message?.apply {
                Log.e("Print-fail", this)
            }
        }

    }

    /**
     * Launches on lifecycleScope and returns at once. Because of that, the loop learns that a job
     * has ended only from the busy flag, not from this call returning.
     */
    private fun getPrintData(
        printResult: PrintResult,
        dailyReportBlock: (DailyReportVO?) -> Unit = {},
        block: (PrintData) -> Unit = {}
    ) {
        lifecycleScope.launch {
            try {
                when (printResult.scope) {
                    "daily_receipt_print" -> {
                        val printMessage = mainApi.getPrintDailyDataAsync(
                            printResult.data.ticketType, printResult.data.printDataId
                        ).await()

                        // Only a successful response leads to printing. Otherwise nothing prints,
                        // and the flag stays set until the loop's timeout clears it.
                        if (printMessage.success(true)) {
                            // The fixed 3-second pause comes out of the roughly 7-second budget
                            // the loop allows. If connecting takes more than about 4 more seconds,
                            // the next job may be taken first.
                            delay(3_000)
                            dailyReportBlock(printMessage.result!!)
                        }
                    }
                    "cashier_box_open" -> {
                        // Opening the cash box needs no fetched data, so the callback runs at once
                        // with null.
                        dailyReportBlock(null)
                    }

                    else -> {
                        // The response is logged as JSON before its success is checked.
                        val data = mainApi.getPrintDataAsync(
                            printResult.data.ticketType, printResult.data.printDataId
                        ).await()
                        data.asJson().apply {
                            Log.i("getPrintData", this)
                        }
                        if (data.success(true)) {
                            delay(3_000)
                            // result!! throws when the result is null; the catch below then clears
                            // the flag.
                            block(data.result!!)
                        }

                    }
                }

            } catch (e: Throwable) {
                // Catches network errors and the !! failures above alike.
                atomicBoolean.set(false)
                e.message?.apply {
                    Log.e("push printer data", this)
                }
            }

        }
    }


    /**
     * Connects by printWay: 1 is USB, 2 and 4 are network, 3 is Bluetooth, and other values do
     * nothing. The previous connection of the same kind is closed first. On success, block runs
     * inside the listener and the flag is cleared after it. Failure, interruption and send failure
     * clear the flag after a toast; attach and detach events only show a toast.
     */
    fun selectPrinter(printerData: PrinterData, block: (POSPrinter) -> Unit) {

        when (printerData.printerInfo.printWay) {
            1 -> {
                //usb 连接
                if (POSConnect.getUsbDevices(Utils.getApp()).isEmpty()) {
                    com.belvazo.merchant.machine.R.string.please_make_sure_connect_usb.showToast()
                    return
                }
                val devices = POSConnect.getUsbDevices(Utils.getApp())
                // Each listed device closes and replaces the connection in usbConnect, so when
                // several are attached the last one listed is the one kept.
                devices.forEach { device ->
                    usbConnect?.close()
                    usbConnect = POSConnect.createDevice(POSConnect.DEVICE_TYPE_USB)
                    usbConnect?.connect(device, object : IPOSListener {
                        override fun onStatus(i: Int, s: String?) {
                            when (i) {
                                POSConnect.CONNECT_SUCCESS -> {
                                    // usbPosPrinter is assigned only after connect() returns
                                    // below. If it is still null when success arrives, nothing
                                    // prints and the flag is left for the timeout.
                                    usbPosPrinter?.apply {
                                        block(this)
                                        atomicBoolean.set(false)
                                    }

                                }
                                POSConnect.CONNECT_FAIL -> {

                                    R.string.please_make_sure_connect_usb.showToast()
                                    atomicBoolean.set(false)
                                }
                                POSConnect.CONNECT_INTERRUPT -> {
                                    s.showToast()
                                    atomicBoolean.set(false)
                                }
                                POSConnect.SEND_FAIL -> {
                                    s.showToast()
                                    atomicBoolean.set(false)
                                }
                                POSConnect.USB_DETACHED -> {
                                    s.showToast()
                                }
                                POSConnect.USB_ATTACHED -> {
                                    s.showToast()
                                }
                            }

                        }

                    })
                    // The listener reaches this wrapper through usbPosPrinter, not through a local
                    // value.
                    usbPosPrinter = POSPrinter(usbConnect)
                }


            }
            2, 4 -> {
                //net 连接
                printerData.ipAddress()?.let {
                    // A null IP address skips the connection, and the flag is left for the
                    // timeout.
                    netConnect?.close()
                    netConnect =
                        POSConnect.createDevice(POSConnect.DEVICE_TYPE_ETHERNET)
                    netConnect?.connect(it, object : IPOSListener {
                        override fun onStatus(i: Int, s: String?) {
                            when (i) {
                                POSConnect.CONNECT_SUCCESS -> {
                                    netPosPrinter?.apply {
                                        block(this)
                                        atomicBoolean.set(false)
                                    }

                                }
                                POSConnect.CONNECT_FAIL -> {

                                    // A failed network connection shows a toast asking that both
                                    // devices be on the same LAN.
                                    R.string.store_please_make_sure_the_devices_are_in_the_same_lan.showToast()
                                    atomicBoolean.set(false)

                                }
                                POSConnect.CONNECT_INTERRUPT -> {
                                    s.showToast()
                                    atomicBoolean.set(false)
                                }
                                POSConnect.SEND_FAIL -> {
                                    s.showToast()
                                    atomicBoolean.set(false)
                                }
                                // The network listener handles the USB attach and detach codes the
                                // same way the USB listener does: toast only, flag untouched.
                                POSConnect.USB_DETACHED -> {
                                    s.showToast()
                                }
                                POSConnect.USB_ATTACHED -> {
                                    s.showToast()
                                }
                            }

                        }

                    })
                    netPosPrinter = POSPrinter(netConnect)
                }
            }
            // A FragmentActivity must be on top. Without one nothing happens and the flag waits
            // for the timeout; the lookup itself is in BluetoothHelp.
            3 -> {
                //蓝牙连接
                (ActivityUtils.getTopActivity() as? FragmentActivity)?.let { act ->
                    BluetoothHelp.checkOrFindBluetooth(
                        act,
                        printerData.bluetoothAddress()
                    ) { mac ->
                        btConnect?.close()
                        // Runs in BluetoothHelp's callback with the address it resolved, replacing
                        // any earlier Bluetooth connection.
                        btConnect = POSConnect.createDevice(POSConnect.DEVICE_TYPE_BLUETOOTH)
                        btConnect?.connect(mac, object : IPOSListener {
                            override fun onStatus(i: Int, s: String?) {
                                when (i) {
                                    POSConnect.CONNECT_SUCCESS -> {
                                        btPosPrinter?.apply {
                                            block(this)
                                            atomicBoolean.set(false)
                                        }

                                    }
                                    POSConnect.CONNECT_FAIL -> {
                                        R.string.store_blutooth_connect_fail.showToast()
                                        atomicBoolean.set(false)
                                    }
                                    POSConnect.CONNECT_INTERRUPT -> {
                                        s.showToast()
                                        atomicBoolean.set(false)
                                    }
                                    POSConnect.SEND_FAIL -> {
                                        s.showToast()
                                        atomicBoolean.set(false)
                                    }
                                    POSConnect.USB_DETACHED -> {
                                        s.showToast()
                                    }
                                    POSConnect.USB_ATTACHED -> {
                                        s.showToast()
                                    }
                                }

                            }

                        })
                        // As with USB and network, the success branch reads btPosPrinter, which is
                        // assigned here after connect() returns.
                        btPosPrinter = POSPrinter(btConnect)

                    }

                }

            }

        }
    }


}
