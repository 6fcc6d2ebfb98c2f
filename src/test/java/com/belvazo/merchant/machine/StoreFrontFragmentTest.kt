/*
 * Exercises the table map in MainActivity under Robolectric: searching tables by party size,
 * switching between normal and quick mode, selecting areas, and opening queued take-away and
 * delivery orders. It also covers the place-order checks for a closed store, service expiry and a
 * pending audit. Each test logs in with a phone number that picks the account the backend serves.
 * It then reads the map through its view binding and checks both the screen and the requests or
 * state the backend recorded. Tests with a smaller height make the queue and area lists overflow
 * into popups, and they use openShortMap, which skips the wait for seats.
 */
package com.belvazo.merchant.machine

import android.view.View
import android.widget.EditText
import com.belnevan.ihk.ihkbusiness.machine.R
import com.belnevan.ihk.ihkbusiness.machine.adapter.AreaAdapter
import com.belnevan.ihk.ihkbusiness.machine.databinding.AppFragmentStoreFrontBinding
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.MainActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.TakeAwayPlaceOrderActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.TakeOutPlaceOrderActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.fragment.StoreFrontFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The table map's searches, modes and links (StoreFrontFragment in MainActivity). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w1024dp-h640dp-land-mdpi")
class StoreFrontFragmentTest : AppTest() {
    /**
     * Set by openMap or openShortMap, one of which every test calls before touching these fields.
     */
    private lateinit var activity: MainActivity
    private lateinit var map: AppFragmentStoreFrontBinding

    /**
     * The default phone's account has tables, so the wait is for seat V2; any other phone is
     * expected to show the empty map, saved as a snapshot named with the phone.
     */
    private fun openMap(phone: String = "13800000000") {
        activity = logInTo(MainActivity::class.java, phone)
        waitUntil("the table map") {
            activity.supportFragmentManager.fragments.any { it is StoreFrontFragment && it.view != null }
        }
        map = (activity.supportFragmentManager.fragments.first { it is StoreFrontFragment } as StoreFrontFragment).viewBinding()
        if (phone == "13800000000") waitUntil("the seats") { visibleTexts(map.tableSeatRv).contains("V2") }
        else waitUntil("the empty map") { map.searchEmptyTv.visibility == View.VISIBLE }.also { snapshot(map.root, "empty_map_$phone") }
    }

    /**
     * Keeps only texts made of an A or V followed by one digit, so prices, counts and area titles
     * on the tiles drop out.
     */
    private fun seatNames() = visibleTexts(map.tableSeatRv).filter { it.matches(Regex("[AV][0-9]")) }

    @Test
    fun searchFiltersTablesByPartySizeAndEmptyAndClears() {
        openMap()
        tap(map.searchTable)
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        val confirm = popup.findViewById<View>(R.id.search_confirm_tv)
        // Nothing entered and "empty table" off: the popup ignores the search.
        val before = backend.received().size
        tap(confirm)
        assertEquals(before, backend.received().size)

        popup.findViewById<EditText>(R.id.number_et).setText("5")
        snapshot(popup, "search_table_popup")
        tap(popup.findViewById(R.id.empty_table_tv))
        snapshot(popup, "search_table_popup_empty")
        // With 5 entered and empty-table on, the confirm sends personNum=5&isEmpty=1, and only A3
        // remains.
        tap(confirm)

        waitUntil("the filtered map") { seatNames() == listOf("A3") }
        assertEquals("空桌/5人", map.searchConditionTv.text.toString())
        snapshot(map.root, "search_result")
        // While a condition is shown, the search button stays hidden; clearing brings it back
        // below.
        assertEquals(View.GONE, map.searchTable.visibility)
        assertTrue(backend.received().any { it.path() == "/ms-food-pos/area-seat/show" && it.query() == "personNum=5&isEmpty=1" })
        // Opened again, the popup shows the party size with its clear button.
        tap(map.searchConditionTv)
        val again = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertEquals("5", again.contentView.findViewById<EditText>(R.id.number_et).text.toString())
        assertEquals(View.VISIBLE, again.contentView.findViewById<View>(R.id.clear_iv).visibility)
        again.dismiss()

        tap(map.deleteSearchConditionIv)
        // Clearing restores all six tables in order: A1 to A4, then V1 and V2.
        waitUntil("the whole map") { seatNames() == listOf("A1", "A2", "A3", "A4", "V1", "V2") }
        assertEquals(View.VISIBLE, map.searchTable.visibility)
        assertEquals(View.GONE, map.searchConditionLayout.visibility)
    }

    @Test
    fun quickModeShowsOnlyTablesWithNewOrdersAndBack() {
        openMap()
        tap(map.quickOrderTv)
        // Quick mode titles each tile by its area, with the new orders' count, and names the seat below.
        waitUntil("quick mode") { visibleTexts(map.tableSeatRv) == listOf("包间", "1", "V2", "HKD58.00", "共1单") }
        assertEquals("普通模式", map.quickOrderTv.text.toString())
        // The mode is read from the class rather than from the fragment instance.
        assertEquals(StoreFrontFragment.QUICK_MODE, StoreFrontFragment.currentMode)
        snapshot(map.root, "quick_mode")

        tap(map.quickOrderTv)
        waitUntil("the normal map") { seatNames() == listOf("A1", "A2", "A3", "A4", "V1", "V2") }
        assertEquals("快速点单", map.quickOrderTv.text.toString())
    }

    @Test
    fun areaTapSelectsTheAreaAndScrollsItsTablesIntoView() {
        openMap()
        val areas = map.quickAreaRv.adapter as AreaAdapter
        // The first area starts selected; tapping the second moves the selection to it.
        assertEquals(listOf(true, false), areas.data.map { it.isSelected })

        tap(map.quickAreaRv.getChildAt(1))

        assertEquals(listOf(false, true), areas.data.map { it.isSelected })
        idleFor(500)
        val first = (map.tableSeatRv.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).findFirstVisibleItemPosition()
        // The 500 ms idle lets the scroll settle; the check accepts a first visible position of up
        // to 5, as long as 包间 is on screen.
        assertTrue("the grid starts at 包间 or shows it", first <= 5 && visibleTexts(map.tableSeatRv).contains("包间"))
    }

    @Test
    fun queuedOrdersOpenTheirOrderScreens() {
        openMap()
        // The queue loads apart from the seats.
        waitUntil("the take-away queue") { map.takeAwayRv.childCount > 0 }
        tap(map.takeAwayRv.getChildAt(0))
        var next = nextScreen(activity)
        assertEquals(TakeAwayPlaceOrderActivity::class.java.name, next.component?.className)
        // The first take-away row is order 90004, meal number 001, order type 1; the delivery
        // order below opens with type 2.
        assertEquals("90004", next.getStringExtra("order_id"))
        assertEquals("001", next.getStringExtra("meal_no"))
        assertEquals(1, next.getIntExtra("order_type", -1))

        tap(map.takeAwayOutTv)
        waitUntil("the delivery queue") { visibleTexts(map.takeAwayRv) == listOf("W001", "W002", "W003", "W004") }
        // Switching to delivery sends its own request, checked by path.
        assertTrue(backend.received().any { it.path() == "/ms-food-pos/orders/merchants/takeout/delivery" })
        tap(map.takeAwayRv.getChildAt(0))
        next = nextScreen(activity)
        assertEquals(TakeOutPlaceOrderActivity::class.java.name, next.component?.className)
        assertEquals("90006", next.getStringExtra("order_id"))
        assertEquals(2, next.getIntExtra("order_type", -1))
        // Opening an order screen leaves MainActivity running.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun placeOrderOpensANewTakeAwayOrderOnlyWhileTheStoreIsOpen() {
        openMap()
        tap(map.placeOrderTv)
        val next = nextScreen(activity)
        assertEquals(TakeAwayPlaceOrderActivity::class.java.name, next.component?.className)
        // A new order opens with meal number "-1" instead of an existing order's.
        assertEquals("-1", next.getStringExtra("meal_no"))
        // The store check for business 1001 runs before the screen opens.
        assertTrue(backend.received().any { it.path() == "/account/acc/business/storeIsWork" && it.query() == "businessId=1001" })
    }

    @Test
    fun placeOrderWhileClosedShowsThePrompt() {
        openMap("13500000000")
        tap(map.placeOrderTv)
        // The closed store's account shows the closing-time string and starts no screen.
        waitUntil("the prompt") { lastToast() == activity.getString(com.belnevan.ihk.resource.R.string.cant_place_orders_during_closing_time) }
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun serviceExpiryBannerShowsTheReminderUntilSeen() {
        openMap()
        waitUntil("the banner") { map.serviceLayout.visibility == View.VISIBLE }
        // The expiry date is five days from today, and LocalDate prints it as yyyy-MM-dd inside
        // the text.
        val expires = java.time.LocalDate.now().plusDays(5)
        assertEquals("您的扫码点餐服务将于${expires}到期，请及时续费", map.serviceHintTv.text.toString())

        tap(map.idoTv)
        waitUntil("the banner closed") { map.serviceLayout.visibility == View.GONE }
        // Passes when every service record of business 1001 has reminderSeenOn; records of other
        // businesses are not checked.
        assertTrue(backend.state().data().getAsJsonArray("services").all { it.asJsonObject["businessId"].asLong != 1001L || it.asJsonObject.has("reminderSeenOn") })
    }

    @Test
    fun placeOrderBeforeTheAuditPassesShowsTheAuditDialog() {
        openMap("13400000000")
        assertEquals(View.GONE, map.serviceLayout.visibility)
        // Store checks made so far are counted, so the later assertion shows that the tap added
        // none.
        val storeQueries = backend.received().count { it.path() == "/account/acc/business/storeIsWork" }
        tap(map.placeOrderTv)
        waitUntil("the audit dialog") {
            // The audit dialog is recognised among the shown dialogs by its information_rv view.
            org.robolectric.shadows.ShadowDialog.getShownDialogs().any {
                it.isShowing && it.findViewById<View>(com.belnevan.mercer.core.R.id.information_rv) != null
            }
        }
        // The tap fetches the business's basis info.
        assertTrue(backend.received().any { it.path() == "/account/admin/business/get_business_basis_info" })
        snapshot(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView, "audit_dialog")
        // The order screen's store check never runs.
        assertEquals(storeQueries, backend.received().count { it.path() == "/account/acc/business/storeIsWork" })
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    /** On a short screen the queue and the area list overflow into their "more" popups. */
    private fun openShortMap() {
        activity = logInTo(MainActivity::class.java)
        waitUntil("the table map") {
            activity.supportFragmentManager.fragments.any { it is StoreFrontFragment && it.view != null }
        }
        map = (activity.supportFragmentManager.fragments.first { it is StoreFrontFragment } as StoreFrontFragment).viewBinding()
    }

    private fun popupList(): androidx.recyclerview.widget.RecyclerView {
        // Gives the popup time to lay out its rows before they are read.
        idleFor(200)
        // Every popup here holds its list under more_order_rv, so the same lookup serves orders,
        // deliveries and areas.
        return shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(R.id.more_order_rv)
    }

    @Test
    @Config(qualifiers = "zh-rCN-w1024dp-h200dp-land-mdpi")
    fun moreOrdersPopupOpensAQueuedOrder() {
        openShortMap()
        waitUntil("the more button") { map.moreTv.visibility == View.VISIBLE }
        tap(map.moreTv)
        val list = popupList()
        snapshot(list, "more_orders_popup")
        // The last popup row, meal 003, is order 700003.
        assertEquals("003", visibleTexts(list).last())
        tap(list.getChildAt(list.childCount - 1))
        var next = nextScreen(activity)
        assertEquals(TakeAwayPlaceOrderActivity::class.java.name, next.component?.className)
        assertEquals("700003", next.getStringExtra("order_id"))
        // The take-away screen's queue overflows as well: its 更多 popup switches the screen to a hidden order.
        val takeAway = startScreen(TakeAwayPlaceOrderActivity::class.java, next).get()
        // Each poll first idles 600 ms, so the screen has time to work out its own overflow.
        waitUntil("the screen's more button") { idleFor(600); takeAway.viewBinding().reverseTv.visibility == View.VISIBLE }
        tap(takeAway.viewBinding().reverseTv)
        val hidden = popupList()
        snapshot(hidden, "take_away_more_orders_popup")
        // The take-away screen's popup lists 001 to 003, and picking 001 switches the view model
        // to order 90004.
        assertEquals(listOf("001", "002", "003"), visibleTexts(hidden))
        tap(hidden.getChildAt(0))
        waitUntil("order 001 selected") { takeAway.viewModel().takeAwayOrderId() == "90004" }
        snapshot(takeAway.window.decorView, "take_away_switched")
        takeAway.finish()

        // A delivery order from the popup opens as the delivery order it is; twelve older ones, W010 to W021,
        // give the tab a two-digit count.
        val first = backend.state().orders().first { it["id"].asLong == 90006L }
        (10..21).forEach { n ->
            backend.state().putOrder(first.deepCopy().apply {
                // Ids 700210 to 700221, with matching order numbers, keep the twelve copies of
                // order 90006 apart.
                addProperty("id", 700200L + n)
                addProperty("orderNo", "NO${700200 + n}")
                addProperty("takeMealNo", "W%03d".format(n))
                // Each copy is (22 - n) minutes older than 90006: W010 by 12 minutes, W021 by 1
                // minute.
                addProperty("orderTime", first["orderTime"].asLong - (22 - n) * 60_000L)
            })
        }
        // Switching to delivery reloads the queue: the four existing orders plus twelve copies, 16
        // in all.
        tap(map.takeAwayOutTv)
        // Reads the adapter data rather than the visible texts, so W004 counts even if it sits in
        // the overflow.
        waitUntil("the delivery queue") {
            (map.takeAwayRv.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data
                .any { (it as com.belnevan.ihk.common.model.storefront.TakeAwayOrder).takeMealNo == "W004" }
        }
        idleFor(500)
        snapshot(map.root, "delivery_queue_16")
        tap(map.moreTv)
        val deliveries = popupList()
        snapshot(deliveries, "more_deliveries_popup")
        assertEquals("W004", visibleTexts(deliveries).last())
        tap(deliveries.getChildAt(deliveries.childCount - 1))
        next = nextScreen(activity)
        assertEquals(TakeOutPlaceOrderActivity::class.java.name, next.component?.className)
        assertEquals(2, next.getIntExtra("order_type", -1))
        val screen = startScreen(TakeOutPlaceOrderActivity::class.java, next).get()
        // The screen's order must match the intent's id before the cart below is read as W004's.
        waitUntil("the order") { screen.viewModel().takeAwayOrderId() == next.getStringExtra("order_id") }
        assertFalse(screen.isFinishing)
        // Looks the cart fragment up afresh on every call, because the waits below read it
        // repeatedly.
        fun cart() = screen.supportFragmentManager.fragments.firstNotNullOf { (it as? com.belnevan.ihk.ihkbusiness.machine.ui.fragment.TakeOutShoppingCartFragment)?.viewBinding() }
        // W004 goes out with the merchant's rider (出餐): it shows neither the status nor the sticker button.
        waitUntil("the going-out button") { cart().billTv.isShown && cart().billTv.text.toString() == "出餐" }
        tap(cart().billTv)
        // After 出餐, the button turns to 确认送达, and the status and sticker buttons hide.
        waitUntil("on its way") { cart().billTv.text.toString() == "确认送达" && !cart().cancelOrderTv.isShown && !cart().confirmOrderTv.isShown }
        // The delivery screen's own 更多 popup switches it to a hidden order.
        waitUntil("the delivery screen's more button") { idleFor(600); screen.viewBinding().reverseTv.visibility == View.VISIBLE }
        tap(screen.viewBinding().reverseTv)
        val others = popupList()
        snapshot(others, "delivery_more_orders_popup")
        // The first popup order's id is read from the adapter before the tap, to compare with the
        // screen's order after the switch.
        val picked = ((others.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data[0] as com.belnevan.ihk.common.model.storefront.TakeAwayOrder).orderId
        tap(others.getChildAt(0))
        waitUntil("the picked order") { screen.viewModel().takeAwayOrderId() == picked }
        // The picked W010, waiting for its rider, shows both again.
        waitUntil("its status button") { cart().confirmOrderTv.isShown && cart().confirmOrderTv.text.toString() == "已接单" }
        waitUntil("its sticker button") { cart().cancelOrderTv.isShown && cart().cancelOrderTv.text.toString() == "打印贴纸" }
        snapshot(screen.window.decorView, "delivery_switched")
    }

    @Test
    @Config(qualifiers = "zh-rCN-w1024dp-h150dp-land-mdpi")
    fun moreAreasPopupJumpsToTheArea() {
        openShortMap()
        // The area list counts what overflows 500 ms after it is filled.
        waitUntil("the more-areas button") { idleFor(100); map.tableMoreTv.visibility == View.VISIBLE }
        tap(map.tableMoreTv)
        // No area row fits: both are in the popup.
        val list = popupList()
        // At 150dp no area row fits, so both 大厅 and 包间 are in the popup.
        assertEquals(listOf("大厅", "包间"), visibleTexts(list))
        tap(list.getChildAt(1))
        val areas = map.quickAreaRv.adapter as AreaAdapter
        // Tapping the popup's second row selects 包间 in the map's own area list.
        waitUntil("包间 selected") { areas.data.map { it.isSelected } == listOf(false, true) }
    }
}
