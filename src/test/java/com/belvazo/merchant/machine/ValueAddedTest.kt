/*
 * Drives the store section's value-added tiles through Robolectric against the stub backend, on a
 * landscape tablet configuration in Simplified Chinese. Each test opens one tile's screen with
 * openTile, waits for the backend's data to show, then checks it against values read from
 * backend.state() or fixed by the seed. The plan-details tests share turn, pick and dateSection,
 * which open the date picker and move its wheels by simulated drags. The collect-money test hands
 * the activation screen's result back to the calling screen by hand.
 */
package com.belvazo.merchant.machine

import android.app.Activity
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import com.belnevan.ihk.core.weidget.dialog.dateSection.DateSectionFragment
import com.belnevan.ihk.ihkbusiness.machine.R
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.HistoryOrderActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.dialog.PlanUseRuleDialog
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.dialog.WechatQrcodeDialogFragment
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.money.CollectMoneyActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.money.CollectMoneyDeviceActivationActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.plan.PlanDetailsActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.value.HardwareMallActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.value.MyAppletActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.value.MyInvoiceActivity
import com.contrarywind.view.WheelView
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The value-added services, from the store section's value-added tiles. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w1024dp-h640dp-land-mdpi")
class ValueAddedTest : AppTest() {

    /**
     * tile is the item's position in the value-added list; the other tests use 0 to 3 and 5.
     */
    private fun <T : Activity> openTile(screen: Class<T>, tile: Int) = openStoreTile(screen, { it.rvValueAdded }, tile)

    /**
     * Keeps only texts starting with "NO", in the order they are shown, so the rows can be
     * compared as order numbers.
     */
    private fun orderNumbers(list: View) = visibleTexts(list).filter { it.startsWith("NO") }

    /** Turns a wheel by [steps] items as a finger does (negative: back). */
    private fun turn(wheel: WheelView, steps: Int) {
        if (steps == 0) return
        // One item's height is taken as 18 scaled pixels times 1.8. At mdpi scaledDensity is 1, so
        // an item is 32.4 px, and steps = 2 releases the finger at y 400 - 64.8 = 335.2.
        val item = wheel.resources.displayMetrics.scaledDensity * 18 * 1.8f
        // The press is at y 400. The release follows 10 ms later, moved up for positive steps and
        // down for negative ones.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 400f, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10f, 400f - steps * item, 0))
    }

    /** Turns a year, a month and a day wheel to [date], found by the texts they show. */
    private fun pick(year: WheelView, month: WheelView, day: WheelView, date: LocalDate) {
        // Each wheel turns by the difference between the index of the wanted text and its current
        // item. Year is set first, then month, and the day's index is read from the day wheel
        // after those turns.
        turn(year, year.adapter.indexOf("${date.year}年") - year.currentItem)
        turn(month, month.adapter.indexOf("${date.monthValue}月") - month.currentItem)
        turn(day, day.adapter.indexOf("${date.dayOfMonth}日") - day.currentItem)
    }

    private fun dateSection(plan: PlanDetailsActivity): DateSectionFragment {
        tap(plan.viewBinding().plvHeader.findViewById(R.id.ll_time))
        // Waits for the fragment's view and not just the fragment, because pick reads the wheels
        // inside it.
        waitUntil("the date picker") { plan.supportFragmentManager.findFragmentByTag("DateSectionFragment")?.view != null }
        // Gives the picker 200 ms to settle before its wheels' current items are read.
        idleFor(200)
        return plan.supportFragmentManager.findFragmentByTag("DateSectionFragment") as DateSectionFragment
    }

    @Test
    fun planDetailsAndDeductionRecordsByDateRange() {
        val plan = openTile(PlanDetailsActivity::class.java, 5)
        val binding = plan.viewBinding()
        // 1000 points, less one per paid dine-in or pickup order of the seed and two per delivery order.
        val paid = backend.state().orders().filter { it["businessId"].asLong == 1001L && it["payStatus"].asInt == 1 && it["delFlag"].asInt == 0 }
        // Only orders of business 1001 that are paid and not deleted count. Three dine-in orders
        // and two delivery orders (orderType 2) would leave 1000 - (3 + 2×2) = 993.
        val left = 1000 - paid.sumOf { if (it["orderType"].asInt == 2) 2L else 1L }
        waitUntil("the plan") { binding.tvRemainingPoints.text.toString() == left.toString() }
        assertEquals("贝尔餐厅", binding.tvShopName.text.toString())
        assertEquals("按点数扣除", binding.tvDeductType.text.toString())
        // Remaining duration is fixed by the seed and is not derived here.
        assertEquals("120", binding.tvRemainingDuration.text.toString())
        // Newest first (seed orders given an age in minutes were paid today, the member's last two days ago).
        val newest = backend.state().orders().filter { o -> paid.any { it["id"] == o["id"] } }
            .sortedByDescending { it["cashierTime"]?.asLong ?: 0L }.take(5).map { it["orderNo"].asString }
        // Orders without a cashierTime sort last as 0. Only the first five rows must match the
        // five newest.
        waitUntil("the records") { orderNumbers(binding.rvList).take(5) == newest }
        assertTrue(newest.toString(), newest.contains("NO100103"))
        // A delivery record shows its "deduct 2 points" text and the amount 2.
        assertTrue(visibleTexts(binding.rvList).containsAll(listOf("外卖订单扣2点", "2")))

        tap(binding.tvUseRule)
        val rule = plan.supportFragmentManager.findFragmentByTag("PlanUseRuleDialog") as PlanUseRuleDialog
        assertTrue(visibleTexts(rule.requireView()).any { it.startsWith("按单扣点") })
        // Dismissed so the following taps reach the activity and not the dialog.
        rule.dismiss()

        // From the day the seed's NO100101 was paid to the day its NO100102 was.
        val paidOn = listOf("NO100101", "NO100102").map { no ->
            val order = backend.state().orders().first { it["orderNo"].asString == no }
            // cashierTime is epoch milliseconds, turned into a calendar day in the device's
            // default zone.
            Instant.ofEpochMilli(order["cashierTime"].asLong).atZone(ZoneId.systemDefault()).toLocalDate()
        }
        val picker = dateSection(plan).viewBinding()
        pick(picker.wvStartYear, picker.wvStartMonth, picker.wvStartDay, paidOn[0])
        pick(picker.wvEndYear, picker.wvEndMonth, picker.wvEndDay, paidOn[1])
        tap(picker.tvConfirm)
        // Expects exactly the two orders paid on those days, newest first.
        waitUntil("the records of the range") { orderNumbers(binding.rvList) == listOf("NO100102", "NO100101") }
        // The request body is expected to carry the end date in LocalDate's yyyy-MM-dd form.
        assertTrue(backend.received().last { it.path().endsWith("valueAddedDeductRecords") }.body().contains(paidOn[1].toString()))

        tap(binding.rvList.getChildAt(0))
        val order = nextScreen(plan)
        assertEquals(HistoryOrderActivity::class.java.name, order.component?.className)
        // The order id is the order number without its "NO" prefix.
        assertEquals("100102", order.getStringExtra("order_id"))
    }

    @Test
    fun aDateRangeEndingBeforeItStartsIsRefused() {
        val plan = openTile(PlanDetailsActivity::class.java, 5)
        // Waits for at least five records, so the list taken next is the full initial one.
        waitUntil("the records") { orderNumbers(plan.viewBinding().rvList).size >= 5 }
        val shown = orderNumbers(plan.viewBinding().rvList)
        val picker = dateSection(plan).viewBinding()
        // One item back on the end day is expected to put the end before the start as the picker
        // opens.
        turn(picker.wvEndDay, -1)
        tap(picker.tvConfirm)
        // The toast says the end time must be later than the start time.
        assertEquals("结束时间应大于开始时间", lastToast())
        // The refused range leaves the records as they were.
        assertEquals(shown, orderNumbers(plan.viewBinding().rvList))
    }

    @Test
    fun invoiceServiceShowsItsTermAndPackagesAndTheBuyCode() {
        val invoice = openTile(MyInvoiceActivity::class.java, 0)
        val binding = invoice.viewBinding()
        waitUntil("the service") { binding.tvRemainingDays.text.toString() == "剩余200天" }
        // The expiry shown is the seed's start date plus the 200 remaining days, followed by
        // "expires".
        val expires = backend.state().startDate().plusDays(200)
        assertEquals("${expires}到期", binding.tvExpireTime.text.toString())
        assertEquals("立即续费", binding.tvAction.text.toString())
        assertEquals(View.GONE, binding.tvStatus.visibility)
        waitUntil("the packages") { binding.rvMemberPlan.childCount == 2 }
        assertTrue(visibleTexts(binding.rvMemberPlan).containsAll(listOf("发票服务", "365/年", "600/年")))

        tap(binding.rvMemberPlan.getChildAt(1))
        // Selecting the second package clears the first, so exactly one package is selected.
        assertEquals(listOf(false, true), invoice.adapter.data.map { it.select })
        tap(binding.tvAction)
        // The renew action with a package selected shows the WeChat QR code dialog.
        assertTrue(invoice.supportFragmentManager.findFragmentByTag("WechatQrcodeDialog") is WechatQrcodeDialogFragment)
    }

    @Test
    fun appletServiceNotOpenedOffersToOpenIt() {
        val applet = openTile(MyAppletActivity::class.java, 2)
        val binding = applet.viewBinding()
        // A service not yet opened offers "open now" and shows no remaining days.
        waitUntil("the service") { binding.tvAction.text.toString() == "立即开通" }
        assertEquals("", binding.tvRemainingDays.text.toString())
        waitUntil("the packages") { binding.rvMemberPlan.childCount == 2 }
        assertEquals(listOf("小程序定制服务", "1200/年"), visibleTexts(binding.rvMemberPlan.getChildAt(0)).take(2))
        // The screen asks for template 1.
        assertTrue(backend.received().any { it.path().endsWith("invoicesAndAppletsTemplate/1") })
    }

    @Test
    fun hardwareMallListsTheGoodsAndPullReloads() {
        val mall = openTile(HardwareMallActivity::class.java, 3)
        val binding = mall.viewBinding()
        waitUntil("the goods") { binding.rvDevices.childCount == 3 }
        assertTrue(visibleTexts(binding.rvDevices).containsAll(listOf("80mm热敏打印机", "扫码枪", "钱箱")))
        // Requests already made are counted, so the initial load cannot satisfy the wait for the
        // reload.
        val asked = backend.received().count { it.path() == "/food/merchant/hardware/list" }
        binding.srlContent.autoRefresh()
        // The pull-to-refresh reload asks for page 1 with page size 50.
        waitUntil("the reload") { backend.received().count { it.path() == "/food/merchant/hardware/list" && it.query() == "pageNo=1&pageSize=50" } > asked }
        waitUntil("the goods again") { binding.rvDevices.childCount == 3 }
    }

    @Test
    fun collectMoneyActivatesATerminalByScannedCode() {
        val collect = openTile(CollectMoneyActivity::class.java, 1)
        val devices = collect.viewBinding().collectMoneyDeviceLayout
        waitUntil("the devices") { devices.devicesRecyclerView.childCount == 1 }
        assertEquals(View.VISIBLE, devices.root.visibility)
        assertEquals("贝尔餐饮有限公司", devices.businessNameTv.text.toString())
        assertEquals("SQB100301", devices.businessNoTv.text.toString())

        tap(devices.activateNewDeviceTv)
        // The activation intent is taken from the started activities and launched by hand, so that
        // the same intent can later carry the result back.
        val request = nextScreen(collect)
        val activation = startScreen(CollectMoneyDeviceActivationActivity::class.java, request).get()
        val form = activation.viewBinding()
        // No device name yet: the app's prompt.
        tap(form.tvActivation)
        assertEquals("请输入设备名称", lastToast())

        form.etDeviceName.setText("收银台2号")
        // A typed code the backend never issued: its message, and the screen stays.
        form.etCode.setText("999999")
        tap(form.tvActivation)
        waitUntil("the refusal") { toastShown("激活码无效") }
        assertTrue(!activation.isFinishing)
        // The code as the keyboard-wedge scanner types it.
        val keys = KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("100304".toCharArray())
        keys.forEach { activation.onKeyDown(it.keyCode, it) }
        activation.onKeyDown(KeyEvent.KEYCODE_ENTER, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        // The scanned keys replace the code typed before.
        assertEquals("100304", form.etCode.text.toString())
        tap(form.tvActivation)
        waitUntil("the activation") { activation.isFinishing }

        // Delivers the activation's result code to the calling screen, which then reloads its
        // devices.
        shadowOf(collect).receiveResult(request, shadowOf(activation).resultCode, null)
        waitUntil("the new terminal") { devices.devicesRecyclerView.childCount == 2 }
        assertTrue(visibleTexts(devices.devicesRecyclerView).contains("收银台2号"))
    }
}
