/*
 * Turns JPush custom messages into in-app events and local printer work. pushMessage reads the
 * message extras. When they are blank, a payment result is built from the title and body.
 * Otherwise pushProcess reads the ordBusNewOrder tag, picks a result type and dispatches to
 * take-out, general order, print, printer test or printer disconnect handlers. Print requests go
 * through equalsSn, which continues only when the pushed serial number equals the device's;
 * printer enable, test and disconnect messages are matched on the Android ID instead. Connections
 * live in the imported usbConnect, netConnect and btConnect holders with their POSPrinter
 * wrappers, and link outcomes are reported through printLinkTest.
 */
package com.belnevan.jpush.support.impl

import android.content.Context
import android.os.Build
import android.util.Log

import androidx.fragment.app.FragmentActivity

import cn.jpush.android.api.CustomMessage

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.mht.print.sdk.PrinterInstance
import com.belnevan.ihk.common.ext.postMode
import com.belnevan.ihk.common.ext.postUnit
import com.belnevan.ihk.common.model.data.DailyReportVO
import com.belnevan.ihk.common.model.order.OrderDetail
import com.belnevan.ihk.common.model.print.PrinterDeviceUpdateBean
import com.belnevan.ihk.common.model.print.PrinterLinkBean
import com.belnevan.ihk.common.model.router.OrderResult
import com.belnevan.ihk.common.model.router.PrintData
import com.belnevan.ihk.common.model.router.PrintResult
import com.belnevan.ihk.common.model.router.PrinterCallbackResult
import com.belnevan.ihk.common.model.router.PrinterDisconnectBean
import com.belnevan.ihk.common.model.router.PrinterTestBean
import com.belnevan.ihk.common.model.router.PrinterTestResult
import com.belnevan.ihk.common.tool.asJson
import com.belnevan.ihk.common.tool.getAndroidId
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.common.util.ext.createApis
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.ihkbusiness.print.bluetooth.BluetoothHelp
import com.belnevan.ihk.ihkbusiness.print.ext.btConnect
import com.belnevan.ihk.ihkbusiness.print.ext.btDisconnect
import com.belnevan.ihk.ihkbusiness.print.ext.btPosPrinter
import com.belnevan.ihk.ihkbusiness.print.ext.netConnect
import com.belnevan.ihk.ihkbusiness.print.ext.netDisconnect
import com.belnevan.ihk.ihkbusiness.print.ext.netPosPrinter
import com.belnevan.ihk.ihkbusiness.print.ext.usbConnect
import com.belnevan.ihk.ihkbusiness.print.ext.usbDisconnect
import com.belnevan.ihk.ihkbusiness.print.ext.usbPosPrinter
import com.belnevan.ihk.ihkbusiness.print.printCheckOrder2
import com.belnevan.ihk.ihkbusiness.print.printerDailyPaper
import com.belnevan.ihk.ihkbusiness.print.printerStickerOrder
import com.belnevan.ihk.ihkbusiness.print.sunmi.PrinterHelper
import com.belnevan.ihk.resource.R
import com.belnevan.jpush.JPush
import com.belnevan.jpush.JPushReceiver
import com.belnevan.jpush.api.JPushApi
import com.belnevan.jpush.support.PushMessageSupport

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

import net.posprinter.IPOSListener
import net.posprinter.POSConnect
import net.posprinter.POSPrinter

import org.json.JSONObject

/**
 * Holds no state of its own besides the lazily built API client; the printer connection holders it
 * writes are top-level values from the print extension package, so every instance shares them.
 */
class PushMessageSupportImpl : PushMessageSupport {

    /**
     * Built on first access, which in this class happens only inside printLinkTest.
     */
    internal val pushApi: JPushApi by lazy {
        createApis<JPushApi>().value
    }

    /**
     * Any exception here ends in a table refresh event: unparsable extras, a missing extras key
     * (getString throws), or a failure inside extraNullProcess. pushProcess catches its own
     * errors, so those never reach this handler.
     */
    override fun pushMessage(context: Context, msg: CustomMessage) {
        runCatching {
            val json = JSONObject(msg.extra)
            val extras = json.getString("message extras key")
            // Only a present but blank value reaches extraNullProcess, because an absent key has
            // already thrown above.
            if (extras.isNullOrBlank()) {
                extraNullProcess(msg)
            } else {
                pushProcess(extras)
            }
        }.onFailure {
            JPush.post("EVENT_REFRESH_TABLE")
        }
    }

    /**
     * Handles payment replies carried in the title and body. The last path segment of the title is
     * the tag, so the title "pay/42" gives the tag "42", and the body's payType picks the event.
     */
    private fun extraNullProcess(msg: CustomMessage) {
        val title = msg.title
        if (title.isNullOrBlank()) return
        val tag = title.split("/").lastOrNull() ?: return
        // The body must be JSON with an integer payType. Otherwise the exception propagates to
        // pushMessage, which refreshes the table.
        val payType = JSONObject(msg.message).getInt("payType")
        val mode = when (payType) {
            9 -> "PAY_ME_RESPONSE_RECEIVER"
            10 -> "UNION_PAY_RESPONSE_RECEIVER"
            else -> ""
        }
        // payType values other than 9 and 10 post with an empty mode string.
        postMode(mode, tag)
    }

    /**
     * Parses the extras twice: first loosely to read the ordBusNewOrder tag, then into the result
     * type chosen for that tag. Any failure, including a missing tag (asString on null throws), is
     * only logged.
     */
    private fun pushProcess(extras: String) {
        runCatching {
            val tag = Gson().fromJson<JsonObject>(
                extras,
                object : TypeToken<JsonObject>() {}.type
            ).get("ordBusNewOrder").asString
            // printer_test and printer_disconnect share PrinterTestResult, so the tag is checked
            // again below to tell them apart. Every unrecognised tag is decoded as an OrderResult.
            val orderResult = when (tag) {
                "printer_callback" -> Gson().fromJson<PrinterCallbackResult>(
                    extras,
                    object : TypeToken<PrinterCallbackResult>() {}.type
                )
                "local_print_message" -> Gson().fromJson<PrintResult>(
                    extras,
                    object : TypeToken<PrintResult>() {}.type
                )
                "printer_test" -> Gson().fromJson<PrinterTestResult>(
                    extras,
                    object : TypeToken<PrinterTestResult>() {}.type
                )
                "printer_disconnect" -> Gson().fromJson<PrinterTestResult>(
                    extras,
                    object : TypeToken<PrinterTestResult>() {}.type
                )
                else -> Gson().fromJson<OrderResult>(
                    extras,
                    object : TypeToken<OrderResult>() {}.type
                )
            }
            when (orderResult) {
                is PrintResult -> localPrinter(orderResult)
                is PrinterCallbackResult -> printerCallback(orderResult)
                is PrinterTestResult -> {
                    // The data field holds a second JSON document, which is decoded into the bean
                    // for the concrete action.
                    if (tag == "printer_test") {
                        printTest(
                            Gson().fromJson<PrinterTestBean>(
                                orderResult.data,
                                object : TypeToken<PrinterTestBean>() {}.type
                            )
                        )
                    } else if (tag == "printer_disconnect") {
                        printerDisconnect(
                            Gson().fromJson<PrinterDisconnectBean>(
                                orderResult.data,
                                object : TypeToken<PrinterDisconnectBean>() {}.type
                            )
                        )
                    }
                }
                is OrderResult -> {
                    // orderType 2 goes to the take-out handler, and any other orderType goes to
                    // otherPushProcess.
                    if (orderResult.orderType == 2) {
                        takeOutPushProcess(orderResult)
                    } else {
                        otherPushProcess(orderResult)
                    }
                }
                else -> {}
            }
        }.onFailure {
            // Exceptions without a message are dropped without a log entry.
            it.message?.let { message -> Log.e("JPushReceiver", message) }
        }
    }

    /**
     * Forwards the whole print result to print_message listeners without parsing it further.
     */
    private fun localPrinter(orderResult: PrintResult) {
        postMode("print_message", orderResult)
    }

    private fun printerCallback(orderResult: PrinterCallbackResult) {
        postMode("printer_callback_key", orderResult)
    }

    /**
     * Chooses a take-out event from the dynamicStatus inside the order's data JSON. Errors are
     * swallowed by the surrounding runCatching without any event.
     */
    private fun takeOutPushProcess(bean: OrderResult) {
        kotlin.runCatching {
            val json = bean.data?.let {
                Gson().fromJson<JsonObject>(
                    it,
                    object : TypeToken<JsonObject>() {}.type
                )
            }
            val statusElement = json?.get("dynamicStatus")
            // A missing data field or status becomes -1000, which matches neither the cancel case
            // nor the delivered case, so it falls through to a refresh. For example, -3 posts
            // take_out_order_cancel, 5 posts take_out_order_delivered and 2 posts
            // take_out_order_refresh.
            val dynamicStatus = statusElement?.asInt ?: -1000

            when {
                // The local_print tag is checked before any status, so a local print request never
                // also emits a take-out status event.
                bean.ordBusNewOrder == "local_print" -> {
                    localPrint(bean)
                }
                isCancelOrRefund(dynamicStatus) -> {
                    postMode("take_out_order_cancel", bean)
                }
                dynamicStatus == 5 -> {
                    postMode("take_out_order_delivered", bean)
                }
                else -> {
                    postMode("take_out_order_refresh", bean)
                }
            }
        }
    }

    /**
     * Maps each general order tag to its event. Several tags share an event; for example
     * ord_bus_change_permission, unbind_push and merchant_examine all post logout. Most events
     * carry the order serialised back to JSON.
     */
    private fun otherPushProcess(bean: OrderResult) {
        when (bean.ordBusNewOrder) {
            "ord_bus_change_permission" -> postMode("logout", bean.asJson())
            "business_start" -> postUnit("TEMPORARY_SHOPPING_CLEAR")
            "ord_bus_pay_order" -> {
                // orderType 1 and 2 each have their own pay event, and every other value, 0
                // included, is posted as an advance order.
                when (bean.orderType) {
                    1 -> postMode("pay_take_away_order", bean.asJson())
                    2 -> postMode("pay_take_away_delivery_order", bean.asJson())
                    else -> postMode("pay_advance_order", bean.asJson())
                }
            }
            "ord_bus_cancel" -> {
                // Only orderType 1 counts as a take-away cancel; 2 and every other value post
                // cancel_advance_order.
                val mode = if (bean.orderType == 1) {
                    "cancel_take_away_order"
                } else {
                    "cancel_advance_order"
                }
                postMode(mode, bean.asJson())
            }
            "unbind_push" -> {
                postMode("logout", bean.asJson())
            }
            "order_clear_pickupnum" -> {
                postMode("order_clear_pick_up_num", bean.asJson())
            }
            "ord_bus_finish_money" -> {
                postMode("order_pre_pay_finisn", bean.asJson())
            }
            "printer_enable" -> {
                // updatePrinterDisableCallback takes JSON text and parses the OrderResult back out
                // of it, so the order is passed in serialised form.
                updatePrinterDisableCallback(Utils.getApp(), bean.asJson())
            }
            "ord_bus_rollback_refund" -> {
                postMode("ord_bus_rollback_refund", bean.asJson())
            }
            "ord_bus_takeout_order_status" -> {
                postMode("take_out_list_update_status", bean.asJson())
            }
            "/delivery/order/status/" -> {
                postMode("update_take_out_status", bean.asJson())
            }

            "business_over" -> postUnit("close_store")
            "order_info_change" -> {
                postMode("order_info_change", bean.asJson())
            }
            "ord_bus_appointment" -> {
                postMode("ord_bus_appointment", bean.asJson())
            }
            "merchant_examine" -> {
                postMode("logout", bean.asJson())
            }
            "ord_bus_stop_status" -> {
                postMode("user_deactivate", bean.asJson())
            }
            "ord_bus_rent_money" -> {
                postMode("order_synchronous", bean.asJson())
            }
            "local_print" -> {
                localPrint(bean)
            }
            "merchant_seat" -> postMode("merchant_seat", bean.asJson())
            else -> {
                // Unknown tags only trigger a table refresh, but they still go through the list
                // checks below.
                JPush.post("EVENT_REFRESH_TABLE")
            }
        }
        // Runs after the tag switch for every tag, so one message can post both its own event and
        // refresh_order_list.
        if (JPushReceiver.REFRESH_ORDER_LIST_TAGS_ARRAY.contains(bean.ordBusNewOrder)) {
            postUnit("refresh_order_list")
        }
        if (JPushReceiver.REFRESH_APPOINTMENT_TAGS_ARRAY.contains(bean.ordBusNewOrder)) {
            // A tag in the appointment list refreshes appointments only when it is
            // ord_bus_appointment or the order's scope is subscribe. Other listed tags do nothing
            // here.
            if (bean.ordBusNewOrder == "ord_bus_appointment"
                || bean.scope == "subscribe"
            ) {
                postMode("refresh_appointment", bean)
            }
        }
    }

    /**
     * Picks a print routine from the order's scope. equalsSn matches the same scope strings again
     * to decide which payload type to decode.
     */
    private fun localPrint(orderResult: OrderResult) {
        when (orderResult.scope) {
            "local_print_for_daily_report" -> {
                localPrinterDailyPaper(orderResult)
            }
            "local_print_for_cashier_ticket" -> {
                localPrinterPaper(orderResult)
            }
            "local_print_for_pre_bill" -> {
                localPrinterPreOrderPaper(orderResult)
            }
            "local_print_for_order_sticker" -> {
                localPrinterStickerPaper(orderResult)
            }
            else -> {
                // Any other scope prints from an OrderDetail through the OrderResult overload of
                // localPrinter, not the PrintResult one above.
                localPrinter(orderResult)
            }
        }
    }

    private fun localPrinterPaper(orderResult: OrderResult) {
        // The cashier ticket scope makes equalsSn take its paperBlock branch, which passes the
        // decoded PrintData to PrinterHelper.
        equalsSn(orderResult, paperBlock = { _, printData ->
            PrinterHelper.printPaper(printData)
        }, block = { _, orderDetail, _ ->
            printCheckOrder2(
                orderDetail,
                success = {
                    JPush.post("EVENT_REFRESH_TABLE")
                },
                error = {
                }
            )
        })
    }

    private fun localPrinterStickerPaper(orderResult: OrderResult) {
        // The sticker job is built and invoked at once, inside the blocking scope that equalsSn
        // supplies.
        equalsSn(orderResult, block = { scope, orderDetail, uniqueId ->
            StickerPaperLaunchAction(scope, this, orderDetail)()
        })
    }

    private fun localPrinterPreOrderPaper(orderResult: OrderResult) {
        // The follow-up action runs only after a successful print and after the table refresh
        // post. On error the reset lambda runs instead.
        equalsSn(orderResult, block = { scope, orderDetail, uniqueId ->
            printCheckOrder2(
                orderDetail,
                success = {
                    JPush.post("EVENT_REFRESH_TABLE")
                    PreOrderPaperLambda(scope, this, orderDetail)()
                },
                error = PreOrderPaperResetLambda(scope, this)
            )
        })
    }

    private fun localPrinterDailyPaper(orderResult: OrderResult) {
        // Only dailyBlock is supplied, since equalsSn decodes a DailyReportVO for this scope and
        // calls no other block.
        equalsSn(orderResult,
            dailyBlock = { dailyReport ->
                printerDailyPaper(dailyReport)
            })
    }

    private fun localPrinter(orderResult: OrderResult) {
        // The third block argument is the invoice flag read from the order data. Only the exact
        // string "1" marks the order as an invoice, so null or "0" clears isInvoice.
        equalsSn(orderResult, block = { scope, orderDetail, invoicePrintFlag ->
            orderDetail.isInvoice = invoicePrintFlag == "1"
            when (orderDetail.orderType) {
                // orderType 0 and 1 print a receipt ticket and 2 prints stickers. Any other type
                // prints nothing and runs neither callback.
                0, 1 -> {
                    printCheckOrder2(
                        orderDetail,
                        success = {
                            JPush.post("EVENT_REFRESH_TABLE")
                            LocalPrinterMarkPrintedLambda(scope, this, orderDetail)()
                        },
                        error = LocalPrinterResetStatusLambda(scope, this)
                    )
                }
                2 -> {
                    printerStickerOrder(
                        orderDetail,
                        success = {
                            JPush.post("EVENT_REFRESH_TABLE")
                            LocalPrintStatusAction(scope, this, orderDetail)()
                        },
                        error = LocalPrinterResetStatusLambdaB(scope, this)
                    )
                }
                else -> {}
            }
        })
    }

    // Runs the print blocks only when the pushed "sn" matches this device's serial number
    private fun equalsSn(
        orderResult: OrderResult,
        dailyBlock: (DailyReportVO) -> Unit = { },
        paperBlock: (CoroutineScope, PrintData) -> Unit = { _, _ -> },
        block: (scope: CoroutineScope, orderDetail: OrderDetail, invoicePrintFlag: String?) -> Unit = { _, _, _ -> },
    ) {
        // Any failure inside, from JSON parsing to the print blocks, falls to the table refresh in
        // onFailure. The early returns below leave the function without that refresh.
        kotlin.runCatching {
            // The sn value is trimmed, so " X1 " in the data matches a device serial of "X1".
            val sn = orderResult.data?.let {
                Gson().fromJson<JsonObject>(
                    it,
                    object : TypeToken<JsonObject>() {}.type
                )?.get("sn")?.asString?.trim()
            }
            // Build.getSerial throws a SecurityException without the needed permission. That case
            // gives a blank serial, and the next check then skips printing.
            val localSerialNo = try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Build.getSerial() else Build.SERIAL
            } catch (e: Exception) {
                ""
            }
            // A blank value on either side means no print, even when both are blank, so two
            // unknown serials never match.
            if (localSerialNo.isBlank() || sn.isNullOrBlank()) return
            if (sn != localSerialNo) return
            // Blocks the calling thread until the chosen block finishes on the IO dispatcher. The
            // blocks receive this scope as their CoroutineScope.
            runBlocking(Dispatchers.IO) {
                val data = orderResult.data ?: ""
                when (orderResult.scope) {
                    "local_print_for_daily_report" -> {
                        dailyBlock(Gson().fromJson(data, DailyReportVO::class.java))
                    }
                    "local_print_for_cashier_ticket" -> {
                        paperBlock(this, Gson().fromJson(data, PrintData::class.java))
                    }
                    else -> {
                        // The data is parsed a second time as a loose JsonObject to read the
                        // invoicePrintFlag key next to the OrderDetail decode. A missing key gives
                        // null.
                        val invoicePrintFlag = Gson().fromJson<JsonObject>(
                            data,
                            object : TypeToken<JsonObject>() {}.type
                        )?.get(INVOICE_PRINT_FLAG)?.asString
                        block(this, Gson().fromJson(data, OrderDetail::class.java), invoicePrintFlag)
                    }
                }
            }
        }.onFailure {
            // The refresh is posted from its own blocking IO scope, and any error there is
            // discarded.
            kotlin.runCatching {
                runBlocking(Dispatchers.IO) {
                    JPush.post("EVENT_REFRESH_TABLE")
                }
            }
        }
    }

    /**
     * Applies a printer enable or disable message for this device. The class-level lock serialises
     * calls to this method across all instances.
     */
    private fun updatePrinterDisableCallback(context: Context, pushText: String) {
        synchronized(PushMessageSupportImpl::class.java) {
            // The text is parsed back into an OrderResult and its data into a
            // PrinterDeviceUpdateBean. A null data field or a null bean ends the call with no
            // action.
            Gson().fromJson<OrderResult>(pushText, object : TypeToken<OrderResult>() {}.type).data?.let {
                val data = Gson().fromJson<PrinterDeviceUpdateBean?>(
                    it,
                    object : TypeToken<PrinterDeviceUpdateBean>() {}.type
                )
                // Only the device whose Android ID equals the pushed deviceId acts on the message;
                // the return leaves the whole method.
                data?.let { bean ->
                    if (bean.deviceId != getAndroidId(context)) {
                        return
                    }
                    // enableStatus 0 disconnects by print way: 1 is USB, 2 and 4 are network, 3 is
                    // Bluetooth, and other ways are ignored. Any non-zero status connects instead.
                    if (bean.enableStatus == 0) {
                        when (bean.devicePrinterWay()) {
                            1 -> usbDisconnect()
                            2 -> netDisconnect()
                            3 -> btDisconnect()
                            4 -> netDisconnect()
                        }
                    } else {
                        when (bean.devicePrinterWay()) {
                            1 -> {
                                // With no USB device attached, a failure (status 0) with an empty
                                // address is reported and nothing connects.
                                val usbDeviceList = POSConnect.getUsbDevices(Utils.getApp())
                                if (usbDeviceList.isEmpty()) {
                                    printLinkTest(bean.deviceId(), "", 0, bean.type, bean.userId)
                                    return
                                }
                                // Each address replaces the shared connection and closes the one
                                // opened for the previous address. With several devices, only the
                                // last connection remains in usbConnect.
                                usbDeviceList.forEach { address ->
                                    usbConnect?.close()
                                    usbConnect = POSConnect.createDevice(1)
                                    // On status 1, success is reported only if usbPosPrinter is
                                    // non-null when the status arrives. On status 2, a failure is
                                    // reported with the device address.
                                    usbConnect?.connect(address, object : IPOSListener {
                                        override fun onStatus(code: Int, msg: String?) {
                                            when (code) {
                                                1 -> {
                                                    // 连接成功
                                                    usbPosPrinter?.run {
                                                        printLinkTest(
                                                            bean.deviceId(),
                                                            address,
                                                            1,
                                                            bean.type,
                                                            bean.userId
                                                        )
                                                    }
                                                }
                                                2 -> {
                                                    // 连接失败
                                                    showToast(
                                                        R.string.please_make_sure_connect_usb
                                                    )
                                                    printLinkTest(
                                                        bean.deviceId(),
                                                        address,
                                                        0,
                                                        bean.type,
                                                        bean.userId
                                                    )
                                                }
                                                3, 4, 5, 6 -> {
                                                    showToast(msg)
                                                }
                                            }
                                        }
                                    })
                                    usbPosPrinter = POSPrinter(usbConnect)
                                }
                            }
                            // Ways 2 and 4 both connect over the network to the pushed IP, and
                            // that IP is the address reported in the link test.
                            4,
                            2 -> {
                                val ip = bean.deviceIp()
                                netConnect?.close()
                                // Here and in the test functions, device type 1 is used for USB, 2
                                // for Bluetooth and 3 for network connections.
                                netConnect = POSConnect.createDevice(3)
                                netConnect?.connect(ip, object : IPOSListener {
                                    override fun onStatus(code: Int, msg: String?) {
                                        when (code) {
                                            1 -> {
                                                // 连接成功
                                                netPosPrinter?.run {
                                                    printLinkTest(
                                                        bean.deviceId(),
                                                        bean.deviceIp(),
                                                        1,
                                                        bean.type,
                                                        bean.userId
                                                    )
                                                }
                                            }
                                            2 -> {
                                                // 连接失败
                                                showToast(
                                                    R.string.store_please_make_sure_the_devices_are_in_the_same_lan
                                                )
                                                printLinkTest(
                                                    bean.deviceId(),
                                                    bean.deviceIp(),
                                                    0,
                                                    bean.type,
                                                    bean.userId
                                                )
                                            }
                                            3, 4, 5, 6 -> {
                                                showToast(msg)
                                            }
                                        }
                                    }
                                })
                                netPosPrinter = POSPrinter(netConnect)
                            }
                            3 -> {
                                // Without a FragmentActivity on top, a failed link (status 0) is
                                // reported with an empty address.
                                val top = ActivityUtils.getTopActivity() as? FragmentActivity
                                if (top == null) {
                                    printLinkTest(bean.deviceId(), "", 0, bean.type, bean.userId)
                                    return
                                }
                                // The connection is created only inside the callback, using the
                                // address it supplies. If the callback never runs, nothing
                                // connects and no link test is reported.
                                BluetoothHelp.checkOrFindBluetooth(
                                    top,
                                    bean.bluetoothAddress()
                                ) { btAddress ->
                                    btConnect?.close()
                                    btConnect = POSConnect.createDevice(2)
                                    btConnect?.connect(btAddress,
                                        PrinterConnectListener(
                                            this@PushMessageSupportImpl, bean, btAddress,
                                            this@PushMessageSupportImpl, bean, btAddress
                                        )
                                    )
                                    // Assigned after connect, as in the USB and network branches,
                                    // so the listener depends on this value being set before a
                                    // status arrives.
                                    btPosPrinter = POSPrinter(btConnect)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    //测试打印机回调接口
    internal fun printLinkTest(
        printDeviceId: Long,
        address: String,
        status: Int,
        type: Int = 1,
        userId: Long = UserDataManager.userInfo?.id!!
    ) {
        // Blocks the caller until the report call returns on the IO dispatcher, and any failure is
        // swallowed. Callers pass status 1 after a successful connect and 0 when no connection was
        // made. When userId is omitted, the default needs a logged-in user's id.
        runBlocking(Dispatchers.IO) {
            kotlin.runCatching {
                val printTestBean = PrinterLinkBean(
                    printDeviceId,
                    userId,
                    status,
                    type,
                    address
                )
                pushApi.linkTest(printTestBean)
            }
        }
    }

    /**
     * Runs a test print only on the device with the matching Android ID. Print way 1 tests USB, 2
     * and 4 test the network printer at the pushed IP, and 3 tests Bluetooth at the pushed
     * address.
     */
    private fun printTest(bean: PrinterTestBean) {
        if (bean.deviceId != getAndroidId(Utils.getApp())) {
            return
        }
        when (bean.msPrintEntity.printWay) {
            1 -> {
                usbPrinterTest()
            }
            4,
            2 -> {
                netPrinterTest(bean.msPrintEntity.ip)
            }
            3 -> {
                btPrinterTest(bean.msPrintEntity.bluetooth)
            }
        }
    }

    /**
     * Disconnects the shared connection for the pushed print way, only on the matching device.
     * Unknown ways do nothing.
     */
    private fun printerDisconnect(bean: PrinterDisconnectBean) {
        if (bean.deviceId != getAndroidId(Utils.getApp())) {
            return
        }
        when (bean.msPrintEntity.printWay) {
            1 -> usbDisconnect()
            2 -> netDisconnect()
            3 -> btDisconnect()
            4 -> netDisconnect()
        }
    }

    //打印机测试
    private fun usbPrinterTest() {
        // Unlike the pushed enable flow, this test only shows a toast when no USB device is
        // attached and reports nothing to the server.
        val usbDeviceList = POSConnect.getUsbDevices(Utils.getApp())
        if (usbDeviceList.isEmpty()) {
            showToast("请确认打印主机已USB连接上打印机")
            return
        }
        // Every attached device is connected in turn, replacing usbConnect each time. On status 1
        // the test page goes to whichever printer usbPosPrinter holds at that moment.
        usbDeviceList.forEach { address ->
            usbConnect?.close()
            usbConnect = POSConnect.createDevice(1)
            usbConnect?.connect(address, object : IPOSListener {

                override fun onStatus(code: Int, msg: String?) {
                    when (code) {
                        1 -> {
                            // 连接成功
                            usbPosPrinter?.run { test(this) }
                        }
                        2 -> {
                            // 连接失败
                            showToast(
                                R.string.please_make_sure_connect_usb
                            )
                        }
                        3, 4, 5, 6 -> {
                            showToast(msg)
                        }
                    }
                }
            })
            usbPosPrinter = POSPrinter(usbConnect)
        }
    }

    //测试打印
    private fun btPrinterTest(
        btAddress: String
    ) {
        val top = ActivityUtils.getTopActivity()
        // Without a FragmentActivity on top, the test does nothing and gives no feedback.
        if (top is FragmentActivity) BluetoothHelp.checkOrFindBluetooth(
            top,
            btAddress
        ) { address ->
            btConnect?.close()
            btConnect = POSConnect.createDevice(2)
            // The listener reads btPosPrinter when the status arrives, so it relies on the
            // assignment on the next line having run first.
            btConnect?.connect(address, BtConnectListener(this))
            btPosPrinter = POSPrinter(btConnect)
        }
    }

    /**
     * Prints a fixed test line and feeds five lines. The connection stays open afterwards.
     */
    internal fun test(printer: POSPrinter) {
        printer.printString("测试打印测试打印测试打印")
        printer.feedLine(5)
    }

    /**
     * This overload closes the connection after cutting the paper, so the instance cannot print
     * again without reconnecting.
     */
    private fun test(printer: PrinterInstance) {
        printer.init()
        printer.printText("测试打印测试打印测试打印")
        printer.printText("\n\n\n\n")
        printer.cutPaper()
        printer.closeConnection()
    }

    /**
     * Closes any earlier network connection before opening one to the pushed address. Unlike the
     * USB test, there is only one target.
     */
    private fun netPrinterTest(netAddress: String) {
        netConnect?.close()
        netConnect = POSConnect.createDevice(3)
        netConnect?.connect(netAddress, object : IPOSListener {

            override fun onStatus(code: Int, msg: String?) {
                when (code) {
                    1 -> {
                        // 连接成功
                        netPosPrinter?.run { test(this) }
                    }
                    2 -> {
                        // 连接失败
                        showToast(
                            R.string.store_please_make_sure_the_devices_are_in_the_same_lan
                        )
                    }
                    3, 4, 5, 6 -> {
                        showToast(msg)
                    }
                }
            }
        })
        netPosPrinter = POSPrinter(netConnect)
    }

    /**
     * Only -3 counts as cancelled or refunded, so the -1000 default from takeOutPushProcess never
     * matches.
     */
    private fun isCancelOrRefund(dynamicStatus: Int):Boolean{
        return dynamicStatus == -3
    }

    companion object {

        const val TAKE_OUT_ORDER_ID = "takeOutOrderId"

        /**
         * Key that equalsSn reads from the order data to get the flag setting
         * OrderDetail.isInvoice.
         */
        const val INVOICE_PRINT_FLAG = "invoicePrintFlag"
    }
}
