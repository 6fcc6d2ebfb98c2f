/*
 * Exercises self-pickup and delivery orders end to end under Robolectric. Orders are opened from
 * the table map's queues or from a push notification, then handled through the cart panel and its
 * dialogs. Each test checks the fake backend's order records, the built-in printer's recorded
 * lines and the next started screen. openQueued and newTakeAway bring a test to an order screen
 * and return it with the cart binding that cartOf finds, while order and status read stored
 * records by id. toToday must run before a screen opens when a seeded order has to appear in
 * today's bills, which billRow then reaches from the main screen through a status filter.
 */
package com.belvazo.merchant.machine

import android.view.View
import com.belnevan.ihk.ihkbusiness.machine.databinding.FragmentTakeAwayShoppingCartBinding
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.HistoryOrderActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.MainActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.UniteFragmentTwoActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.dialog.SearchOrderConditionDialog
import com.belnevan.ihk.ihkbusiness.machine.ui.fragment.CheckOrderFragment
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.TakeOutPlaceOrderActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.fragment.StoreFrontFragment
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.TakeAwayPlaceOrderActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.DinerPlaceOrderActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.light.LightPlaceOrderActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.fragment.TakeAwayShoppingCartFragment
import com.belnevan.ihk.ihkbusiness.machine.ui.fragment.TakeOutShoppingCartFragment
import com.sunmi.peripheral.printer.InnerPrinterManager
import com.belnevan.jpush.JPushReceiver
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.api.PushDelivery
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Take-away (self-pickup) and delivery orders, from the table map's queues. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w1024dp-h640dp-land-mdpi")
class TakeAwayTest : AppTest() {

    /**
     * Reads the current stored state on every call, so polling it inside waitUntil sees backend
     * updates; first throws if no order has the id.
     */
    private fun order(id: Long) = backend.state().orders().first { it.get("id").asLong == id }

    /**
     * Returns takeOutStatus as an int; tests compare it with the values their wait labels name.
     */
    private fun status(id: Long) = order(id).get("takeOutStatus").asInt

    /** Opens [mealNo] from the map's self-pickup (or delivery) queue; returns the screen and its cart panel. */
    private fun <T : android.app.Activity> openQueued(mealNo: String, screenClass: Class<T>): Pair<T, FragmentTakeAwayShoppingCartBinding> {
        val main = logInTo(MainActivity::class.java)
        waitUntil("the table map") { main.supportFragmentManager.fragments.any { it is StoreFrontFragment && it.view != null } }
        val map = (main.supportFragmentManager.fragments.first { it is StoreFrontFragment } as StoreFrontFragment).viewBinding()
        if (screenClass == TakeOutPlaceOrderActivity::class.java) tap(map.takeAwayOutTv)
        waitUntil("the queue") { visibleTexts(map.takeAwayRv).contains(mealNo) }
        tap(map.takeAwayRv.getChildAt(visibleTexts(map.takeAwayRv).indexOf(mealNo)))
        val screen = startScreen(screenClass, nextScreen(main)).get()
        val cart = cartOf(screen as androidx.fragment.app.FragmentActivity)
        // The screen's queue shows the opened order selected (white on red).
        val queue = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(com.belnevan.ihk.ihkbusiness.machine.R.id.seat_no_rv)
        val red = screen.getColor(com.belnevan.ihk.resource.R.color.ee1c22)
        // Exactly one row may have the red ColorDrawable background, and its only visible text
        // must be mealNo; a selection left on another row fails the condition.
        waitUntil("$mealNo selected") {
            (0 until queue.childCount).map { queue.getChildAt(it) }.filter { (it.background as? android.graphics.drawable.ColorDrawable)?.color == red }
                .map { visibleTexts(it) } == listOf(listOf(mealNo))
        }
        return screen to cart
    }

    /** The cart panel the user sees: the self-pickup or the delivery cart page. */
    private fun cartOf(screen: androidx.fragment.app.FragmentActivity): FragmentTakeAwayShoppingCartBinding {
        // Scans all fragments for the first one with a view whose type fits the screen: the
        // delivery cart on TakeOutPlaceOrderActivity, the self-pickup cart elsewhere. The var is
        // set inside the lambda, so the binding found when the wait passes is returned.
        var cart: FragmentTakeAwayShoppingCartBinding? = null
        waitUntil("the order's cart") {
            cart = screen.supportFragmentManager.fragments.firstNotNullOfOrNull {
                when {
                    it.view == null -> null
                    screen is TakeOutPlaceOrderActivity -> (it as? TakeOutShoppingCartFragment)?.viewBinding()
                    else -> (it as? TakeAwayShoppingCartFragment)?.viewBinding()
                }
            }
            cart != null
        }
        return cart!!
    }

    private fun openDelivery(mealNo: String) = openQueued(mealNo, TakeOutPlaceOrderActivity::class.java)

    /**
     * Serves the plain dialogs the order screens show, found through Robolectric's latest dialog
     * rather than a fragment manager. Each call waits until the newest dialog is showing, so calls
     * made after a dialog changes read that newer one.
     */
    private fun dialogButton(id: Int): View {
        waitUntil("the dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog().findViewById(id)
    }

    /**
     * Opens three notifications through the push library and checks the intent each one starts.
     * orderType 0 goes to the dine-in screen with the seat and operate -2. orderType 1 goes to the
     * self-pickup screen with the id as a string, and orderType 2 goes to the delivery screen with
     * order_type 2 and operate -1.
     */
    @Test
    fun anOpenedPushNotificationOpensItsOrderScreen() {
        logIn()
        val app = RuntimeEnvironment.getApplication()
        // Nests the extras JSON as a string under extras, runs the looper for 100 ms and takes the
        // next recorded start; Robolectric removes each intent it hands back, so every call sees
        // its own.
        fun open(extras: String): android.content.Intent {
            val message = NotificationMessage(1, "新订单", "", org.json.JSONObject().put("extras", extras).toString())
            PushDelivery.openNotification(app, JPushReceiver(), message)
            idleFor(100)
            return shadowOf(app).nextStartedActivity
        }
        var next = open("""{"ordBusNewOrder":"ordBusNewOrder","orderType":0,"seatId":112,"takeOutOrderId":90001}""")
        assertEquals(DinerPlaceOrderActivity::class.java.name, next.component?.className)
        assertEquals(112L, next.getLongExtra("key_table_seat_id", 0))
        assertEquals(-2, next.getIntExtra("key_order_operate", 0))
        next = open("""{"ordBusNewOrder":"ordBusNewOrder","orderType":1,"takeOutOrderId":700003}""")
        assertEquals(TakeAwayPlaceOrderActivity::class.java.name, next.component?.className)
        assertEquals("700003", next.getStringExtra("order_id"))

        next = open("""{"ordBusNewOrder":"ordBusNewOrder","orderType":2,"takeOutOrderId":700001}""")
        assertEquals(TakeOutPlaceOrderActivity::class.java.name, next.component?.className)
        assertEquals(2, next.getIntExtra("order_type", 0))
        assertEquals(-1, next.getIntExtra("key_order_operate", 0))
        // The screen it opens shows that order, waiting to be accepted.
        val cart = cartOf(startScreen(TakeOutPlaceOrderActivity::class.java, next).get())
        waitUntil("the order") { cart.confirmOrderTv.text.toString() == "确认接单" }
    }

    /**
     * Accepts W002 for merchant delivery, then takes it through meal-out and delivery; the
     * printer's record is cleared first so that only this test's lines are checked.
     */
    @Test
    fun aNewDeliveryOrderIsAcceptedForMerchantDeliveryAndDelivered() {
        val printer = InnerPrinterManager.getInstance().printerService.apply { clearPrinted() }
        val (screen, cart) = openDelivery("W002")
        waitUntil("the order") { cart.confirmOrderTv.text.toString() == "确认接单" }
        // The queue's "more" button shows until the screen finds that every order fits.
        waitUntil("the queue settled") { "更多" !in visibleTexts(screen.window.decorView) }
        snapshot(screen.window.decorView, "delivery")
        tap(cart.confirmOrderTv)
        snapshot(dialogButton(com.belnevan.ihk.ihkbusiness.machine.R.id.confirm_tv), "delivery_type")
        // Both delivery kinds are open in the store: the app asks which.
        tap(dialogButton(com.belnevan.ihk.ihkbusiness.machine.R.id.delivery_merchant_tv))
        // The confirm button is fetched again after the choice, from whichever dialog is now
        // latest.
        tap(dialogButton(com.belnevan.ihk.ihkbusiness.machine.R.id.confirm_tv))
        // The acceptance shows as status 8, with deliveryType 1 for the merchant choice.
        waitUntil("the acceptance") { status(700001) == 8 }
        assertEquals(1, order(700001).get("deliveryType").asInt)
        // The built-in printer prints the sticker and the order is marked printed; the server prints none.
        waitUntil("the sticker") { printer.printedLines.any { it.contains("扬州炒饭") } }
        waitUntil("the printed mark") { order(700001).get("isPrint")?.asInt == 1 }
        assertTrue(order(700001).get("printRequests") == null)
        waitUntil("the meal-out button") { cart.billTv.visibility == View.VISIBLE && cart.billTv.text.toString() == "出餐" }

        // The same billTv button moves the order on: the first tap to status 4, the second to 5
        // with a finish time, after which the screen closes.
        tap(cart.billTv)
        waitUntil("on the way") { status(700001) == 4 }
        waitUntil("the delivered button") { cart.billTv.text.toString() == "确认送达" }
        tap(cart.billTv)
        waitUntil("delivered") { status(700001) == 5 }
        assertTrue(!order(700001).get("finishTime").isJsonNull)
        waitUntil("the screen closes") { screen.isFinishing }
    }

    /**
     * For W003, refundTv offers the change to merchant delivery and printTv offers the refund.
     */
    @Test
    fun aDeliveryTheRiderCancelledTurnsIntoMerchantDelivery() {
        val (screen, cart) = openDelivery("W003")
        waitUntil("the change button") { cart.refundTv.text.toString() == string(com.belnevan.ihk.resource.R.string.order_change_merchant_delivery) }
        assertEquals("退款", cart.printTv.text.toString())
        tap(cart.refundTv)
        // Asked whether to print the sticker: yes.
        tap(dialogButton(com.belnevan.ihk.ihkbusiness.machine.R.id.confirm_tv))
        waitUntil("merchant delivery") { status(700002) == 8 }
        assertEquals(1, order(700002).get("deliveryType").asInt)
        assertEquals(1, order(700002).getAsJsonObject("deliveryInfo").get("changeToMerchantFlag").asInt)
        // Choosing to print in the dialog leaves a sticker print request on the order.
        assertEquals("[\"sticker\"]", order(700002).get("printRequests").toString())
        waitUntil("the meal-out button") { cart.billTv.text.toString() == "出餐" }
        assertEquals("已转商家配送，等待商家出餐", cart.orderStatusTv.text.toString())

        // Switched to W002, whose accept deadline has passed (the seed's order is of a past day): it
        // has no status line of its own, and W003's is not left on it.
        tap(screen.viewBinding().seatNoRv.getChildAt(visibleTexts(screen.viewBinding().seatNoRv).indexOf("W002")))
        // Switching rebinds the same cart panel in place; the accept button's text shows W002 has
        // loaded.
        waitUntil("W002") { cart.confirmOrderTv.text.toString() == "确认接单" }
        snapshot(screen.window.decorView, "delivery_deadline_passed")
        // An empty status line shows that W003's text was cleared rather than kept.
        assertEquals("", cart.orderStatusTv.text.toString())
    }

    /**
     * toToday runs before the screen opens so that the refunded order appears in today's bills for
     * billRow.
     */
    @Test
    fun aDeliveryTheRiderCancelledIsRefundedAndTheMainScreenComesBack() {
        toToday(700002)
        val (screen, cart) = openDelivery("W003")
        waitUntil("the refund button") { cart.printTv.text.toString() == "退款" }
        tap(cart.printTv)
        snapshot(dialogButton(com.belnevan.ihk.ihkbusiness.machine.R.id.confirm_tv).rootView, "delivery_refund_dialog")
        tap(dialogButton(com.belnevan.ihk.ihkbusiness.machine.R.id.confirm_tv))
        // The stored order gains a refund field once the backend handles the request.
        waitUntil("the refund") { order(700002).has("refund") }
        val next = nextScreen(screen)
        assertEquals(MainActivity::class.java.name, next.component?.className)
        // The main screen comes back with the refunded order's screen (still offering 退款) closed above it.
        assertEquals(android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK, screen.packageManager.getActivityInfo(next.component!!, 0).launchMode)
        // The bills' 已退款 (refunded) filter finds it, and its row opens the finished-order screen.
        val (bills, row) = billRow(next, "已退款", "NO700002")
        tap(row)
        val history = nextScreen(bills)
        assertEquals(HistoryOrderActivity::class.java.name, history.component?.className)
        val finished = startScreen(HistoryOrderActivity::class.java, history).get()
        waitUntil("the order") { finished.viewBinding().tvOrderNo.text.contains("NO700002") }
        snapshot(finished.window.decorView, "history_delivery_refunded")
    }

    @Test
    fun refusingANewDeliveryOrderRefundsIt() {
        val (screen, cart) = openDelivery("W002")
        waitUntil("the order") { cart.cancelOrderTv.text.toString() == "取消" }
        tap(cart.cancelOrderTv)
        tap(dialogButton(com.belnevan.ihk.ihkbusiness.machine.R.id.confirm_tv))
        waitUntil("the refusal") { order(700001).get("orderStatus").asInt == 2 }
        assertEquals(82.0, order(700001).get("refund").asDouble, 0.0)
        waitUntil("the screen closes") { screen.isFinishing }
    }

    /**
     * Opens unpaid 001 first, then switches the same screen to paid 003 through its own queue.
     */
    @Test
    fun aPaidSelfPickupOrderIsSwitchedToAndItsMealTaken() {
        toToday(700003)
        val (screen, cart) = openQueued("001", TakeAwayPlaceOrderActivity::class.java)
        waitUntil("the unpaid order") { cart.cancelOrderTv.text.toString() == "取消订单" }
        // Switch to the paid order in the screen's queue.
        tap(screen.viewBinding().seatNoRv.getChildAt(visibleTexts(screen.viewBinding().seatNoRv).indexOf("003")))
        waitUntil("the paid order") { cart.billTv.text.toString() == "确认取餐" }
        snapshot(screen.window.decorView, "take_away")
        tap(cart.billTv)
        waitUntil("the meal taken") { !order(700003).get("finishTime").isJsonNull }
        val next = nextScreen(screen)
        assertEquals(MainActivity::class.java.name, next.component?.className)
        // No refund is offered once the meal is taken: the bills' 已完成 (finished) filter finds the order.
        billRow(next, "已完成", "NO700003")
    }

    /** The seed's order [id], of a past day, moved to today so that today's bills list it. */
    private fun toToday(id: Long) {
        // Takes the number of days from the order's local date to today and backdates by its
        // negative: an order placed 3 days ago gives between = 3 and backdate(id, -3).
        val placed = java.time.Instant.ofEpochMilli(order(id)["orderTime"].asLong).atZone(java.time.ZoneId.systemDefault()).toLocalDate()
        backend.state().backdate(id, -java.time.temporal.ChronoUnit.DAYS.between(placed, java.time.LocalDate.now()).toInt())
    }

    /** From the main screen [next] starts, 账单 filtered by [status]: the bills screen and the row of [orderNo]. */
    private fun billRow(next: android.content.Intent, status: String, orderNo: String): Pair<UniteFragmentTwoActivity, View> {
        // Starts the intent as a real main screen, opens its first tab to reach the bills, then
        // filters by status through the search dialog and its popup.
        val main = startScreen(MainActivity::class.java, next).get()
        waitUntil("the tab row") { main.viewBinding().topBar.tabRv.childCount == 4 }
        tap(main.viewBinding().topBar.tabRv.getChildAt(0))
        val bills = startScreen(UniteFragmentTwoActivity::class.java, nextScreen(main)).get()
        val list = (bills.supportFragmentManager.fragments.first { it is CheckOrderFragment } as CheckOrderFragment).viewBinding()
        tap(list.tvSearch)
        // single() fails if the search dialog is absent or present twice.
        val search = bills.supportFragmentManager.fragments.filterIsInstance<SearchOrderConditionDialog>().single().viewBinding()
        tap(search.tvOrderStatus)
        tap(find(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, status))
        tap(search.tvConfirm)
        var row: View? = null
        waitUntil("the bill $orderNo") {
            // The filtered list, not the first load still on screen: its rows are replaced.
            val rows = (0 until list.rvList.childCount).map { list.rvList.getChildAt(it) }
            // Matches by substring, and the first matching row is the one returned.
            row = rows.firstOrNull { r -> visibleTexts(r).any { orderNo in it } }
            row != null && rows.all { r -> visibleTexts(r).any { status in it } }
        }
        return bills to row!!
    }

    /**
     * Cancels the unpaid pickup 001, whose record has id 90004; its orderStatus must become 2
     * before the screen closes.
     */
    @Test
    fun anUnpaidSelfPickupOrderIsCancelled() {
        val (screen, cart) = openQueued("001", TakeAwayPlaceOrderActivity::class.java)
        waitUntil("the unpaid order") { cart.cancelOrderTv.text.toString() == "取消订单" }
        tap(cart.cancelOrderTv)
        tap(dialogButton(com.belnevan.ihk.ihkbusiness.machine.R.id.confirm_tv))
        waitUntil("the cancel") { order(90004).get("orderStatus").asInt == 2 }
        waitUntil("the screen closes") { screen.isFinishing }
    }

    /**
     * The pickup run checks the meal number and both dishes, then finishes the screen so that the
     * delivery run starts from a cleared printer record.
     */
    @Test
    fun stickersPrintOnTheBuiltInPrinterAndTheDeliveryIsMarkedPrinted() {
        val printer = InnerPrinterManager.getInstance().printerService.apply { clearPrinted() }
        val (takeAway, pickupCart) = openQueued("003", TakeAwayPlaceOrderActivity::class.java)
        waitUntil("the print button") { pickupCart.refundTv.text.toString() == string(com.belnevan.ihk.resource.R.string.order_print_stickers_paper) }
        tap(pickupCart.refundTv)
        waitUntil("the pickup sticker") { printer.printedText.contains("003") }
        assertTrue(printer.printedLines.any { it.contains("扬州炒饭") } && printer.printedLines.any { it.contains("柠檬茶") })
        takeAway.finish()

        // A delivery the merchant took over without printing: its sticker button prints and marks it.
        printer.clearPrinted()
        val (_, cart) = openDelivery("W003")
        waitUntil("the change button") { cart.refundTv.text.toString() == string(com.belnevan.ihk.resource.R.string.order_change_merchant_delivery) }
        tap(cart.refundTv)
        // Declining the print prompt leaves the sticker to the button that follows.
        tap(dialogButton(com.belnevan.ihk.ihkbusiness.machine.R.id.cancel_tv))
        waitUntil("merchant delivery") { status(700002) == 8 }
        waitUntil("the sticker button") { cart.cancelOrderTv.text.toString() == string(com.belnevan.ihk.resource.R.string.order_print_stickers) }
        tap(cart.cancelOrderTv)
        waitUntil("the delivery sticker") { printer.printedLines.any { it.contains("鱼香肉丝") } }
        waitUntil("the printed mark") { order(700002).get("isPrint")?.asInt == 1 }
        assertTrue(order(700002).get("printRequests") == null)
    }

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /** Opens a new self-pickup order from the map's place-order button (of [main], else after a login). */
    private fun newTakeAway(main: MainActivity = logInTo(MainActivity::class.java)): Pair<TakeAwayPlaceOrderActivity, FragmentTakeAwayShoppingCartBinding> {
        waitUntil("the table map") { main.supportFragmentManager.fragments.any { it is StoreFrontFragment && it.view != null } }
        tap((main.supportFragmentManager.fragments.first { it is StoreFrontFragment } as StoreFrontFragment).viewBinding().placeOrderTv)
        val screen = startScreen(TakeAwayPlaceOrderActivity::class.java, nextScreen(main)).get()
        waitUntil("the new pickup number") { visibleTexts(screen.viewBinding().seatNoRv).contains("004") }
        return screen to cartOf(screen)
    }

    @Test
    fun aNewSelfPickupOrderIsSubmittedWithItsCustomerAndRemarkThenBilled() {
        val (screen, cart) = newTakeAway()
        val root = screen.window.decorView
        // The meal-time picker asks the store's hours first.
        val storeQueries = backend.received().count { it.path() == "/account/acc/business/storeIsWork" }
        tap(cart.diningTv)
        waitUntil("the time picker") { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }
        assertEquals(storeQueries + 1, backend.received().count { it.path() == "/account/acc/business/storeIsWork" })
        snapshot(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, "meal_time_picker")
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.dismiss()
        waitUntil("the goods") { visibleTexts(root).contains("宫保鸡丁") }
        // The goods list is bound again whenever the cart comes: tap the rows of the settled list.
        idleFor(1000)
        tap(find(root, "宫保鸡丁", row = true))
        waitUntil("the first goods") { visibleTexts(screen.viewBinding().shoppingCart.shoppingCartRv).contains("宫保鸡丁") }
        idleFor(1000)
        tap(find(root, "鱼香肉丝", row = true))
        waitUntil("the cart") { visibleTexts(screen.viewBinding().shoppingCart.shoppingCartRv).containsAll(listOf("宫保鸡丁", "鱼香肉丝")) }
        snapshot(root, "take_away_new")
        cart.customerInformationTv.setText("王先生")
        cart.remarkTv.setText("不要葱")
        tap(cart.confirmOrderTv)
        waitUntil("the order") { backend.state().orders().any { it.get("takeMealNo").asString == "004" } }
        val order = backend.state().orders().first { it.get("takeMealNo").asString == "004" }
        // Checks orderType, orderStatus and payStatus, in that order.
        assertEquals(listOf(1, 1, 0), listOf("orderType", "orderStatus", "payStatus").map { order.get(it).asInt })
        assertEquals(listOf("王先生", "不要葱"), listOf(order.get("customerName").asString, order.get("remark").asString))
        // Placed by the logged-in account, not the customer.
        assertEquals("陈店长", order.get("whoOrder").asString)
        assertEquals(70.0, order.get("totalAmount").asDouble, 0.0)
        // The screen shows the new order; its bill button opens the bill.
        waitUntil("the bill button") { cart.billTv.isShown && cart.billTv.text.endsWith("(HKD 70.00)") }
        tap(cart.billTv)
        val bill = nextScreen(screen)
        // The class name is compared as a string.
        assertEquals("com.belnevan.ihk.ihkbusiness.machine.ui.activity.BillActivity", bill.component?.className)
    }

    /**
     * Number 004 is reserved when the screen opens and given back when it is left with Back, even
     * with a dish in the cart. The next order reuses 004, and its cart is read again, now empty.
     */
    @Test
    fun anEmptyCartIsNotSubmittedAndBackGivesThePickupNumberBack() {
        val main = logInTo(MainActivity::class.java)
        val (screen, cart) = newTakeAway(main)
        // The backend keeps reserved pickup numbers per store id, here 1001.
        assertEquals("[\"004\"]", backend.state().stored("pickupNums").get("1001").toString())
        waitUntil("the checkout button") { cart.confirmOrderTv.isShown }
        tap(cart.confirmOrderTv)
        assertEquals(string(com.belnevan.ihk.resource.R.string.please_add_product), lastToast())
        // A dish left in the cart goes back with the number: the next take-away gets 004 again, empty.
        idleFor(1000)
        tap(find(screen.window.decorView, "宫保鸡丁", row = true))
        waitUntil("the dish") { visibleTexts(screen.viewBinding().shoppingCart.shoppingCartRv).contains("宫保鸡丁") }
        tap(screen.viewBinding().backTv)
        waitUntil("the number given back") { backend.state().stored("pickupNums").get("1001").asJsonArray.isEmpty }
        assertTrue(screen.isFinishing)
        // Back on the main screen, the place-order button opens the next take-away.
        val (again, _) = newTakeAway(main)
        // The count of 2 covers both visits' reads of the 004 cart.
        waitUntil("the number's cart read") { backend.received().count { it.path() == "/food/shopping/004/1" } == 2 }
        assertEquals(emptyList<String>(), visibleTexts(again.viewBinding().shoppingCart.shoppingCartRv))
    }

    /**
     * W004 is a paid delivery the merchant took over. Its detail offers the platform's customer
     * service as a QR code, which is decoded to check the link.
     */
    @Test
    fun aPaidDeliveryTheMerchantTookOverOffersThePlatformsCustomerService() {
        val (screen, _) = openDelivery("W004")
        var detail: com.belnevan.ihk.ihkbusiness.machine.databinding.FragmentOrderDetailBinding? = null
        waitUntil("the order detail") {
            detail = screen.supportFragmentManager.fragments.filterIsInstance<com.belnevan.ihk.ihkbusiness.machine.ui.fragment.OrderDetailFragment>()
                .firstOrNull { it.view != null }?.viewBinding()
            // Waits until the detail binds the expected order number, since the fragment can exist
            // before it has data.
            detail?.layoutTakeOutOrderMessage?.orderIdTv?.text.toString() == "订单号：#NO150001"
        }
        waitUntil("the queue settled") { "更多" !in visibleTexts(screen.window.decorView) }
        snapshot(screen.window.decorView, "delivery_detail")
        // The rider side failed and the merchant took the delivery over: the platform's service is offered.
        val message = detail!!.layoutTakeOutOrderMessage
        assertTrue(message.contactCustomerServiceTv.isShown && message.orderCancelTv.text.endsWith("取消订单"))
        tap(message.contactCustomerServiceTv)
        var dialog: com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.dialog.WechatQrcodeDialogFragment? = null
        waitUntil("the QR code") {
            dialog = screen.supportFragmentManager.findFragmentByTag("WechatQrcodeDialog") as? com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.dialog.WechatQrcodeDialogFragment
            dialog?.view != null
        }
        // Robolectric has no WeChat: the service link is shown as a QR code.
        val qr = dialog!!.viewBinding()
        assertEquals("联系客服", qr.tvTitle.text.toString())
        val bitmap = (qr.ivQrCode.drawable as android.graphics.drawable.BitmapDrawable).bitmap
        // Copies the bitmap's pixels row by row into an array of width times height for the
        // luminance source.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // ZXing binarises and decodes the image; decode throws when it finds no code, which fails
        // the test.
        val code = com.google.zxing.qrcode.QRCodeReader().decode(com.google.zxing.BinaryBitmap(com.google.zxing.common.HybridBinarizer(
            com.google.zxing.RGBLuminanceSource(bitmap.width, bitmap.height, pixels))))
        assertEquals("https://service.example/delivery", code.text)
    }
}
