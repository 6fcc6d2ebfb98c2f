/*
 * Runs pushed print jobs end to end. Each test logs in, then either makes this device the store's
 * print host or sets the device serial. It builds JPush custom messages from the backend state,
 * delivers them through the app's receiver, and reads back what the network printer or the
 * built-in printer recorded and what the app reported to the backend. The network printer's record
 * outlives a single job, so tests clear it before the push they check. A recorded "[CUT HALF]"
 * command is taken as the sign that a whole job has printed. Checks on the network printer read
 * the address of the connection the app opened.
 */
package com.belvazo.merchant.machine

import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.PushDelivery
import com.belnevan.ihk.common.tool.getAndroidId
import com.belnevan.ihk.ihkbusiness.machine.service.PrinterService
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.BillActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.fragment.BillContract
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.DinerPlaceOrderActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.MainActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.fragment.ChildGoodsListFragment
import com.belnevan.ihk.ihkbusiness.machine.ui.fragment.DineShoppingCartFragment
import com.belnevan.ihk.ihkbusiness.machine.ui.fragment.StoreFrontFragment
import com.belnevan.jpush.JPushReceiver
import com.google.gson.JsonObject
import net.posprinter.POSPrinter
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.ihkbusiness.print.ext.netConnect
import com.sunmi.peripheral.printer.InnerPrinterManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import stubs.backend.PrinterEndpoints

/** Pushed print jobs and the printers they print on. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w1024dp-h640dp-land-mdpi")
class PrintingTest : AppTest() {
    /**
     * Read on each access, so it is always the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The server pushes a custom message whose extras hold [extras], as JPush delivers it. */
    private fun push(extras: JsonObject) = PushDelivery.deliverMessage(
        app, JPushReceiver(),
        CustomMessage("", "", JsonObject().apply { addProperty("message extras key", extras.toString()) }.toString())
    )

    /** Logs in to the main screen and starts the print service it asks for, as Android would. */
    private fun startPrintHost(): MainActivity {
        // Logging in opens the main screen, which asks for the print service. Robolectric only
        // records that request, so the intent is taken from the shadow and checked before the
        // service is started by hand.
        val main = logInTo(MainActivity::class.java)
        val intent = shadowOf(main).nextStartedService
        assertEquals(PrinterService::class.java.name, intent.component?.className)
        // This device is the store's print host.
        PrinterEndpoints.setHostDevice(backend.state(), 900001, getAndroidId(app)!!)
        // The host device is written to the backend state before the service is built, so it is
        // already there when the start command runs. The create-then-startCommand order is the one
        // Android uses.
        Robolectric.buildService(PrinterService::class.java, intent).create().startCommand(0, 1)
        return main
    }

    @Test
    fun theKitchenTicketOfAnOrderPlacedHerePrintsOnTheHostsKitchenPrinter() {
        val main = startPrintHost()
        // Clears earlier output so the wait below can only be met by this order's ticket.
        POSPrinter.clearPrinted()
        // The table map fragment is used only once its view exists, because its binding is read
        // next.
        waitUntil("the map") { main.supportFragmentManager.fragments.any { it is StoreFrontFragment && it.view != null } }
        val map = (main.supportFragmentManager.fragments.first { it is StoreFrontFragment } as StoreFrontFragment).viewBinding()
        waitUntil("the tables") { visibleTexts(map.tableSeatRv).contains("A1") }
        tap(find(map.tableSeatRv, "A1"))
        // The order screen sets up its goods list while its first requests are under way, as on a device.
        backend.latency(300)
        val screen = startScreen(DinerPlaceOrderActivity::class.java, nextScreen(main)).get()
        waitUntil("the table") { screen.viewBinding().tableSeatNameTv.text.toString() == "A1" }
        // Latency goes back to zero once the table name shows, so the rest of the test runs
        // without delay.
        backend.latency(0)
        // The screen may rebuild its goods list once the table is loaded: each try looks it up anew.
        fun goods() = screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<ChildGoodsListFragment>().first().viewBinding().goodsListRv
        // find throws while the goods list is missing or does not yet show the dish. runCatching
        // turns each failed try into false so the wait tries again.
        waitUntil("宫保鸡丁 tapped") { runCatching { tap(find(goods(), "宫保鸡丁")) }.isSuccess }
        waitUntil("宫保鸡丁 in the cart") { visibleTexts(screen.viewBinding().shoppingCart.shoppingCartRv).contains("宫保鸡丁") }
        // Confirming sends the order; its kitchen ticket reaches this device only through the
        // pushes delivered in the wait below.
        tap(screen.supportFragmentManager.fragments.filterIsInstance<DineShoppingCartFragment>().first().viewBinding().confirmOrderTv)

        // The stand-in sends the kitchen ticket to this host, which prints it on the hot dishes' printer.
        waitUntil("the kitchen ticket") { deliverPushes(screen); POSPrinter.printedText().contains("[CUT HALF]") }
        // deliverPushes runs on each try of the wait above, so pushes queued after the order are
        // delivered on a later try. The record must carry the table label and the dish.
        val printed = POSPrinter.printedText()
        assertTrue(printed, printed.contains("台号:大厅-A1-1") && printed.contains("宫保鸡丁"))
        // netConnect is the connection the app opened, so its address shows which configured
        // printer took the ticket.
        assertEquals("192.168.1.51", (netConnect as net.posprinter.PrinterConnection).address)
    }

    @Test
    fun printHostPrintsTheBillOfAnUnpaidOrderWithoutAPayWayAndOfAPaidOneWithItsPayment() {
        val main = startPrintHost()
        // Cleared before each push so each set of assertions reads one bill only.
        POSPrinter.clearPrinted()
        // NO600001 at A4 is not paid yet.
        push(PrinterEndpoints.printJobPush(backend.state(), "order_print", 3, 600001, 900001, true))
        waitUntil("the bill") { POSPrinter.printedText().contains("[CUT HALF]") }
        // An unpaid bill must leave out the pay-way line.
        assertTrue(POSPrinter.printedText(), POSPrinter.printedText().contains("NO600001") && !POSPrinter.printedText().contains("支付方式"))

        // 陈店长's order is paid here with 200.00 in cash: 100.00 of goods, 10 % service fee, tea 3.50 for each of 2 diners.
        val pay = startScreen(BillActivity::class.java, BillContract().createIntent(main, "600001")).get().viewBinding().paymentLayout
        // The received field is prefilled with the total, 100.00 + 10.00 fee + 2 × 3.50 tea =
        // 117.00. Waiting for it also waits for the bill to load.
        waitUntil("the bill screen") { pay.actualReceiptEt.text.toString() == "117.00" }
        // 200 received against 117.00 leaves 83.00 change, which the slip must show.
        pay.actualReceiptEt.setText("200")
        tap(pay.confirmCheckoutTv)
        // The second push is sent only after the backend marks the order paid, so the printed bill
        // carries the payment.
        waitUntil("the payment") { backend.state().orders().first { it["id"].asLong == 600001L }["payStatus"].asInt == 1 }
        POSPrinter.clearPrinted()
        push(PrinterEndpoints.printJobPush(backend.state(), "order_print", 3, 600001, 900001, true))
        waitUntil("the paid bill") { POSPrinter.printedText().contains("[CUT HALF]") }
        // Column padding varies, so each line is trimmed and runs of spaces are collapsed to one
        // before exact matching.
        val slip = POSPrinter.printedLines().map { it.trim().replace(Regex(" +"), " ") }
        for (line in listOf("下单人：陈店长", "服务费 HKD 10.00", "茶位费 HKD 7.00", "总计 HKD 117.00", "实收 HKD 200.00", "找零 HKD 83.00", "支付方式 现金")) {
            assertTrue(slip.joinToString("\n"), slip.contains(line))
        }
    }

    /**
     * Builds the extras object of a local print push, with order type 0 and the job data as a JSON
     * string. push then wraps it once more.
     */
    private fun pushOf(tag: String, scope: String, data: JsonObject) = JsonObject().apply {
        addProperty("ordBusNewOrder", tag)
        addProperty("orderType", 0)
        addProperty("scope", scope)
        addProperty("data", data.toString())
    }

    @Test
    fun builtInPrinterPrintsThePushedCashierTicketOfThisDeviceOnly() {
        logInTo(MainActivity::class.java)
        // The serial is what the ticket's sn is compared with; only the matching ticket may print.
        ShadowBuild.setSerial("SN900001")
        // Clears the built-in printer's record so the empty check below means nothing printed.
        val printer = InnerPrinterManager.getInstance().printerService.apply { clearPrinted() }
        val ticket = PrinterEndpoints.printData(backend.state(), 1001, 1, 900001)

        // A ticket for another device's printer is not printed here.
        push(pushOf("local_print", "local_print_for_cashier_ticket", ticket.deepCopy().apply { addProperty("sn", "SN-OTHER") }))
        assertEquals("", printer.printedText)

        // The earlier push sent a deepCopy, so ticket itself is untouched; it is now sent tagged
        // with this device's serial.
        push(pushOf("local_print", "local_print_for_cashier_ticket", ticket.apply { addProperty("sn", "SN900001") }))
        val printed = printer.printedText
        for (goods in listOf("宫保鸡丁", "水煮牛肉", "柠檬茶", "可乐")) assertTrue(printed, printed.contains(goods))
        assertTrue(printed, printed.contains("台号：大厅-A3-3"))
        assertTrue(printed, printed.contains("订单编号：NO900001"))
    }

    /** The order detail the server sends in a local print push for the device [sn]. */
    private fun orderDetail(id: Long, sn: String) = com.google.gson.JsonParser.parseString(
        java.net.URL("${backend.url()}orders/v2/orders/orderDetail/$id").openConnection()
            .apply { setRequestProperty("token", UserDataManager.token) }.getInputStream().reader().readText()
    ).asJsonObject["result"].asJsonObject.apply { addProperty("sn", sn) }

    /**
     * Reads the order's print flag from the backend state; a missing flag counts as 0.
     */
    private fun isPrint(id: Long) = backend.state().orders().first { it["id"].asLong == id }["isPrint"]?.asInt ?: 0

    @Test
    fun pushedLocalPrintsTellTheServerWhetherTheyPrinted() {
        logInTo(MainActivity::class.java)
        ShadowBuild.setSerial("SN900001")
        val printer = InnerPrinterManager.getInstance().printerService.apply { clearPrinted() }

        // The pre-bill is already in the printer record when delivery returns, but the report to
        // the backend is waited for.
        push(pushOf("local_print", "local_print_for_pre_bill", orderDetail(900001, "SN900001")))
        assertTrue(printer.printedText, printer.printedText.contains("宫保鸡丁"))
        waitUntil("the order marked printed") { isPrint(900001) == 1 }

        // The printer service is lost: the sticker fails and the order is marked not printed.
        InnerPrinterManager.getInstance().setServiceLost(true)
        push(pushOf("local_print", "local_print_for_order_sticker", orderDetail(900001, "SN900001")))
        // The flag was 1 before, so this wait passes only once the failed print has been reported.
        waitUntil("the order marked not printed") { isPrint(900001) == 0 }
    }

    @Test
    fun serverEnablesAndDisconnectsThisHostsNetworkPrinter() {
        logInTo(MainActivity::class.java)
        // Written to the backend state before the printer pushes arrive.
        PrinterEndpoints.setHostDevice(backend.state(), 900001, getAndroidId(app)!!)
        // The user id goes into each printer push.
        val userId = UserDataManager.userInfo!!.id
        // Re-read from the backend state on each call, so the waits see what the app reports.
        fun printer() = backend.state().data().getAsJsonArray("printers").map { it.asJsonObject }.first { it["id"].asLong == 900005L }
        // The printer starts disabled, so the wait below shows the push changed it.
        assertEquals(0, printer()["enableStatus"].asInt)

        push(PrinterEndpoints.printerPush(backend.state(), "printer_enable", 900005, 1, userId))
        waitUntil("the link report") { printer()["enableStatus"].asInt == 1 }
        // The link report also sets the printer's print state to 1.
        assertEquals(1, printer()["printState"].asInt)

        assertEquals("192.168.1.55", (netConnect as net.posprinter.PrinterConnection).address)

        push(PrinterEndpoints.printerPush(backend.state(), "printer_disconnect", 900005, 1, userId))
        // Checked right after the push with no wait, so the disconnect has taken effect by the
        // time delivery returns.
        assertFalse(netConnect!!.isConnect)
    }
}
