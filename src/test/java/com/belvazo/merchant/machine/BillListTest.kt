/*
 * Drives the bill list of section 301 against the test backend. openBills logs in, taps the first
 * top-bar tab and starts the screen that the tab asks for, whose CheckOrderFragment lists today's
 * bills. Tests read each row as its visible texts, search through SearchOrderConditionDialog and
 * open orders from the list. Requests that reach the backend are checked by path and query, and
 * stored orders are checked after actions such as the invoice switch or a delivery-fee refund.
 * section is set by openBills or by the lite test, and must be set before list or rows is called.
 */
package com.belvazo.merchant.machine

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.HistoryOrderActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.MainActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.UniteFragmentTwoActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.light.LightPlaceOrderActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.dialog.SearchOrderConditionDialog
import com.belnevan.ihk.ihkbusiness.machine.ui.fragment.CheckOrderFragment
import com.sunmi.peripheral.printer.InnerPrinterManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The bill list (section 301), unpaid bills of the lite screen and a finished order. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w1024dp-h640dp-land-mdpi")
class BillListTest : AppTest() {
    private lateinit var section: UniteFragmentTwoActivity

    /**
     * The fragment is looked up on every call, and first throws until a CheckOrderFragment is
     * attached, so callers wait for the section to start before using it.
     */
    private fun list(): RecyclerView =
        (section.supportFragmentManager.fragments.first { it is CheckOrderFragment } as CheckOrderFragment).viewBinding().rvList

    /**
     * Gives one list of shown texts per laid-out row, in child order; rows of a RecyclerView that
     * are not laid out have no child view and are left out.
     */
    private fun rows() = (0 until list().childCount).map { visibleTexts(list().getChildAt(it)) }

    /**
     * The seed's bills of today are minutes old: run just after midnight, the oldest would be
     * yesterday's, so they all move forward into today, in their order.
     */
    private fun keepSeedBillsInToday() {
        val now = System.currentTimeMillis()
        val start = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
        // Only orders from the last three hours (3 × 3,600,000 ms) count as recent, so older seed
        // orders keep their dates.
        val recent = backend.state().orders().filter { it["orderTime"].asLong > now - 3 * 3_600_000L }
        val oldest = recent.minOf { it["orderTime"].asLong }
        // Example: run at 00:30 with the oldest recent bill at 23:10 yesterday, start minus oldest
        // is 50 minutes. Every recent bill then moves 50 minutes later, which puts the oldest
        // exactly at midnight, and the equal shift keeps their order.
        if (oldest < start) recent.forEach { backend.state().shift(it["id"].asLong, start - oldest) }
    }

    /** Logs in, taps the 账单 tab and waits for today's bills. */
    private fun openBills() {
        keepSeedBillsInToday()
        val main = logInTo(MainActivity::class.java)
        val tabs = main.viewBinding().topBar.tabRv
        // The tab row fills in after login, and a tap before its four children exist would hit no
        // tab.
        waitUntil("the tab row") { tabs.childCount == 4 }
        tap(tabs.getChildAt(0))
        // Robolectric only records the start, so the section is built here from the intent that
        // the main screen sent.
        section = startScreen(UniteFragmentTwoActivity::class.java, nextScreen(main)).get()
        waitUntil("the bills") { list().childCount > 0 }
    }

    @Test
    fun billsOfTodayListNewestFirstAndTheSearchFindsAnOrderNumber() {
        openBills()
        // Each row's order number is its first text containing "NO"; first throws on a row without
        // one.
        val numbers = rows().map { row -> row.first { it.contains("NO") } }
        assertEquals(6, numbers.size)
        // Newest first: the seed's NO600002 heads the six bills and NO600003 ends them.
        assertTrue(numbers.toString(), numbers[0].contains("NO600002") && numbers[5].contains("NO600003"))
        // Each bill with its status and pay way as stored: the paid NO600003 finished, in cash.
        assertTrue(rows()[5].toString(), rows()[5].containsAll(listOf("已完成", "现金")))

        tap((section.supportFragmentManager.fragments.first { it is CheckOrderFragment } as CheckOrderFragment).viewBinding().tvSearch)
        val dialog = section.supportFragmentManager.fragments.filterIsInstance<SearchOrderConditionDialog>().single()
        snapshot(dialog.requireView(), "bill_search")
        // The number is typed without its NO prefix; the request carries orderNo=600003 and the
        // list narrows to one row.
        dialog.viewBinding().etOrderNo.setText("600003")
        tap(dialog.viewBinding().tvConfirm)
        waitUntil("the search") { rows().size == 1 }
        assertTrue(backend.received().any { it.path() == "/orders/orders/orderList/posOrders" && it.query().contains("orderNo=600003") })

        // A finished order opens the finished-order screen.
        tap(list().getChildAt(0))
        val next = nextScreen(section)
        assertEquals(HistoryOrderActivity::class.java.name, next.component?.className)
        // The extra holds the bare id "600003", not the displayed NO600003.
        assertEquals("600003", next.getStringExtra("order_id"))
    }

    @Test
    fun theFilterOtherFindsTheOrdersPaidWithOther() {
        // A finished order of today paid with the checkout's 其他 (pay way 18).
        backend.state().putOrder(backend.state().orders().first { it["id"].asLong == 600003L }.apply {
            // The order taken from 600003 gets id 600099, number NO600099 and pay way 18 before it
            // is stored. It keeps 600003's other fields, so it is a finished order of today and
            // the only one with 其他.
            addProperty("id", 600099); addProperty("orderNo", "NO600099"); addProperty("payWay", 18)
        })
        openBills()
        tap((section.supportFragmentManager.fragments.first { it is CheckOrderFragment } as CheckOrderFragment).viewBinding().tvSearch)
        val dialog = section.supportFragmentManager.fragments.filterIsInstance<SearchOrderConditionDialog>().single()
        tap(dialog.viewBinding().tvPayWay)
        // The pay ways scroll in their popup.
        idleFor(200)
        // The pay ways open in a popup window rather than in the dialog's view, so their list is
        // taken from the latest popup that Robolectric recorded.
        val ways = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .findViewById<RecyclerView>(com.belnevan.ihk.ihkbusiness.machine.R.id.recycler_view_list)
        // find only reaches laid-out rows, so scrolling to position 6 lays out the 其他 row before
        // the search looks for it.
        ways.scrollToPosition(6)
        idleFor(200)
        tap(find(ways, "其他"))
        tap(dialog.viewBinding().tvConfirm)
        // The wait checks both the count and the number, so a single row of some other order does
        // not end it.
        waitUntil("the search") { rows().size == 1 && rows()[0].any { it.contains("NO600099") } }
        assertTrue(backend.received().any { it.path() == "/orders/orders/orderList/posOrders" && it.query().contains("payWay=18") })
    }

    @Test
    fun finishedOrderReprintsAndSwitchesTheInvoice() {
        openBills()
        // The row is picked by its text rather than by a fixed index, so the tap opens NO600003
        // wherever it lies in the list.
        tap(list().getChildAt(rows().indexOfFirst { row -> row.any { it.contains("NO600003") } }))
        val history = startScreen(HistoryOrderActivity::class.java, nextScreen(section)).get()
        val binding = history.viewBinding()
        // The screen counts as loaded only when the number shows and the goods list has more than
        // one child.
        waitUntil("the order") { binding.tvOrderNo.text.contains("NO600003") && binding.rvGoods.childCount > 1 }
        // The cola's spec shows under it.
        assertTrue(visibleTexts(binding.rvGoods).containsAll(listOf("鱼香肉丝", "可乐", "加冰")))
        snapshot(binding.root, "history_order")

        val printer = InnerPrinterManager.getInstance().printerService
        // The printer is cleared so that the wait below sees only this tap's receipt.
        printer.clearPrinted()
        tap(binding.tvPrint)
        waitUntil("the receipt") { printer.printedText.contains("结账单") }
        assertTrue(printer.printedText, printer.printedText.contains("鱼香肉丝"))

        tap(binding.invoiceSwitchCenter.findViewById(com.belnevan.ihk.ihkbusiness.machine.R.id.iv_invoice_switch))
        // The invoice switch is checked on the stored order: invoiceFlag becomes 1 only once the
        // app's request has reached the backend.
        waitUntil("the invoice flag") { backend.state().orders().first { it["id"].asLong == 600003L }["invoiceFlag"].asInt == 1 }
    }

    @Test
    fun liteFunctionPanelListsOnlyTheUnpaidBills() {
        // Logging in with 13900000000 opens the lite order screen, which is built here from the
        // intent that logIn returns.
        val lite = startScreen(LightPlaceOrderActivity::class.java, logIn(phone = "13900000000")).get()
        // The function panel opens from its expand button.
        tap(lite.viewBinding().expandLayout)
        // row = true climbs from the text up to the direct child of a RecyclerView, so the tap
        // lands on the whole panel entry.
        tap(find(lite.window.decorView, "查看结账单", row = true))
        val next = nextScreen(lite)
        // order_status 1 is the extra that the panel sends for its unpaid-bills list.
        assertEquals(1, next.getIntExtra("order_status", -1))
        section = startScreen(UniteFragmentTwoActivity::class.java, next).get()
        waitUntil("the unpaid bills") { list().childCount > 0 }
        snapshot(list(), "bill_unpaid")
        // One row per unpaid live order of the lite store (NO600005 and the seed's self-pickup orders), not the paid NO600006.
        val unpaid = backend.state().orders().filter { it["businessId"].asLong == 1002L && it["payStatus"].asInt == 0 && it["finishTime"].isJsonNull }
            .map { it["orderNo"].asString }
        // The expected rows come from the backend: store 1002, payStatus 0 and no finishTime. The
        // assert makes sure the seed still holds NO600005 and not NO600006 among them.
        assertTrue(unpaid.toString(), "NO600005" in unpaid && "NO600006" !in unpaid)
        // Each row must contain exactly one unpaid number, since single throws on none or several.
        // Sorting both lists compares them regardless of row order.
        assertEquals(unpaid.sorted(), rows().map { row -> unpaid.single { no -> row.any { it.contains(no) } } }.sorted())
        // The list request is made with pendingOrder=1.
        assertTrue(backend.received().any { it.path() == "/orders/orders/orderList/posOrders" && it.query().contains("pendingOrder=1") })
    }

    @Test
    fun aDeliveredOrdersDeliveryFeeIsRefundedFromTheFinishedOrderScreen() {
        openBills()
        tap((section.supportFragmentManager.fragments.first { it is CheckOrderFragment } as CheckOrderFragment).viewBinding().tvSearch)
        val dialog = section.supportFragmentManager.fragments.filterIsInstance<SearchOrderConditionDialog>().single()
        // NO150002 is searched by its bare number; it is a delivered order whose finished-order
        // screen offers the refund-delivery button.
        dialog.viewBinding().etOrderNo.setText("150002")
        tap(dialog.viewBinding().tvConfirm)
        waitUntil("the search") { rows().size == 1 }
        tap(list().getChildAt(0))
        val history = startScreen(HistoryOrderActivity::class.java, nextScreen(section)).get()
        val binding = history.viewBinding()
        waitUntil("the order") { binding.tvOrderNo.text.contains("NO150002") && binding.tvRefundDelivery.isShown }
        snapshot(binding.root, "history_take_out")
        tap(binding.tvRefundDelivery)
        // The confirmation is found by its tag "msg"; its texts must show the 8.00 fee before OK
        // is tapped.
        val ask = history.supportFragmentManager.findFragmentByTag("msg") as androidx.fragment.app.DialogFragment
        idleFor(100)
        assertTrue(visibleTexts(ask.requireView()).toString(), visibleTexts(ask.requireView()).any { it.contains("8.00") })
        tap(find(ask.requireView(), history.getString(com.belnevan.ihk.resource.R.string.ok)))
        // The refund shows up as refundFreightMoney on the stored order, and the screen then hides
        // its button.
        waitUntil("the fee refunded") { backend.state().orders().first { it["id"].asLong == 150002L }.has("refundFreightMoney") }
        waitUntil("the button gone") { !binding.tvRefundDelivery.isShown }
    }
}
