/*
 * Drives the dine-in order screen end to end under Robolectric, against the test backend that
 * AppTest provides. Each test logs in, taps table A1 (seat id 111) on the store map through
 * openTable, then works the goods list, cart, dialogs and follow-on screens, and checks both what
 * is shown and what the backend stored. The helpers reach into the screen's fragments for their
 * view bindings. Most steps poll with waitUntil, because requests and list layouts finish
 * asynchronously. Orders a test creates are told apart from the seed's own A1 orders by the ids in
 * seeded, which openTable reads before anything is placed. settle drains outstanding requests
 * after every test.
 */
package com.belvazo.merchant.machine

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityPlaceOrderBinding
import com.belnevan.ihk.ihkbusiness.machine.databinding.AppFragmentStoreFrontBinding
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.DinerPlaceOrderActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.MainActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.fragment.ChildGoodsListFragment
import com.belnevan.ihk.ihkbusiness.machine.ui.fragment.DineShoppingCartFragment
import com.belnevan.ihk.ihkbusiness.machine.ui.fragment.GoodsListFragment
import com.belnevan.ihk.ihkbusiness.machine.ui.fragment.StoreFrontFragment
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.robolectric.Shadows.shadowOf
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.ChangeTableSeatActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.BillActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.HistoryOrderActivity
import android.widget.EditText
import org.robolectric.shadows.ShadowDialog
import com.belnevan.ihk.ihkbusiness.machine.common.R as CommonR
import org.junit.Test
import com.sunmi.peripheral.printer.InnerPrinterManager
import com.belnevan.ihk.ihkbusiness.machine.ui.fragment.MemberSearchFragment
import com.belnevan.ihk.ihkbusiness.machine.databinding.OrderFragmentMemberSearchBinding
import com.belnevan.ihk.ihkbusiness.machine.ui.fragment.OrderDetailFragment
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Config

/** Dine-in ordering on DinerPlaceOrderActivity, reached from a table on the map. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w1024dp-h640dp-land-mdpi")
class DineInOrderTest : AppTest() {
    /**
     * These three are set by openTable, so every test must call it before touching screen, page or
     * map.
     */
    private lateinit var screen: DinerPlaceOrderActivity
    private lateinit var page: ActivityPlaceOrderBinding
    private lateinit var map: AppFragmentStoreFrontBinding

    /**
     * The row of [list] that shows [text], once the list has laid out the rows it was told of (a
     * row not laid out yet has no position, and a tap on it is dropped).
     */
    private fun row(list: RecyclerView, text: String): View {
        // Running the main looper for 100 ms first gives the list a layout pass, so rows it was
        // just told of become children.
        idleFor(100)
        // Only laid-out children are searched, so a row scrolled out of view is not found and
        // first throws NoSuchElementException. The first child whose visible texts include text as
        // a whole entry wins.
        return (0 until list.childCount).map { list.getChildAt(it) }.first { visibleTexts(it).contains(text) }
    }

    /** Logs in, taps the table on the map and starts the order screen the tap opens. */
    private fun openTable(name: String) {
        // Reading seeded here records the seed's order ids before the test can place one. Without
        // this read, the lazy set would first be built after a submit, would hold the test's own
        // order too, and placed() would return null.
        seeded.size
        val main = logInTo(MainActivity::class.java)
        // viewBinding needs the fragment's view, so the wait is for a StoreFrontFragment whose
        // view already exists, not just one that has been added.
        waitUntil("the map") { main.supportFragmentManager.fragments.any { it is StoreFrontFragment && it.view != null } }
        map = (main.supportFragmentManager.fragments.first { it is StoreFrontFragment } as StoreFrontFragment).viewBinding()
        waitUntil("the tables") { visibleTexts(map.tableSeatRv).contains(name) }
        // The tap on the map row is what makes the app ask for the order screen, which is then
        // started here from the intent nextScreen(main) returns.
        tap(row(map.tableSeatRv, name))
        // The order screen sets up its goods list while its first requests are under way, as on a device.
        backend.latency(300)
        screen = startScreen(DinerPlaceOrderActivity::class.java, nextScreen(main)).get()
        page = screen.viewBinding()
        waitUntil("the table") { page.tableSeatNameTv.text.toString() == name }
        // Latency goes back to zero once the table name shows, so the rest of the test runs
        // without the delay.
        backend.latency(0)
    }

    /** The A1 order this test placed (the seed holds paid A1 orders of its own). */
    private fun placed() = backend.state().orders().firstOrNull { it["seatId"].asLong == 111L && it["id"].asLong !in seeded }
    /**
     * Built once, on first read, from the backend's orders as they stand at that moment; openTable
     * forces that read early.
     */
    private val seeded by lazy { backend.state().orders().map { it["id"].asLong }.toSet() }

    /**
     * The store's futurePay set off (the seed's store has it on), as its settings switch does: a
     * submitted order then stays open on the cart for more dishes, returns, the diner count, a move
     * and a cancel, where a futurePay order shows its bill, cancel and move buttons.
     */
    private fun futurePayOff() = backend.state().putBusinessValue(1001, "futurePay", 0)

    /** The goods list's own pages: the goods and the combo page. */
    private fun pages() = screen.supportFragmentManager.fragments.filterIsInstance<GoodsListFragment>().first().childFragmentManager.fragments
    private fun goods() = pages().filterIsInstance<ChildGoodsListFragment>().first().viewBinding().goodsListRv
    /**
     * The category list beside the goods; tapping a category row switches the goods list to that
     * category's goods.
     */
    private fun types() = screen.supportFragmentManager.fragments.filterIsInstance<GoodsListFragment>().first().viewBinding().goodsTypeRv
    private fun cart() = screen.supportFragmentManager.fragments.filterIsInstance<DineShoppingCartFragment>().first().viewBinding()
    private fun cartTexts() = visibleTexts(page.shoppingCart.shoppingCartRv)

    /** The stand-in's cart of the seat number shown. */
    private fun serverCartOrNull(): JsonObject? = backend.state().stored("carts").getAsJsonObject("0/" + screen.viewModel().dinerCacheKey())
    /**
     * The !! turns a missing cart into a NullPointerException, so this is only called after a line
     * is known to be stored.
     */
    private fun serverCart(): JsonObject = serverCartOrNull()!!

    /**
     * The order screen's requests still under way are let finish, so that none reaches the next
     * test's fresh stand-in with this test's login (which would log that test out).
     */
    @After
    fun settle() {
        // Latency is reset first so the requests still queued are answered at once.
        backend.latency(0)
        // seen starts at -1, so the loop runs at least once; it then ends when the received count
        // is unchanged across a 300 ms round, or after five seconds.
        var seen = -1
        val end = System.currentTimeMillis() + 5000
        while (backend.received().size != seen && System.currentTimeMillis() < end) {
            seen = backend.received().size
            // The sleep gives requests served off the main thread time to answer; idleFor then
            // runs their callbacks, which may send follow-up requests counted next round.
            Thread.sleep(300)
            idleFor(300)
        }
    }

    @Test
    fun tableTapOpensTheOrderScreenWithANewSeatNumber() {
        openTable("A1")
        // A table with no open party gets seat number 1 as its only tab.
        waitUntil("the seat number") { visibleTexts(page.seatNoRv) == listOf("1") }
        // Both requests are made by the screen as it opens; 111 in the path is A1's seat id.
        assertTrue(backend.received().any { it.path() == "/account/acc/business/storeIsWork" })
        assertTrue(backend.received().any { it.path() == "/food/merchant/seat/detail/111" })
        assertTrue(screen.viewModel().dinerCacheKey().isNotEmpty())
    }

    @Test
    fun goodsTapsBuildTheCartOnTheServer() {
        openTable("A1")
        waitUntil("the goods") { visibleTexts(goods()).contains("宫保鸡丁") }
        // Each tap on a goods row adds one to the cart; the wait between taps lets the first line
        // arrive before the second tap.
        tap(row(goods(), "宫保鸡丁"))
        waitUntil("the first line") { cartTexts().contains("宫保鸡丁") }
        tap(row(goods(), "宫保鸡丁"))
        tap(row(types(), "主食"))
        waitUntil("the staples") { visibleTexts(goods()).contains("米饭") }
        tap(row(goods(), "米饭"))
        waitUntil("two lines") { cartTexts().contains("米饭") }
        snapshot(page.root, "order_cart")
        // Two taps merge into one line of count 2. The total of 78 is 2 × 38 for 宫保鸡丁 plus 2 for
        // 米饭.
        assertEquals(listOf("宫保鸡丁" to 2, "米饭" to 1), serverLines())
        assertEquals(78.0, serverCart()["totalAmount"].asDouble, 0.0)

        // The selected line loses one, another is deleted.
        tap(row(page.shoppingCart.shoppingCartRv, "宫保鸡丁"))
        // The minus acts on the line selected by the preceding tap.
        tap(page.shoppingCart.minusTv)
        waitUntil("one less") { serverLines() == listOf("宫保鸡丁" to 1, "米饭" to 1) }
        // The cart the screen reloads after the change replaces its rows: the next tap waits for it.
        waitUntil("one less shown") { cartTexts().take(3) == listOf("1", "宫保鸡丁", "38.00") }
        tap(row(page.shoppingCart.shoppingCartRv, "米饭"))
        tap(page.shoppingCart.deleteTv)
        waitUntil("the line deleted") { serverLines() == listOf("宫保鸡丁" to 1) }
        waitUntil("the cart shown") { cartTexts() == listOf("1", "宫保鸡丁", "38.00") }
    }

    /**
     * Reads the backend cart as (name, count) pairs in stored order. A missing cart gives an empty
     * list, so waits can poll before the first line exists.
     */
    private fun serverLines() = (serverCartOrNull()?.getAsJsonArray("goodsList") ?: com.google.gson.JsonArray()).map { it.asJsonObject["goodsName"].asString to it.asJsonObject["count"].asInt }

    /** Taps goods of the first category until the cart shows it. */
    private fun order(name: String) {
        waitUntil("the goods") { visibleTexts(goods()).contains(name) }
        // The screen rebinds the goods after a submit: a row replaced meanwhile can't be tapped, its successor can.
        waitUntil("$name tapped") { runCatching { tap(row(goods(), name)) }.isSuccess }
        waitUntil("$name in the cart") { cartTexts().contains(name) }
    }

    @Test
    fun confirmPlacesTheOrderTheTableTurnsToDiningAndDishesCanBeAdded() {
        futurePayOff()
        openTable("A1")
        order("宫保鸡丁")
        // The remark is typed before confirming, and it reaches the placed order's remark field.
        cart().remarkTv.setText("少辣")
        tap(cart().confirmOrderTv)
        waitUntil("the order") { placed() != null }
        val placed = placed()!!
        assertEquals(38.0, placed["totalAmount"].asDouble, 0.0)
        assertEquals("少辣", placed["remark"].asString)
        // The map's A1 row shows the order's amount once the table is dining; map keeps the
        // binding captured in openTable.
        waitUntil("the map shows the table dining") { visibleTexts(row(map.tableSeatRv, "A1")).contains("HKD38.00") }

        // Dishes added to the submitted order come as a second part of it.
        waitUntil("the order on screen") { screen.viewModel().obtainOrder() != null }
        // The order on screen must be loaded first; otherwise the dish would land in a fresh cart
        // rather than in an addition to the submitted order.
        order("鱼香肉丝")
        // A submitted order takes more dishes through its "confirm the addition" button.
        waitUntil("the add button") { cart().addGoodsTv.isShown }
        tap(cart().addGoodsTv)
        // details gains a second entry, one for the first submit and one for the addition.
        waitUntil("the dishes added") { placed()!!["details"].asJsonArray.size() == 2 }
        // 38 for 宫保鸡丁 plus 32 for 鱼香肉丝 gives 70.
        assertEquals(70.0, placed()!!["totalAmount"].asDouble, 0.0)
        // Added with no remark of their own, they leave the order's remark as it was.
        assertEquals("少辣", placed()!!["remark"].asString)
        // After the addition, no stored cart key ends with this seat number's key, whatever prefix
        // it has.
        assertTrue(backend.state().stored("carts").keySet().none { it.endsWith(screen.viewModel().dinerCacheKey()) })
    }

    /**
     * Takes the most recent dialog that is still showing and contains the view id, so dismissed
     * dialogs and dialogs of another layout are skipped.
     */
    private fun shownDialog(viewId: Int) = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(viewId) != null }
    private fun dinerDialog() = shownDialog(CommonR.id.dine_edit)

    /** The shown diner-count dialog: enters [count] and confirms. */
    private fun enterDinerCount(count: String) {
        // Every caller reaches this while the dialog is opening, so the wait comes before the
        // lookup.
        waitUntil("the diner-count dialog") { dinerDialog() != null }
        val dialog = dinerDialog()!!
        snapshot(dialog.findViewById(CommonR.id.dine_edit), "diner_count_dialog")
        dialog.findViewById<EditText>(CommonR.id.dine_edit).setText(count)
        tap(dialog.findViewById(CommonR.id.confirm_tv))
    }

    @Test
    fun dinerCountIsAskedForANewSeatNumberAndEditedOnTheOrder() {
        futurePayOff()
        openTable("A1")
        // The key is captured before the count is entered; the backend's seatNos object is keyed
        // by it.
        val key = screen.viewModel().dinerCacheKey()
        enterDinerCount("3")
        waitUntil("the count kept") { backend.state().stored("seatNos").getAsJsonObject(key)["personCount"].asInt == 3 }
        // The label is compared exactly, including its spacing.
        waitUntil("the count shown") { cart().diningTv.text.toString() == "3人    修改" }
        // Asked again, the dialog holds the count, and cancelling keeps it.
        tap(cart().diningTv)
        waitUntil("the diner-count dialog") { dinerDialog() != null }
        assertEquals("3", dinerDialog()!!.findViewById<EditText>(CommonR.id.dine_edit).text.toString())
        tap(dinerDialog()!!.findViewById(CommonR.id.cancel_tv))
        // The assertion runs straight after the cancel tap, so the label must not change on cancel
        // at all.
        assertEquals("3人    修改", cart().diningTv.text.toString())

        order("宫保鸡丁")
        tap(cart().confirmOrderTv)
        // The stand-in's push about the new order arrives while the screen waits to load it.
        waitUntil("the order placed") { placed() != null }
        deliverPushes(screen)
        waitUntil("the order on screen") { screen.viewModel().obtainOrder() != null }
        // The count entered before the submit was carried into the placed order.
        assertEquals(3, placed()!!["personCount"].asInt)
        waitUntil("the order's count") { cart().dineCountTv.text.toString() == "就餐人数：3" }
        snapshot(page.root, "order_placed")
        // On a placed order the count is edited from dineCountTv, not from diningTv.
        tap(cart().dineCountTv)
        enterDinerCount("5")
        waitUntil("the order's count changed") { placed()!!["personCount"].asInt == 5 }
        waitUntil("the new count shown") { cart().dineCountTv.text.toString() == "就餐人数：5" }
    }

    @Test
    fun splittingTheTableAddsASeatNumberWithItsOwnCartAndTabsSwitch() {
        openTable("A1")
        enterDinerCount("2")
        val first = screen.viewModel().dinerCacheKey()
        waitUntil("the count kept") { backend.state().stored("seatNos").getAsJsonObject(first)["personCount"].asInt == 2 }
        // The split adds a second seat number tab to the same table, and the dialog then asks the
        // new party's count.
        tap(page.demolitionTv)
        waitUntil("the second party") { visibleTexts(page.seatNoRv) == listOf("1", "2") }
        enterDinerCount("2")
        val second = screen.viewModel().dinerCacheKey()
        // Each party gets its own cache key, and so its own backend cart.
        assertTrue(second != first)
        order("宫保鸡丁")
        // The dish went only to the second party's cart, which is the current one after the split.
        assertEquals(listOf("宫保鸡丁" to 1), serverLines())

        tap(row(page.seatNoRv, "1"))
        // Switching tabs changes the current cache key, and the cart shown follows it.
        waitUntil("the first party's empty cart") { screen.viewModel().dinerCacheKey() == first && cartTexts().isEmpty() }
        tap(row(page.seatNoRv, "2"))
        waitUntil("the second party's cart") { screen.viewModel().dinerCacheKey() == second && cartTexts().contains("宫保鸡丁") }
    }

    @Test
    fun cancellingTheSubmittedOrderAsksAndFreesTheTable() {
        futurePayOff()
        openTable("A1")
        order("宫保鸡丁")
        tap(cart().confirmOrderTv)
        waitUntil("the order on screen") { screen.viewModel().obtainOrder() != null }
        waitUntil("the map shows the table dining") { visibleTexts(row(map.tableSeatRv, "A1")).contains("HKD38.00") }

        // With futurePay off, a submitted order's cancel goes through cancelOrderTv, and the
        // question names the order as already placed.
        tap(cart().cancelOrderTv)
        waitUntil("the question") { shownDialog(CommonR.id.message_tv) != null }
        val ask = shownDialog(CommonR.id.message_tv)!!
        assertEquals("订单已下单，确认取消该订单吗？", ask.findViewById<android.widget.TextView>(CommonR.id.message_tv).text.toString())
        snapshot(ask.findViewById(CommonR.id.message_tv), "question_dialog")
        tap(ask.findViewById(CommonR.id.confirm_tv))
        // The wait treats status 2 as cancelled; the next assertion checks that the backend also
        // stamped a finish time.
        waitUntil("the order cancelled") { placed()!!["orderStatus"].asInt == 2 }
        assertTrue(!placed()!!["finishTime"].isJsonNull)
    }

    @Test
    fun cancellingAnOrderPaidMeanwhileShowsTheServersRefusalAndKeepsTheOrder() {
        // futurePay stays as seeded here, which is why the cancel is the turntable button below.
        openTable("A1")
        order("宫保鸡丁")
        tap(cart().confirmOrderTv)
        waitUntil("the order on screen") { screen.viewModel().obtainOrder() != null }
        // The party pays at another till meanwhile; this screen has not heard of it yet.
        val bills = com.belnevan.mercer.core.Peach.get(com.belnevan.mercer.core.net.BillApi::class.java)
        // due is 38, the single 宫保鸡丁's price, and it is passed twice in the DineBill arguments.
        val due = java.math.BigDecimal("38")
        val none = java.math.BigDecimal.ZERO
        kotlinx.coroutines.runBlocking {
            bills.confirmPayment(com.belnevan.ihk.common.model.order.DineBill(placed()!!["id"].asLong, 3, none, none, due, none, 0, due,
                none, none, none, none, none, 1, 0, 0, null, 0))
        }
        assertEquals(1, placed()!!["payStatus"].asInt)
        // A futurePay order's cancel is its turntable button.
        waitUntil("the cancel button") { cart().turntable.isShown && cart().turntable.text.toString() == "取消订单" }
        snapshot(page.root, "order_future_pay")
        tap(cart().turntable)
        waitUntil("the question") { shownDialog(CommonR.id.message_tv) != null }
        tap(shownDialog(CommonR.id.message_tv)!!.findViewById(CommonR.id.confirm_tv))
        // The backend refuses the cancel and its message shows as a toast.
        waitUntil("the refusal") { toastShown("订单已支付，请退款") }
        // The extra idle lets any follow-up run before checking that the screen stayed open and
        // the order status stayed 3.
        idleFor(500)
        assertEquals(false, screen.isFinishing)
        assertEquals(3, placed()!!["orderStatus"].asInt)
    }

    @Test
    fun cancelWithoutASubmittedOrderAsksAndClearsTheCart() {
        openTable("A1")
        enterDinerCount("2")
        order("宫保鸡丁")
        val key = screen.viewModel().dinerCacheKey()
        tap(cart().cancelOrderTv)
        waitUntil("the question") { shownDialog(CommonR.id.message_tv) != null }
        val ask = shownDialog(CommonR.id.message_tv)!!
        assertEquals("确认清空未提交的商品吗？", ask.findViewById<android.widget.TextView>(CommonR.id.message_tv).text.toString())
        tap(ask.findViewById(CommonR.id.confirm_tv))
        waitUntil("the seat number cleared") { !backend.state().stored("seatNos").has(key) }
        assertEquals(0, backend.state().stored("carts").getAsJsonObject("0/$key")?.getAsJsonArray("goodsList")?.size() ?: 0)
        waitUntil("the cart emptied") { cartTexts().isEmpty() }
        assertEquals(null, placed())
        // The table's new seat number is the one shown, and its diner count is asked.
        enterDinerCount("4")
        val next = screen.viewModel().dinerCacheKey()
        assertTrue(next != key)
        waitUntil("the new count kept") { backend.state().stored("seatNos").getAsJsonObject(next)?.get("personCount")?.asInt == 4 }
        waitUntil("the new count shown") { cart().diningTv.text.toString() == "4人    修改" }
    }

    @Test
    fun aDishSoldOutMeanwhileRefusesTheSubmitAndTheCartAndGoodsReload() {
        openTable("A1")
        order("宫保鸡丁")
        // Another terminal of the store marks the dish sold out meanwhile.
        val id = backend.state().data().getAsJsonArray("goodsTypes").flatMap { it.asJsonObject.getAsJsonArray("goodsList") }
            .map { it.asJsonObject }.first { it["goodsName"].asString == "宫保鸡丁" }["id"].asLong
        val sellOut = com.belnevan.mercer.core.Peach.get(com.belnevan.mercer.core.net.SellOutApis::class.java)
        kotlinx.coroutines.runBlocking { sellOut.changeGoodsStatus(1, listOf(id)) }
        // Requests counted before the submit are dropped below, so only requests caused by the
        // refused submit are checked.
        val before = backend.received().size
        tap(cart().confirmOrderTv)
        waitUntil("the message") { toastShown("宫保鸡丁已售罄") }
        // A GET under /food/shopping/ after the refusal shows the cart was fetched again.
        waitUntil("the cart reloaded") { backend.received().drop(before).any { it.method() == "GET" && it.path().startsWith("/food/shopping/") } }
        // The goods list reloads too and marks the dish with the sold-out label.
        waitUntil("the goods marked") { visibleTexts(row(goods(), "宫保鸡丁")).contains("已售罄") }
        assertEquals(null, placed())
    }

    @Test
    fun confirmWithAnEmptyCartShowsTheAppsHintAndPlacesNothing() {
        openTable("A1")
        waitUntil("the goods") { visibleTexts(goods()).contains("宫保鸡丁") }
        val before = backend.received().size
        tap(cart().confirmOrderTv)
        waitUntil("the hint") { toastShown(screen.getString(com.belnevan.ihk.resource.R.string.please_add_product)) }
        // Nothing is sent to the order endpoint: the empty cart is caught on the screen, whose
        // hint comes from the app's own string resource.
        assertTrue(backend.received().drop(before).none { it.method() == "PUT" && it.path() == "/food/dine-in/order" })
    }

    @Test
    fun movingTheOrderToAnotherTableTakesItThere() {
        futurePayOff()
        openTable("A1")
        order("宫保鸡丁")
        tap(cart().confirmOrderTv)
        waitUntil("the order placed") { backend.state().orders().any { it["seatId"].asLong == 111L } }
        deliverPushes(screen)
        waitUntil("the order on screen") { screen.viewModel().obtainOrder() != null }

        tap(cart().turntable)
        // The turntable starts ChangeTableSeatActivity for a result. Robolectric only records that
        // start, so the test launches the picker from the recorded intent and later feeds its
        // result back.
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(ChangeTableSeatActivity::class.java.name, pick.intent.component?.className)
        val tables = startScreen(ChangeTableSeatActivity::class.java, pick.intent).get()
        waitUntil("the other tables") { visibleTexts(tables.viewBinding().tableSeatRv).contains("A4") }
        // The picker lists other tables only, so the order's own table A1 is absent.
        assertTrue(!visibleTexts(tables.viewBinding().tableSeatRv).contains("A1"))
        snapshot(tables.viewBinding().root, "change_table")
        tap(row(tables.viewBinding().tableSeatRv, "A4"))
        waitUntil("the question") { shownDialog(CommonR.id.message_tv) != null }
        tap(shownDialog(CommonR.id.message_tv)!!.findViewById(CommonR.id.confirm_tv))
        // 114 is A4's seat id; the order's seat changes once the move is confirmed.
        waitUntil("the order moved") { backend.state().orders().any { it["seatId"].asLong == 114L } }
        waitUntil("the picker done") { tables.isFinishing }
        // Passes the picker's result code and intent back to the order screen, which then switches
        // to the new table.
        shadowOf(screen).receiveResult(pick.intent, shadowOf(tables).resultCode, shadowOf(tables).resultIntent)
        waitUntil("the order screen on the new table") { page.tableSeatNameTv.text.toString() == "A4" }
    }

    private fun spec() = screen.supportFragmentManager.fragments.filterIsInstance<com.belnevan.ihk.ihkbusiness.machine.ui.fragment.SpecificationFragment>().first().viewBinding()
    private fun combo() = pages().filterIsInstance<com.belnevan.ihk.ihkbusiness.machine.ui.fragment.ComboFragment>().first().viewBinding()

    @Test
    fun aSpecGoodsOpensItsSpecsAndAddsAtTheSpecsPrice() {
        openTable("A1")
        waitUntil("the goods") { visibleTexts(goods()).contains("水煮牛肉") }
        tap(row(goods(), "水煮牛肉"))
        waitUntil("the specs") { visibleTexts(spec().specificationRv).contains("大份") }
        snapshot(spec().root, "spec_page")
        // Choosing only 中辣 leaves the portion group empty, so the add below is refused.
        tap(row(spec().specificationRv, "中辣"))
        // Each group needs its pick: the code's own hint.
        tap(spec().addGoodsTv)
        // The hint toast is shown at once, without a request, so no wait comes before the check.
        assertEquals("份量至少选择1份", lastToast())
        tap(row(spec().specificationRv, "大份"))
        tap(spec().addGoodsTv)
        waitUntil("the line") { serverLines().isNotEmpty() }
        assertEquals(listOf("水煮牛肉" to 1), serverLines())
        // 68 is 水煮牛肉's 58 plus 10 for 大份.
        assertEquals(68.0, serverCart()["totalAmount"].asDouble, 0.0)
        // The fourth column lists the chosen specs, with each spec's surcharge in brackets.
        waitUntil("the line shown") { cartTexts() == listOf("1", "水煮牛肉", "68.00", "中辣，大份(+10.0)") }
    }

    @Test
    fun aComboAddsWithItsChosenItems() {
        openTable("A1")
        waitUntil("the goods") { visibleTexts(goods()).contains("宫保鸡丁") }
        tap(row(types(), "套餐"))
        waitUntil("the combos") { visibleTexts(goods()).contains("单人套餐") }
        tap(row(goods(), "单人套餐"))
        waitUntil("the combo's items") { visibleTexts(combo().goodsRv).contains("柠檬茶") }
        snapshot(combo().root, "combo_page")
        // One item is picked per combo group, in the order the backend then lists them.
        for (item in listOf("鱼香肉丝", "扬州炒饭", "柠檬茶")) tap(row(combo().goodsRv, item))
        tap(combo().addGoodsTv)
        waitUntil("the line") { serverLines().isNotEmpty() }
        val line = serverCart()["goodsList"].asJsonArray.single().asJsonObject
        assertEquals(listOf("鱼香肉丝", "扬州炒饭", "柠檬茶"), line["goodsList"].asJsonArray.map { it.asJsonObject["goodsName"].asString })
        // 45 plus the fried rice's 5 and the lemon tea's 3.
        assertEquals(53.0, serverCart()["totalAmount"].asDouble, 0.0)
        // The combo line is followed by one row of count and name per chosen item, with each
        // item's surcharge in brackets.
        waitUntil("the line shown") { cartTexts() == listOf("1", "单人套餐", "53.00", "1", "鱼香肉丝", "1", "扬州炒饭(+5.0)", "1", "柠檬茶(+3.0)") }
    }

    @Test
    fun returningADishOnTheSubmittedOrderAsksAndTakesItOff() {
        futurePayOff()
        openTable("A1")
        order("宫保鸡丁")
        tap(row(goods(), "宫保鸡丁"))
        waitUntil("two in the cart") { serverLines() == listOf("宫保鸡丁" to 2) }
        tap(cart().confirmOrderTv)
        // The screen loads the order a second after the submit and then rebuilds the cart from
        // it: a line tapped before that is replaced unselected.
        waitUntil("the cart rebuilt from the order") { screen.viewModel().shoppingCartGoods.any { it.ordGoodsId != null } }

        // The app asks on the screen on top.
        waitUntil("the order screen on top") { com.blankj.utilcode.util.ActivityUtils.getTopActivity() === screen }
        tap(row(page.shoppingCart.shoppingCartRv, "宫保鸡丁"))
        // On a submitted order the minus returns a dish, so it asks first instead of just lowering
        // the count.
        tap(page.shoppingCart.minusTv)
        waitUntil("the return question") { shownDialog(CommonR.id.message_tv) != null }
        val ask = shownDialog(CommonR.id.message_tv)!!
        assertEquals("确认退菜吗？", ask.findViewById<android.widget.TextView>(CommonR.id.message_tv).text.toString())
        tap(ask.findViewById(CommonR.id.confirm_tv))
        // Returning one of two dishes brings the total from 76 down to 38.
        waitUntil("one returned") { placed()!!["totalAmount"].asDouble == 38.0 }
        waitUntil("the order shown again") { screen.viewModel().obtainOrder()?.goodsList?.map { it.count } == listOf(1) }
    }

    /**
     * Places an order of 宫保鸡丁 and 柠檬茶 at A1 and pays it in cash from its bill, as a user does: the
     * store (futurePay) keeps the table until the order is finished, so it stays on the screen, paid.
     */
    private fun placeAndPay() {
        openTable("A1")
        order("宫保鸡丁")
        tap(row(types(), "饮品"))
        order("柠檬茶")
        // 38 for 宫保鸡丁 plus 12 for 柠檬茶 is 50, shown at the end of the confirm button.
        waitUntil("the cart's total") { cart().confirmOrderTv.text.endsWith("(HKD 50.00)") }
        tap(cart().confirmOrderTv)
        // The stand-in's push about the new order gives the screen the table's seat number with it.
        waitUntil("the order placed") { placed() != null }
        deliverPushes(screen)
        waitUntil("the order on screen") { screen.viewModel().obtainOrder() != null && cart().billTv.isShown }
        // The order keeps the store's futurePay setting, since this helper does not turn it off.
        assertEquals(1, placed()!!["futurePay"].asInt)
        // The printer record is cleared so later checks see only what prints from here on.
        InnerPrinterManager.getInstance().printerService.clearPrinted()
        tap(cart().billTv)
        val started = shadowOf(screen).nextStartedActivityForResult
        val bill = startScreen(BillActivity::class.java, started.intent).get()
        // The bill screen fills in the amount received with the order's total of 50.00.
        waitUntil("the bill") { bill.viewBinding().paymentLayout.actualReceiptEt.text.toString() == "50.00" }
        tap(bill.viewBinding().paymentLayout.confirmCheckoutTv)
        waitUntil("the payment") { placed()!!["payStatus"].asInt == 1 }
        // After payment the status is 3, not the 4 that finishing the order sets later.
        assertEquals(3, placed()!!["orderStatus"].asInt)
        waitUntil("the bill closed") { bill.isFinishing }
        // The bill screen's result is delivered by hand, as the order screen would receive it on a
        // device.
        shadowOf(screen).receiveResult(started.intent, shadowOf(bill).resultCode, shadowOf(bill).resultIntent)
    }

    @Test
    fun aPaidOrderPrintsItsReceiptAndIsFinishedFromItsScreen() {
        placeAndPay()
        val printer = InnerPrinterManager.getInstance().printerService
        // The receipt prints without any tap after payment, and the order is flagged as printed.
        waitUntil("the receipt") { printer.printedText.contains("结账单") && placed()!!["isPrint"].asInt == 1 }
        assertTrue(printer.printedText, printer.printedText.contains("宫保鸡丁") && printer.printedText.contains("50.00"))
        // A paid futurePay order turns its confirm button into the finish button.
        waitUntil("the finish button") { cart().confirmOrderTv.isShown && cart().confirmOrderTv.text.toString() == "订单完结" }
        snapshot(page.root, "order_paid")
        tap(cart().confirmOrderTv)
        waitUntil("the order finished") { placed()!!["orderStatus"].asInt == 4 }
        assertTrue(!placed()!!["finishTime"].isJsonNull)
        // Finishing the order also closes the screen.
        waitUntil("the screen closed") { screen.isFinishing }
    }

    @Test
    fun aPaidOrderIsRefundedFromItsScreenAndTheCashBoxOpens() {
        placeAndPay()
        waitUntil("the refund button") { cart().cancelOrderTv.isShown && cart().cancelOrderTv.text.toString() == "订单退款" }
        tap(cart().cancelOrderTv)
        // The refund dialog is the latest one opened, since the tap is its only trigger.
        val dialog = ShadowDialog.getLatestDialog()
        val content = dialog.findViewById<View>(com.belnevan.ihk.ihkbusiness.machine.R.id.pending_refund_amount_tv)
        assertTrue(visibleTexts(content.rootView).toString(), visibleTexts(content.rootView).any { it.contains("50.00") })
        snapshot(content, "order_refund_dialog")
        // Ticking the cash box option makes the refund record one cash box opening in the backend.
        tap(dialog.findViewById(com.belnevan.ihk.ihkbusiness.machine.R.id.cash_box_tv))
        tap(dialog.findViewById(com.belnevan.ihk.ihkbusiness.machine.R.id.confirm_tv))
        waitUntil("the refund") { placed()!!["orderStatus"].asInt == 6 }
        // compareTo ignores scale, so a stored 50.00 still equals 50.
        assertEquals(0, java.math.BigDecimal("50").compareTo(placed()!!["refund"].asBigDecimal))
        assertEquals(1, backend.state().data().getAsJsonArray("cashBoxOpenings").size())
        waitUntil("the refund toast") { toastShown("退款处理中") }
        // The finished-order screen tells the refund with its number.
        val refundNo = placed()!!["refundOrderNo"].asString
        // The history screen is opened for this order id, passed as a string, with order type 0.
        val history = startScreen(HistoryOrderActivity::class.java, android.content.Intent(screen, HistoryOrderActivity::class.java)
            .putExtra("order_id", placed()!!["id"].asString).putExtra("order_type", 0)).get()
        waitUntil("the refund on the timeline") { visibleTexts(history.window.decorView).any { it.contains("退款单号：$refundNo") } }
        assertTrue(refundNo, refundNo.isNotBlank())
        snapshot(history.window.decorView, "history_refunded")
    }

    @Test
    fun thePaidOrdersDetailPanelShowsItsAmounts() {
        placeAndPay()
        // Once paid, the screen's pager moves to the detail page at index 2.
        waitUntil("the detail page") { page.viewPager.currentItem == 2 }
        val detail = screen.supportFragmentManager.fragments.filterIsInstance<OrderDetailFragment>().first().viewBinding()
        waitUntil("the order's detail") { detail.layoutOrderMessage.orderIdTv.text.contains("NO" + placed()!!["id"].asLong) }
        assertEquals("HKD 50.00", detail.layoutMerchantCharges.totalAmountTv.text.toString())
        assertEquals("HKD 50.00", detail.layoutMerchantCharges.subtotalTv.text.toString())
        // With no rounding off, the wipe-zero line shows minus zero.
        assertEquals("-HKD 0.00", detail.layoutMerchantCharges.wipeZeroTv.text.toString())
        assertTrue(detail.layoutOrderMessage.orderPayPersonTv.text.contains("陈店长"))
        snapshot(page.root, "order_paid_detail")
    }

    @Test
    fun thePaidOrdersPrintButtonPrintsTheCheckoutSlip() {
        placeAndPay()
        waitUntil("the print button") { cart().printPaper.text.toString() == "打印结账单" }
        // The record is cleared after the automatic receipt, so the wait sees only what the button
        // prints.
        val printer = InnerPrinterManager.getInstance().printerService.apply { clearPrinted() }
        tap(cart().printPaper)
        waitUntil("the slip") { printer.printedText.contains("结账单") }
        assertTrue(printer.printedText, printer.printedText.contains("NO" + placed()!!["id"].asLong) && printer.printedText.contains("柠檬茶"))
    }

    @Test
    fun theServingTicketPrintsOnTheBuiltInPrinterOrIsAskedOfTheServer() {
        futurePayOff()
        // The record is cleared before the table opens, so earlier tests' output cannot satisfy
        // the waits.
        val printer = InnerPrinterManager.getInstance().printerService.apply { clearPrinted() }
        openTable("A1")
        order("宫保鸡丁")
        tap(cart().confirmOrderTv)
        // The submitted order's ticket prints by itself; the button prints it again.
        waitUntil("the ticket") { printer.printedText.contains("宫保鸡丁") }
        // 宫保鸡丁 has a member price, but the order has no member: no member note.
        assertTrue(printer.printedText, !printer.printedText.contains("会员商品"))
        waitUntil("the print button") { cart().printPaper.text.toString() == "打印上菜单" }
        // Clearing between prints makes the next wait depend on the button's reprint, not on the
        // first ticket.
        printer.clearPrinted()
        tap(cart().printPaper)
        waitUntil("the ticket again") { printer.printedText.contains("宫保鸡丁") }

        // A printer in trouble: the server is asked to print it on the store's printers.
        printer.setState(3)
        try {
            tap(cart().printPaper)
            waitUntil("the print request") {
                backend.state().data().getAsJsonArray("ticketPrintRequests").map { it.asJsonObject }
                    .any { it["ticket"]?.asString == "serving" && it["orderId"].asLong == placed()!!["id"].asLong }
            }
        } finally {
            // The printer service comes from a shared instance, so its state is restored to 1 even
            // when the wait fails.
            printer.setState(1)
        }
    }

    /** Opens the member search from the cart's member button. */
    private fun memberSearch(): OrderFragmentMemberSearchBinding {
        tap(cart().memberNoTv)
        // single fails if the tap opened no search panel, or more than one.
        return screen.supportFragmentManager.fragments.filterIsInstance<MemberSearchFragment>().single().viewBinding()
    }

    @Test
    fun aMemberGivesTheCartMemberPricesUntilRemoved() {
        openTable("A1")
        order("宫保鸡丁")
        val search = memberSearch()
        snapshot(search.root, "member_search_empty")
        // Using a member before one is found shows the app's hint.
        tap(search.useMemberTv)
        // Using a member before any is found is refused at once, with a toast.
        assertTrue(toastShown("请选择会员"))
        search.searchEt.setText("M0001")
        tap(search.searchBtn)
        waitUntil("the member found") { visibleTexts(search.memberRv).contains("张三") }
        snapshot(search.root, "member_search")
        tap(search.useMemberTv)
        // With the member applied, the backend prices 宫保鸡丁 at 35 instead of 38.
        waitUntil("the member price") { serverCart()["totalAmount"].asDouble == 35.0 }
        waitUntil("the member shown") { cart().memberNoTv.text.contains("M0001") && cartTexts().contains("35.00") }

        // Removing the member brings back the regular price and clears the member number label.
        tap(cart().removeMemberIv)
        waitUntil("the price again") { serverCart()["totalAmount"].asDouble == 38.0 && cartTexts().contains("38.00") }
        assertEquals("", cart().memberNoTv.text.toString())
    }

    @Test
    fun anUnknownMemberNumberShowsTheServersMessageAndKeepsThePrices() {
        openTable("A1")
        order("宫保鸡丁")
        val search = memberSearch()
        search.searchEt.setText("M9999")
        tap(search.searchBtn)
        // The backend's message for an unknown number is shown as a toast.
        waitUntil("the message") { toastShown("会员 M9999不存在") }
        assertEquals(38.0, serverCart()["totalAmount"].asDouble, 0.0)
        // No member is attached to the cart, so the total stays at the regular 38.
        assertTrue(serverCart()["memberUserId"].isJsonNull)
    }
}
