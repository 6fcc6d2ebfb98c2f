/*
 * Drives the reservation flows through the real screens under Robolectric, in a fixed landscape
 * Chinese configuration: logging in, tapping a table on the map, filling the reservation form, and
 * revoking or confirming reservations from the form and from section 304. Each test reads the
 * screens through view bindings. It checks every result twice: once on screen and once in the
 * backend's stored reservations through stored(). The helpers must run in order within a test.
 * openTable sets main and map, which the third test reads later to see the map change. form and
 * question wait for their fragment's view before taking its binding.
 */
package com.belvazo.merchant.machine

import android.view.View
import androidx.fragment.app.FragmentActivity
import android.widget.TextView
import android.widget.TimePicker
import androidx.recyclerview.widget.RecyclerView
import com.belnevan.ihk.core.weidget.dialog.ConfirmInformationDialogFragment
import com.belnevan.ihk.ihkbusiness.machine.R
import com.belnevan.ihk.ihkbusiness.machine.databinding.AppFragmentStoreFrontBinding
import com.belnevan.ihk.ihkbusiness.machine.databinding.FragmentCreateAppointmentBinding
import com.belnevan.ihk.ihkbusiness.machine.databinding.ItemAppointmentBinding
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.DinerPlaceOrderActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.MainActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.UniteFragmentTwoActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.fragment.CreateAppointmentFragment
import com.belnevan.ihk.ihkbusiness.machine.ui.fragment.CustomerAppointmentFragment
import com.belnevan.ihk.ihkbusiness.machine.ui.fragment.StoreFrontFragment
import com.belnevan.mercer.core.databinding.CoreDialogConfirmInformationBinding
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Calendar

/** Table reservations: the form on the order screen and the reservations section 304. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w1024dp-h640dp-land-mdpi")
class ReservationTest : AppTest() {
    /**
     * Set by openTable or by the section test's own login, so it must be assigned before any step
     * reads it.
     */
    private lateinit var main: MainActivity
    /**
     * Binding of the map fragment inside main; the push test reads the A1 tile through it after
     * the order screen has opened.
     */
    private lateinit var map: AppFragmentStoreFrontBinding

    /** The stand-in's reservations (the seed's two on A3 are waiting: 王先生 in 10 minutes, 李小姐 in 26 hours). */
    private fun stored(): List<JsonObject> = backend.state().stored("reservations").getAsJsonArray("list").map { it.asJsonObject }

    /** The row of [list] that shows [text], once the list has laid out its rows. */
    private fun rowWith(list: RecyclerView, text: String): View {
        // Idles so the list has laid out its rows before childCount is read; first throws when no
        // laid-out row shows the text, which fails the test at this step.
        idleFor(100)
        return (0 until list.childCount).map { list.getChildAt(it) }.first { visibleTexts(it).contains(text) }
    }

    /** Logs in, taps the table [name] on the map and starts the order screen the tap opens. */
    private fun openTable(name: String, orderType: Int): DinerPlaceOrderActivity {
        main = logInTo(MainActivity::class.java)
        // The fragment can exist before its view does, so the wait also requires view != null
        // before the binding is taken on the next line.
        waitUntil("the map") { main.supportFragmentManager.fragments.any { it is StoreFrontFragment && it.view != null } }
        map = (main.supportFragmentManager.fragments.first { it is StoreFrontFragment } as StoreFrontFragment).viewBinding()
        waitUntil("the tables") { visibleTexts(map.tableSeatRv).contains(name) }
        // A3 holds the seed's reservations and shows as reserved.
        assertEquals(orderType == 3, visibleTexts(rowWith(map.tableSeatRv, name)).contains("已预约"))
        tap(rowWith(map.tableSeatRv, name))
        val next = nextScreen(main)
        // The tap's intent carries the order type, and the default of -1 makes a missing extra
        // fail the comparison.
        assertEquals(orderType, next.getIntExtra("order_type", -1))
        // The order screen is started from the captured intent, so it receives the same extras the
        // map sent.
        return startScreen(DinerPlaceOrderActivity::class.java, next).get()
    }

    private fun form(screen: DinerPlaceOrderActivity): FragmentCreateAppointmentBinding {
        // Waits until the fragment has a view before its binding is taken below.
        waitUntil("the reservation form") { screen.supportFragmentManager.fragments.any { it is CreateAppointmentFragment && it.view != null } }
        return screen.supportFragmentManager.fragments.filterIsInstance<CreateAppointmentFragment>().first().viewBinding()
    }

    /** Fills the form for [name], 4 persons, tomorrow at 12:30, as a person does (the date and time from their pickers). */
    private fun book(form: FragmentCreateAppointmentBinding, name: String) {
        form.etContact.setText(name)
        form.etContactPhone.setText("62223333")
        form.etPersonNumber.setText("4")
        tap(form.tvBookingDate)
        snapshot(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, "date_picker")
        // The stored subTime checked in the first test is tomorrow at 12:30, so this pick has to
        // land on tomorrow.
        pickInPopup(1)
        tap(form.tvBookingTime)
        val picker = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        // The TimePicker is set directly, and the confirm tap then carries the time to
        // tvBookingTime, which the first test reads back as "12:30".
        picker.findViewById<TimePicker>(R.id.time_picker).apply { hour = 12; minute = 30 }
        tap(picker.findViewById(R.id.tv_confirm))
    }

    /** The dialog [host] shows last, once shown. */
    private fun question(host: FragmentActivity): CoreDialogConfirmInformationBinding {
        waitUntil("the question") { host.supportFragmentManager.fragments.any { it is ConfirmInformationDialogFragment && it.view != null } }
        // last() takes the newest dialog if earlier ones are still held by the fragment manager.
        return host.supportFragmentManager.fragments.filterIsInstance<ConfirmInformationDialogFragment>().last().viewBinding()
    }

    @Test
    fun aReservedTableShowsItsReservationsAndTakesANewOne() {
        val screen = openTable("A3", 3)
        val form = form(screen)
        // The seed's two A3 reservations must have loaded before booking, so the later count of 3
        // means exactly one was added.
        waitUntil("the table's reservations") { visibleTexts(form.rvAppointment).containsAll(listOf("王先生", "李小姐")) }
        assertEquals("A3", form.tvTableName.text.toString())

        book(form, "张女士")
        assertEquals("12:30", form.tvBookingTime.text.toString())
        // The kept window runs from 30 minutes before to 10 minutes after the booked time: 12:30
        // gives 12:00-12:40, which matches subStartTime below.
        assertEquals("12:00-12:40", form.tvRetentionTime.text.toString())
        snapshot(form.root, "reservation_form")
        tap(form.tvBooking)

        waitUntil("the new reservation listed") { visibleTexts(form.rvAppointment).contains("张女士") }
        assertTrue(toastShown("预订成功"))
        // An empty contact field shows that the form was reset after the successful booking.
        assertEquals("", form.etContact.text.toString())
        val made = stored().last()
        // Rebuilds tomorrow at 12:30:00.000 in the default time zone, the instant the pickers set.
        val at = Calendar.getInstance().apply { add(Calendar.DATE, 1); set(Calendar.HOUR_OF_DAY, 12); set(Calendar.MINUTE, 30); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
        // Expects status 0 for a new booking, seat id 113 for A3, and a start 30 minutes before
        // the time (12:30 gives 12:00), each compared as a string.
        assertEquals(listOf("张女士", "62223333", "4", "113", "A3", "${at.timeInMillis}", "${at.timeInMillis - 30 * 60_000}", "0"),
            listOf("subName", "subPhone", "subPersons", "subSeatId", "subSeatName", "subTime", "subStartTime", "subStatus").map { made[it].asString })
        // The two seeded reservations plus the new one.
        assertEquals(3, form.rvAppointment.adapter!!.itemCount)

        // Revoked on the form, after asking: the table's list reloads.
        tap(ItemAppointmentBinding.bind(rowWith(form.rvAppointment, "李小姐")).tvCancel)
        // tvRight answers the question; the revoke is sent only after this tap.
        tap(question(screen).tvRight)
        waitUntil("the revoked one gone") { !visibleTexts(form.rvAppointment).contains("李小姐") }
        // Reads the names in row order, checking that the revoked row is gone and the others keep
        // their order.
        assertEquals(listOf("王先生", "张女士"), (0 until form.rvAppointment.childCount).map { ItemAppointmentBinding.bind(form.rvAppointment.getChildAt(it)).tvUserName.text.toString() })
        // Revoking sets the status of reservation 120002 to 1; the record stays in storage.
        assertEquals(1, stored().first { it["id"].asLong == 120002L }["subStatus"].asInt)
    }

    @Test
    fun theReservationsSectionConfirmsAnArrivalAndRevokesAfterAsking() {
        main = logInTo(MainActivity::class.java)
        val tabs = main.viewBinding().topBar.tabRv
        // The tab row holds four tabs once loaded, and index 3 is the reservations section.
        waitUntil("the tab row") { tabs.childCount == 4 }
        tap(tabs.getChildAt(3))
        val next = nextScreen(main)
        // Menu code 304 selects which section the unite activity shows.
        assertEquals(304, next.getIntExtra("main_menus_code", -1))
        val section = startScreen(UniteFragmentTwoActivity::class.java, next).get()
        waitUntil("the reservations page") { section.supportFragmentManager.fragments.any { it is CustomerAppointmentFragment && it.view != null } }
        val page = section.supportFragmentManager.fragments.filterIsInstance<CustomerAppointmentFragment>().first().viewBinding()
        waitUntil("the reservations") { visibleTexts(page.rvData).containsAll(listOf("王先生", "李小姐")) }
        assertEquals(listOf("大厅"), visibleTexts(page.rvArea))
        snapshot(page.root, "reservation_list")
        // The first tab is labelled with table A3, where both reservations sit.
        assertEquals("A3", (page.tbLayout.getTabAt(0)!!.customView as TextView).text.toString())

        // Arrival can be confirmed only once the kept window has begun (王先生's, not 李小姐's).
        val wang = ItemAppointmentBinding.bind(rowWith(page.rvData, "王先生"))
        // 李小姐's reservation is 26 hours away, so its confirm button is invisible; 王先生's, 10
        // minutes away, already falls inside a window that opens 30 minutes before.
        assertEquals(View.INVISIBLE, ItemAppointmentBinding.bind(rowWith(page.rvData, "李小姐")).tvConfirm.visibility)
        tap(wang.tvConfirm)
        // A confirmed arrival leaves the list while the other reservation stays.
        waitUntil("the arrival") { !visibleTexts(page.rvData).contains("王先生") && visibleTexts(page.rvData).contains("李小姐") }
        assertTrue(toastShown("预约已完成"))
        // Arrival sets status 2, where revoking sets 1.
        assertEquals(2, stored().first { it["id"].asLong == 120001L }["subStatus"].asInt)

        tap(ItemAppointmentBinding.bind(rowWith(page.rvData, "李小姐")).tvCancel)
        val ask = question(section)
        assertEquals("确认撤销该预约吗？", ask.tvContent.text.toString())
        snapshot(ask.root, "confirm_information_dialog")
        tap(ask.tvRight)
        // With both reservations handled, the empty-state view shows.
        waitUntil("no reservation left") { page.llNotRecord.visibility == View.VISIBLE }
        assertTrue(toastShown("撤销成功"))
        assertEquals(1, stored().first { it["id"].asLong == 120002L }["subStatus"].asInt)
    }

    @Test
    fun theReserveButtonRefusesAFormWithoutContactThenBooksAndThePushMarksTheTable() {
        // A1 holds no reservations, so the map sends order type 0 and shows no reserved marker.
        val screen = openTable("A1", 0)
        waitUntil("the table") { screen.viewBinding().tableSeatNameTv.text.toString() == "A1" }
        // On this order screen, reverseTv opens the reservation form.
        tap(screen.viewBinding().reverseTv)
        val form = form(screen)
        assertEquals("A1", form.tvTableName.text.toString())
        waitUntil("the empty list") { form.tvNoData.visibility == View.VISIBLE }
        // Requests counted from here on are the ones the form sends.
        val before = backend.received().size

        tap(form.tvBooking)
        assertTrue(toastShown("请输入联系人"))
        idleFor(500)
        // Without a contact, the form shows a toast and sends no subscribe request; the 500 ms
        // idle gives any stray request time to arrive before the check.
        assertTrue(backend.received().drop(before).none { it.path() == "/ms-food-pos/merchants/seats/subscribe" })

        book(form, "赵先生")
        tap(form.tvBooking)
        waitUntil("the reservation listed") { visibleTexts(form.rvAppointment).contains("赵先生") }
        val redPoint = screen.viewBinding().reverseTv.findViewById<View>(R.id.red_point_view)
        // The red point is still hidden after booking, so it is the delivered push that shows it.
        assertEquals(View.GONE, redPoint.visibility)
        // The stand-in's push reaches the app as the push service hands it over.
        deliverPushes(screen)
        waitUntil("the reserve button's red point") { redPoint.visibility == View.VISIBLE }
        // The map in main, opened before the order screen, also marks A1 as reserved after the
        // push.
        waitUntil("the map shows the table reserved") { visibleTexts(rowWith(map.tableSeatRv, "A1")).contains("已预约") }
    }
}
