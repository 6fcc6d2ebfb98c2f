/*
 * Drives the lite counter screen end to end against the fake backend. It covers login and the home
 * ad, dine-in and self-pickup orders, tag numbers, sold-out marking and batch restore, the
 * more-orders popup, an opened notification, and the upgrade and audit dialogs. Each test taps
 * views found by their text and waits on visible texts or on the requests and stored state that
 * backend keeps. The helpers share one flow: lite logs in and closes the ad, openSellOut goes
 * through the function panel, the cart and tag helpers fetch fragment bindings, and selectedOrders
 * reads row colours. The @Before reset must run before every test because the meal-type tabs are
 * shared objects.
 */
package com.belvazo.merchant.machine

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.SellOutActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.light.LightPlaceOrderActivity
import com.belnevan.mercer.core.ui.ViewBindingDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The lite counter screen (LightPlaceOrderActivity) and the sold-out goods screen it opens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w1024dp-h640dp-land-mdpi")
class LiteCounterTest : AppTest() {

    /** The meal-type tabs are shared instances that a new process starts with dine-in selected. */
    @org.junit.Before
    fun freshMealTypes() = com.belnevan.ihk.common.model.light.mealTypes.forEach {
        // Only meal type 0 starts selected, so a self-pickup tab chosen in one test does not carry
        // into the next.
        it.select = it.mealType == 0
        // Order counts and red flags also go back to zero and false, as a new process would have
        // them.
        it.orderCount = 0
        it.showRed = false
    }

    /** Logs in to the counter; its home ad, once its pictures are in, covers it until closed, as a person does. */
    private fun lite(closeAd: Boolean = true): LightPlaceOrderActivity = logInTo(LightPlaceOrderActivity::class.java, "13900000000").also {
        // Tests about the ad itself pass false and handle the ad on their own.
        if (closeAd) {
            // The close is tapped only after the ad is shown, because a close tapped earlier would
            // leave the ad to cover the counter once its pictures arrive.
            waitUntil("the ad") { it.viewBinding().advertiseLayout.isShown }
            tap(it.viewBinding().ivCancel)
        }
    }

    /**
     * Collects every goodsList across the seeded goodsTypes, picks the goods with this id and maps
     * isSellOut true or false to 1 or 0. The call to first throws if the id is absent.
     */
    private fun sellOutStatus(goodsId: Long): Int = if (backend.state().data().getAsJsonArray("goodsTypes")
        .flatMap { it.asJsonObject.getAsJsonArray("goodsList") }.map { it.asJsonObject }
        .first { it.get("id").asLong == goodsId }.get("isSellOut").asBoolean) 1 else 0

    private fun openSellOut(): SellOutActivity {
        val counter = lite()
        // The function panel starts closed. Tapping expandLayout opens it, and the 售罄 row is then
        // found in the window by its text.
        assertEquals(View.GONE, counter.viewBinding().functionPanelLayout.visibility)
        tap(counter.viewBinding().expandLayout)
        tap(find(counter.window.decorView, "售罄", row = true))
        // The counter starts SellOutActivity by an intent that Robolectric does not launch, so the
        // test builds that screen from the intent itself.
        val next = nextScreen(counter)
        assertEquals(SellOutActivity::class.java.name, next.component?.className)
        val screen = startScreen(SellOutActivity::class.java, next).get()
        // The screen is ready once 拿铁 is among the goods shown.
        waitUntil("the goods") { visibleTexts(screen.viewBinding().rvGoods).contains("拿铁") }
        return screen
    }

    @Test
    fun goodsAreMarkedSoldOutOneByOneAndRestoredInBatch() {
        val screen = openSellOut()
        val b = screen.viewBinding()
        // 全部 leads the type list, ahead of the two seeded types.
        assertEquals(listOf("全部", "轻食", "咖啡"), visibleTexts(b.rvType))
        snapshot(b.root, "sell_out")

        tap(find(b.rvGoods, "鸡肉沙拉", row = true))
        // The sold-out list grows in tap order: 鸡肉沙拉 first, then 拿铁.
        waitUntil("the first mark") { visibleTexts(b.rvSellOutGoods) == listOf("鸡肉沙拉") }
        tap(find(b.rvGoods, "拿铁", row = true))
        waitUntil("the second mark") { visibleTexts(b.rvSellOutGoods) == listOf("鸡肉沙拉", "拿铁") }
        // The ids are read in the same order as the goods list, so 3101 and 3202 are the two
        // marked goods at the backend, while 3102 and 3201 stay on sale.
        assertEquals(listOf(1, 0, 0, 1), listOf(3101L, 3102L, 3201L, 3202L).map(::sellOutStatus))
        // A sold-out row shows 已售罄 after its name, so the flat text list has that label right
        // after 鸡肉沙拉 and after 拿铁.
        assertEquals(listOf("鸡肉沙拉", "已售罄", "牛油果三明治", "美式咖啡", "拿铁", "已售罄"), visibleTexts(b.rvGoods))

        // The type list filters the goods.
        tap(find(b.rvType, "咖啡", row = true))
        // Only the coffee type's two goods remain, and the sold-out 拿铁 keeps its label.
        waitUntil("the coffees") { visibleTexts(b.rvGoods) == listOf("美式咖啡", "拿铁", "已售罄") }

        // Restoring needs a selection: the code's own hint.
        tap(b.tvCancelSellOut)
        // With nothing picked in the sold-out list, the restore button only shows this toast.
        assertEquals("请选择售罄商品", lastToast())

        // Both marked goods are picked for one batch restore.
        tap(find(b.rvSellOutGoods, "鸡肉沙拉", row = true))
        tap(find(b.rvSellOutGoods, "拿铁", row = true))
        tap(b.tvCancelSellOut)
        // The restore asks for confirmation through a dialog fragment. The call to single fails
        // unless exactly one such fragment is attached.
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<ViewBindingDialogFragment<*>>().single()
        // The dialog's tv_right button confirms the restore.
        tap(dialog.requireView().findViewById(com.belnevan.mercer.core.R.id.tv_right))
        waitUntil("the batch restore") { visibleTexts(b.rvSellOutGoods).isEmpty() }
        // After the batch, all four goods are on sale at the backend. The coffee type is still
        // selected, so it lists its two goods without labels.
        assertEquals(listOf(0, 0, 0, 0), listOf(3101L, 3102L, 3201L, 3202L).map(::sellOutStatus))
        assertEquals(listOf("美式咖啡", "拿铁"), visibleTexts(b.rvGoods))

        // The login ended at the backend: its next answer opens the login screen alone, with neither
        // the counter nor this screen left under it.
        backend.state().endSession(com.belnevan.ihk.common.user.UserDataManager.token)
        tap(find(b.rvGoods, "拿铁", row = true))
        val login = nextScreen(screen)
        assertEquals(com.belnevan.ihk.ihkbusiness.machine.ui.activity.LoginActivity::class.java.name, login.component?.className)
        // Masking with both flags equals both flags only if NEW_TASK and CLEAR_TASK are each set,
        // whatever other flags the intent carries. Together those two flags empty the task before
        // login starts.
        val alone = android.content.Intent.FLAG_ACTIVITY_NEW_TASK or android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
        assertEquals(alone, login.flags and alone)
    }

    /** Dine-in orders, then self-pickup orders, placed in a row: each is listed and selected right after its submit. */
    @Test
    fun ordersTakenOnTheCounterScreenAreListedSelected() {
        val counter = lite()
        val root = counter.window.decorView
        waitUntil("the goods") { visibleTexts(root).contains("鸡肉沙拉") }
        tap(find(root, "鸡肉沙拉", row = true))
        // Tapping the 咖啡 type switches the goods page, so that 美式咖啡 can be found.
        tap(find(root, "咖啡", row = true))
        waitUntil("the coffees") { visibleTexts(root).contains("美式咖啡") }
        tap(find(root, "美式咖啡", row = true))
        waitUntil("the cart") { visibleTexts(counter.viewBinding().shoppingCart.shoppingCartRv).containsAll(listOf("鸡肉沙拉", "美式咖啡")) }
        snapshot(root, "lite_counter")
        // Of the attached dine-in cart fragments, the first with a view is taken. The same binding
        // is tapped again later to submit the second order.
        val cart = counter.supportFragmentManager.fragments
            .filterIsInstance<com.belnevan.ihk.ihkbusiness.machine.ui.fragment.DineShoppingCartFragment>().first { it.view != null }.viewBinding()
        tap(cart.confirmOrderTv)
        // The order is detected through the backend's stored orders for seat 700012, not through
        // the screen.
        waitUntil("the order") { backend.state().orders().any { it.get("seatId").asLong == 700012L } }
        // The counter's single seat holds the new order with both goods.
        val order = backend.state().orders().first { it.get("seatId").asLong == 700012L }
        assertEquals(listOf("鸡肉沙拉", "美式咖啡"), order.getAsJsonArray("goodsList").map { it.asJsonObject.get("goodsName").asString })
        // The delta is 0.0, so the total must be exactly 46.0.
        assertEquals(46.0, order.get("totalAmount").asDouble, 0.0)
        // orderType and businessId are compared as one list, so a failure shows both values.
        assertEquals(listOf(0, 1002), listOf(order.get("orderType").asInt, order.get("businessId").asInt))
        // The counter lists the order and is ready for the next one, which it lists too. This order's push
        // comes after the screen loaded its detail (a second after the submit), the next one's before.
        val orders = counter.viewBinding().seatNoRv
        // Waiting for the order's detail before delivering pushes sets up the order of events that
        // the comment above describes for the first order.
        waitUntil("the order's detail") { counter.viewModel().obtainOrder()?.id == order["id"].asLong }
        // The pushes are delivered only now, after the detail has loaded.
        deliverPushes(counter)
        // selectedOrders gives one text list per selected row. This list means exactly one
        // selected row, which shows only the order number.
        waitUntil("the order listed, selected") { selectedOrders(counter) == listOf(listOf(order["orderNo"].asString)) }
        waitUntil("the order shown") { visibleTexts(counter.viewBinding().shoppingCart.shoppingCartRv).contains("鸡肉沙拉") }
        snapshot(root, "lite_counter_order1")
        // 开单 starts the next order on a new seat number.
        tap(counter.viewBinding().createTakeAwayTv)
        // An emptied cart marks the start of the next order.
        waitUntil("an empty cart") { visibleTexts(counter.viewBinding().shoppingCart.shoppingCartRv).isEmpty() }
        // The goods list reloads for the new order (back on its first type): the type is picked on the reloaded list.
        waitUntil("the coffees again") { runCatching { tap(find(root, "咖啡", row = true)) }; visibleTexts(root).contains("美式咖啡") }
        tap(find(root, "美式咖啡", row = true))
        waitUntil("the next cart") { visibleTexts(counter.viewBinding().shoppingCart.shoppingCartRv).contains("美式咖啡") }
        // The cart binding taken for the first order still submits the second.
        tap(cart.confirmOrderTv)
        // Two stored orders on the seat show that the second submit reached the backend.
        waitUntil("the next order") { backend.state().orders().count { it.get("seatId").asLong == 700012L } == 2 }
        deliverPushes(counter)
        val placed = backend.state().orders().filter { it.get("seatId").asLong == 700012L }
        assertEquals(listOf("美式咖啡"), placed[1].getAsJsonArray("goodsList").map { it.asJsonObject.get("goodsName").asString })
        val numbers = placed.map { it["orderNo"].asString }
        waitUntil("both orders listed, the next selected") { visibleTexts(orders).containsAll(numbers) && selectedOrders(counter) == listOf(listOf(numbers[1])) }
        // The wait needs at least two detail requests for the second order before the snapshot is
        // taken.
        waitUntil("the next order shown") { backend.received().count { it.path() == "/orders/v2/orders/orderDetail/${placed[1]["id"].asLong}" } >= 2 }
        snapshot(root, "lite_counter_orders")
        // Then two self-pickup orders: each is listed, selected, and 开单 starts the next on a new number.
        val b = counter.viewBinding()
        // After switching to self-pickup, orders 003 and 004 are placed after the seeded 001 and
        // 002. Only 004 needs 开单, because the switch itself opens a cart on 003. Each cart request
        // path carries its order number.
        tap(find(b.mealTypeRv, "外卖自取", row = true))
        listOf("003", "004").forEach { no ->
            if (no == "004") tap(b.createTakeAwayTv)
            // The cart is ready once the request for this number has gone out and the cart shows
            // empty.
            waitUntil("the cart of $no") { backend.received().any { it.path() == "/food/shopping/$no/1" } && visibleTexts(b.shoppingCart.shoppingCartRv).isEmpty() }
            waitUntil("鸡肉沙拉 added") { runCatching { tap(find(b.viewPager, "鸡肉沙拉", row = true)) }; visibleTexts(b.shoppingCart.shoppingCartRv).contains("鸡肉沙拉") }
            tap(pickupCart(counter).confirmOrderTv)
            waitUntil("order $no listed, selected") { selectedOrders(counter) == listOf(listOf(no)) }
        }
        // The queue then holds the two seeded and two new pickup orders, and the tab's count reads
        // (4).
        assertTrue(visibleTexts(b.seatNoRv).containsAll(listOf("001", "002", "003", "004")))
        assertEquals(listOf("外卖自取", "(4)"), visibleTexts(b.mealTypeRv.getChildAt(1)))
        snapshot(root, "lite_counter_pickup_orders")
        // Back on dine-in (the tabs are shared with the counter opened next).
        tap(find(b.mealTypeRv, "堂食", row = true))
        // The counter's seat, once known, is kept: the counter opened again does not ask for it.
        val seatAsked = backend.received().count { it.path() == "/food/merchant/seat/machine/seat/lite-mode" }
        val again = startScreen(LightPlaceOrderActivity::class.java,
            android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), LightPlaceOrderActivity::class.java)).get()
        waitUntil("the goods again") { visibleTexts(again.viewBinding().viewPager).contains("鸡肉沙拉") }
        // An equal count means the second counter reused the seat it already knew.
        assertEquals(seatAsked, backend.received().count { it.path() == "/food/merchant/seat/machine/seat/lite-mode" })
    }

    @Test
    fun theFunctionPanelListsItsFunctionsAndCloses() {
        val counter = lite()
        val b = counter.viewBinding()
        // With the panel open, the expand label reads 收起 and the function list follows it.
        tap(b.expandLayout)
        snapshot(b.root, "lite_function_panel")
        // 查看结账单 and the unpaid bills it opens: BillListTest.
        assertEquals(listOf("收起", "查看结账单", "售罄", "锁屏"), listOf(b.expandTv.text.toString()) + visibleTexts(b.functionRv))
        // A tap beside the open panel closes it.
        tap(b.expandParentLayout)
        assertEquals(View.GONE, b.functionPanelLayout.visibility)
        // Closing the panel also puts the label back to 展开.
        assertEquals("展开", b.expandTv.text.toString())
    }

    @Test
    fun aSoldOutGoodsCannotBeOrderedOnTheCounter() {
        // The goods is marked on the sold-out screen and confirmed at the backend before a new
        // counter loads its goods.
        val sellOut = openSellOut()
        tap(find(sellOut.viewBinding().rvGoods, "鸡肉沙拉", row = true))
        waitUntil("the mark") { sellOutStatus(3101) == 1 }
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val counter = startScreen(LightPlaceOrderActivity::class.java, android.content.Intent(app, LightPlaceOrderActivity::class.java)).get()
        val goods = counter.viewBinding().viewPager
        waitUntil("the goods") { visibleTexts(goods).contains("鸡肉沙拉") }
        val row = find(goods, "鸡肉沙拉", row = true)
        // The row's texts serve as the failure message, so a failure shows what the row held.
        assertTrue(visibleTexts(row).toString(), visibleTexts(row).contains("已售罄"))
        // Counts the cart requests before the tap. An unchanged count after the idle time means
        // the tap added nothing to the cart.
        val carts = backend.received().count { it.path() == "/food/shopping" }
        tap(row)
        // The idle time gives any request the tap might send a chance to be recorded before the
        // count is compared.
        idleFor(500)
        assertEquals(carts, backend.received().count { it.path() == "/food/shopping" })
    }

    /** Self-pickup orders of the lite store beside the seed's 001 and 002, numbered 003 on. */
    private fun morePickupOrders(count: Int) {
        // Copies the seeded order 700004 once for each n. Each copy gets id 700100+n, orderNo
        // NO700100+n, takeMealNo n padded to three digits, and orderTime n minutes after the seed.
        // With count 12, n runs from 3 to 14, so 003 to 014 join 001 and 002 and make 14 orders.
        val first = backend.state().orders().first { it["id"].asLong == 700004L }
        (3 until 3 + count).forEach { n ->
            backend.state().putOrder(first.deepCopy().apply {
                addProperty("id", 700100L + n)
                addProperty("orderNo", "NO${700100 + n}")
                // %03d turns 3 into 003 and 14 into 014.
                addProperty("takeMealNo", "%03d".format(n))
                // Each step adds 60_000 ms, one minute per number.
                addProperty("orderTime", first["orderTime"].asLong + n * 60_000L)
            })
        }
    }

    /**
     * The colour is read from the resource. selectedOrders treats a row as selected only when its
     * background is a ColorDrawable of exactly this colour, and the tab checks compare against it
     * too.
     */
    private fun selectedColor() = org.robolectric.RuntimeEnvironment.getApplication().getColor(com.belnevan.ihk.resource.R.color.ee1c22)

    /** The texts of the counter's selected order rows. */
    private fun selectedOrders(counter: LightPlaceOrderActivity) = counter.viewBinding().seatNoRv.let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it) }
            .filter { (it.background as? android.graphics.drawable.ColorDrawable)?.color == selectedColor() }.map { visibleTexts(it) }
    }

    @Test
    fun theSelfPickupTabIsSelectedAndStartsANewOrderOnTheNextNumber() {
        val counter = lite()
        val b = counter.viewBinding()
        waitUntil("the counter's seat") { visibleTexts(counter.window.decorView).contains("鸡肉沙拉") }
        // The count (2) after the tab's label matches the two seeded pickup orders.
        tap(find(b.mealTypeRv, "外卖自取", row = true))
        waitUntil("the self-pickup orders") { visibleTexts(b.seatNoRv).containsAll(listOf("001", "002")) }
        assertEquals(listOf("外卖自取", "(2)"), visibleTexts(b.mealTypeRv.getChildAt(1)))
        // The tab is the selected one, and the self-pickup cart starts a new order on the next number.
        assertEquals(selectedColor(), (b.mealTypeRv.getChildAt(1).background as android.graphics.drawable.ColorDrawable).color)
        // The dine-in tab's background is -1, not the selected colour.
        assertEquals(-1, (b.mealTypeRv.getChildAt(0).background as android.graphics.drawable.ColorDrawable).color)
        // The new order's cart is opened on 003, the number after the seeded 001 and 002.
        waitUntil("the new order's cart") { backend.received().any { it.path() == "/food/shopping/003/1" } }
        // No cart request may have an empty order-number segment, which would show as a double
        // slash.
        assertTrue(backend.received().none { it.path().startsWith("/food/shopping//") })
        val pickupCart = pickupCart(counter)
        // The pickup cart's dining label being shown signals that the fragment's views are up.
        waitUntil("the pickup cart") { pickupCart.diningTv.isShown }
        // An order of the queue opens in the cart, and its row takes the order's tag number.
        tap(find(b.seatNoRv, "001", row = true))
        // The cart then holds exactly these three texts for order 001.
        waitUntil("order 001") { visibleTexts(b.shoppingCart.shoppingCartRv) == listOf("1", "鸡肉沙拉", "28.00") }
        // The row shows the tag A01 ahead of its number.
        waitUntil("its tag number") { visibleTexts(find(b.seatNoRv, "001", row = true)) == listOf("A01", "001") }
    }

    /** A self-pickup order taken on the counter and paid at its bill comes back selected in the counter's queue. */
    @Test
    fun aSelfPickupOrderPaidAtTheBillIsListedSelected() {
        val counter = lite()
        val b = counter.viewBinding()
        val root = counter.window.decorView
        waitUntil("the counter's seat") { visibleTexts(root).contains("鸡肉沙拉") }
        tap(find(b.mealTypeRv, "外卖自取", row = true))
        // Switching to the tab opens a cart on 003, the number the order then takes.
        waitUntil("the new order's cart") { backend.received().any { it.path() == "/food/shopping/003/1" } }
        val pickupCart = pickupCart(counter)
        // The tap is retried until the goods row exists and the item lands in the cart.
        waitUntil("鸡肉沙拉 added") { runCatching { tap(find(b.viewPager, "鸡肉沙拉", row = true)) }; visibleTexts(b.shoppingCart.shoppingCartRv).contains("鸡肉沙拉") }
        tap(pickupCart.confirmOrderTv)
        // The order is found by its take-meal number 003, and its id is kept to check the payment
        // later.
        waitUntil("the order") { backend.state().orders().any { it["takeMealNo"].asString == "003" } }
        val id = backend.state().orders().first { it["takeMealNo"].asString == "003" }["id"].asLong
        waitUntil("the bill button") { pickupCart.billTv.isShown }
        // The bill button starts BillActivity by intent, and the test builds that screen from the
        // intent.
        tap(pickupCart.billTv)
        val request = nextScreen(counter)
        val bill = startScreen(com.belnevan.ihk.ihkbusiness.machine.ui.activity.BillActivity::class.java, request).get()
        // The bill is ready once payment methods are listed and the bill detail shows an HKD
        // amount.
        waitUntil("the bill") { visibleTexts(bill.viewBinding().paymentLayout.paymentRv).isNotEmpty() && visibleTexts(bill.viewBinding().billDetailLayout.root).any { it.contains("HKD") } }
        tap(bill.viewBinding().paymentLayout.confirmCheckoutTv)
        // The stored order's payStatus becoming 1 is the sign that the checkout reached the
        // backend.
        waitUntil("the payment") { backend.state().orders().first { it["id"].asLong == id }["payStatus"].asInt == 1 }
        waitUntil("the bill screen to close") { bill.isFinishing }
        // Robolectric does not pass a finished activity's result back by itself, so the bill's
        // result code and intent are handed to the counter for the request that opened the bill.
        org.robolectric.Shadows.shadowOf(counter).receiveResult(request, org.robolectric.Shadows.shadowOf(bill).resultCode, org.robolectric.Shadows.shadowOf(bill).resultIntent)
        // The queue is reloaded with the paid order in it, selected.
        waitUntil("the paid order selected") { selectedOrders(counter) == listOf(listOf("003")) }
        snapshot(root, "lite_pickup_paid")
    }

    @Test
    fun theMoreOrdersPopupListsTheTabsOrdersAndJumpsToOne() {
        // Twelve more orders bring the tab to fourteen, enough to overflow the order column.
        morePickupOrders(12)
        val counter = lite()
        val b = counter.viewBinding()
        waitUntil("the counter's seat") { visibleTexts(counter.window.decorView).contains("鸡肉沙拉") }
        tap(find(b.mealTypeRv, "外卖自取", row = true))
        waitUntil("the self-pickup orders") { visibleTexts(b.seatNoRv).containsAll(listOf("001", "002")) }
        assertEquals(listOf("外卖自取", "(14)"), visibleTexts(b.mealTypeRv.getChildAt(1)))
        // The orders overflow the column: the more button shows.
        waitUntil("the more button") { b.demolitionTv.isShown }
        tap(b.demolitionTv)
        // The popup is a PopupWindow, reached through the application's shadow.
        val app = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
        waitUntil("the popup") { app.latestPopupWindow?.isShowing == true }
        // more_order_rv inside the popup's content lists the tab's orders.
        val list = app.latestPopupWindow.contentView.findViewById<RecyclerView>(com.belnevan.ihk.ihkbusiness.machine.R.id.more_order_rv)
        assertTrue(visibleTexts(list).containsAll(listOf("001", "002")))
        snapshot(list, "lite_more_orders")
        tap(find(list, "002", row = true))
        // The cart shows the chosen order's goods.
        waitUntil("order 002") { visibleTexts(b.shoppingCart.shoppingCartRv) == listOf("2", "美式咖啡", "36.00") }
    }

    @Test
    fun anOpenedNotificationShowsItsOrderOnTheRunningCounterScreen() {
        // logIn gives the intent for the counter, which is started here directly, without the lite
        // helper and its ad handling.
        val counter = startScreen(LightPlaceOrderActivity::class.java, logIn("13900000000"))
        val b = counter.get().viewBinding()
        waitUntil("the counter") { visibleTexts(b.mealTypeRv).contains("外卖自取") }
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // The extras carry the new-order key, orderType 1 and takeOutOrderId 700005 for the order
        // the counter is expected to show.
        val extras = org.json.JSONObject().put("extras", """{"ordBusNewOrder":"ordBusNewOrder","orderType":1,"takeOutOrderId":700005}""")
        // Opening the notification through the JPush receiver makes the app start the counter
        // screen by intent.
        cn.jpush.android.api.PushDelivery.openNotification(app, com.belnevan.jpush.JPushReceiver(),
            cn.jpush.android.api.NotificationMessage(1, "新订单", "", extras.toString()))
        val next = nextScreen(counter.get())
        assertEquals(LightPlaceOrderActivity::class.java.name, next.component?.className)
        // The counter screen is single-task: the notification reaches the running one, which shows the order.
        assertEquals(android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK, app.packageManager.getActivityInfo(next.component!!, 0).launchMode)
        // For a single-task activity the running instance takes the new intent, so it is passed to
        // that instance through newIntent.
        counter.newIntent(next)
        // The cart then holds exactly the texts of order 002.
        waitUntil("order 002") { visibleTexts(b.shoppingCart.shoppingCartRv) == listOf("2", "美式咖啡", "36.00") }
    }

    /**
     * The call to first takes the attached dine-in cart fragment that has a view.
     */
    private fun liteCart(counter: LightPlaceOrderActivity) = counter.supportFragmentManager.fragments
        .filterIsInstance<com.belnevan.ihk.ihkbusiness.machine.ui.fragment.DineShoppingCartFragment>().first { it.view != null }.viewBinding()

    /**
     * The call to single fails unless exactly one self-pickup cart fragment is attached.
     */
    private fun pickupCart(counter: LightPlaceOrderActivity) = counter.supportFragmentManager.fragments
        .filterIsInstance<com.belnevan.ihk.ihkbusiness.machine.ui.fragment.TakeAwayShoppingCartFragment>().single().viewBinding()

    /** The shown tag-number dialog's list. */
    private fun tagList(counter: LightPlaceOrderActivity): RecyclerView {
        // Set inside the wait, because the dialog may not be showing yet and its list may still be
        // empty.
        var list: RecyclerView? = null
        waitUntil("the tag numbers") {
            // Takes the first TagNumberListFragment whose dialog is showing and reads its tag
            // list.
            list = counter.supportFragmentManager.fragments.filterIsInstance<com.belnevan.ihk.ihkbusiness.machine.ui.fragment.TagNumberListFragment>()
                .firstOrNull { it.dialog?.isShowing == true }?.viewBinding()?.tagNumberRecyclerView
            // The wait also needs rows in the list, not just the dialog.
            list != null && visibleTexts(list!!).isNotEmpty()
        }
        return list!!
    }

    @Test
    fun aTagNumberIsPickedForTheCartAndChangedOnTheOrder() {
        val counter = lite()
        val root = counter.window.decorView
        waitUntil("the goods") { visibleTexts(root).contains("鸡肉沙拉") }
        tap(find(root, "鸡肉沙拉", row = true))
        val cart = liteCart(counter)
        waitUntil("the cart") { visibleTexts(counter.viewBinding().shoppingCart.shoppingCartRv).contains("鸡肉沙拉") }
        // With no tag chosen, the button reads 餐牌号 alone. A chosen tag follows it after a
        // full-width colon.
        assertEquals("餐牌号", cart.cancelOrderTv.text.toString())
        tap(cart.cancelOrderTv)
        val list = tagList(counter)
        // A01 is on another order: only the free numbers are offered.
        assertEquals(listOf("A02", "A03"), visibleTexts(list))
        snapshot(list, "tag_number")
        tap(find(list, "A02", row = true))
        // The cart's label changes to 餐牌号：A02 once the pick is made.
        waitUntil("the cart's tag") { cart.cancelOrderTv.text.toString() == "餐牌号：A02" }
        tap(cart.confirmOrderTv)
        waitUntil("the order") { backend.state().orders().any { it.get("seatId").asLong == 700012L } }
        // This is a lambda, so each call reads the stored order again and sees the later tag
        // change.
        val order = { backend.state().orders().first { it.get("seatId").asLong == 700012L } }
        assertEquals("A02", order()["tagNum"].asString)
        // The store's futurePay order carries its tag on the print button.
        waitUntil("the order on screen") { visibleTexts(cart.printPaper).contains("餐牌号：A02") }
        tap(cart.printPaper)
        val second = tagList(counter)
        // A02 is now the order's. The picker keeps its rows from the last time until the new ones come.
        waitUntil("the free numbers") { visibleTexts(second) == listOf("A03") }
        tap(find(second, "A03", row = true))
        waitUntil("the order's new tag") { order().get("tagNum").asString == "A03" }
        waitUntil("the new tag shown") { visibleTexts(cart.printPaper).contains("餐牌号：A03") }
        val inUse = backend.state().data().getAsJsonArray("tagNumbers").map { it.asJsonObject }.filter { it["isUse"].asInt == 1 }
        // Only A01 and A03 remain in use, since moving the order's tag freed A02.
        assertEquals(listOf("A01", "A03"), inUse.map { it["tagNum"].asString })
    }

    @Test
    fun theTagPickerMarksTheCartsTagAndReElectionClearsIt() {
        val counter = lite()
        val cart = liteCart(counter)
        tap(cart.cancelOrderTv)
        tap(find(tagList(counter), "A03", row = true))
        // The label is set at once, the cart's tag when the server has it.
        waitUntil("the cart's tag") { cart.cancelOrderTv.text.toString() == "餐牌号：A03" && backend.state().stored("carts").size() == 1 }
        // The single stored cart holds A03 as its tag.
        assertEquals("A03", backend.state().stored("carts").entrySet().single().value.asJsonObject["tagNum"].asString)
        // Opened again, the picker marks the cart's number; "re-elect" drops it.
        tap(cart.cancelOrderTv)
        val list = tagList(counter)
        // marked reads the visibility of the select icon on the row of a given tag.
        val marked = { tag: String -> find(list, tag, row = true).findViewById<View>(com.belnevan.ihk.ihkbusiness.machine.R.id.select_iv).visibility }
        waitUntil("the cart's number marked") { marked("A03") == View.VISIBLE }
        assertEquals(View.GONE, marked("A02"))
        // re_election_tv is found from the list's root view, because it sits outside the list.
        tap(list.rootView.findViewById(com.belnevan.ihk.ihkbusiness.machine.R.id.re_election_tv))
        // Once the tag is dropped, the stored cart's tagNum becomes JSON null.
        waitUntil("the tag dropped") { backend.state().stored("carts").entrySet().single().value.asJsonObject["tagNum"].isJsonNull }
        // The label goes back to 餐牌号 alone.
        assertEquals("餐牌号", cart.cancelOrderTv.text.toString())
    }

    @Test
    fun theHomeAdClosesAndTheGoodsStayInView() {
        // The ad is left open so this test can take a snapshot of it and close it itself.
        val counter = lite(closeAd = false)
        val b = counter.viewBinding()
        waitUntil("the ad") { b.advertiseLayout.isShown }
        snapshot(b.root, "lite_home_ad")
        tap(b.ivCancel)
        // Closing sets the ad layout to GONE, which leaves the navigation and the goods pager
        // shown.
        assertEquals(View.GONE, b.advertiseLayout.visibility)
        assertTrue(b.leftNavigationLayout.isShown && b.viewPager.isShown)
    }

    @Test
    fun theUpgradeDialogOnTheCounterCloses() {
        val counter = lite()
        // The version check is called directly on the view model to bring up the dialog.
        counter.viewModel().checkNewVersion()
        var dialog: android.app.Dialog? = null
        waitUntil("the upgrade dialog") {
            // The upgrade dialog is taken to be the last showing dialog that has a tv_version_name
            // view.
            dialog = org.robolectric.shadows.ShadowDialog.getShownDialogs().lastOrNull {
                it.isShowing && it.findViewById<View>(com.belnevan.ihk.ihkbusiness.machine.common.R.id.tv_version_name) != null
            }
            dialog != null
        }
        tap(dialog!!.findViewById(com.belnevan.ihk.ihkbusiness.machine.common.R.id.iv_close))
        // Tapping iv_close dismisses the dialog.
        assertTrue(!dialog!!.isShowing)
    }

    @Test
    fun theTakeAwayTabsOfAStoreUnderAuditShowTheAuditDialog() {
        // Store 1002 gets auditStatus 1 and seen 0 before login, so the counter finds them when it
        // opens.
        backend.state().putBusinessValue(1002, "auditStatus", 1)
        backend.state().putBusinessValue(1002, "seen", 0)
        val counter = lite()
        val b = counter.viewBinding()
        tap(find(b.mealTypeRv, "外卖自取", row = true))
        // The audit dialog is recognised by its information_rv list.
        waitUntil("the audit dialog") {
            org.robolectric.shadows.ShadowDialog.getShownDialogs().any {
                it.isShowing && it.findViewById<View>(com.belnevan.mercer.core.R.id.information_rv) != null
            }
        }
        // The tab stays unselected.
        assertEquals(-1, (b.mealTypeRv.getChildAt(1).background as android.graphics.drawable.ColorDrawable).color)
    }
}
