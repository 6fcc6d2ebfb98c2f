/*
 * Drives the store section under Robolectric: each test logs in, reaches the store page through
 * the third tab of the main screen (or of the lite counter screen), opens a tile or screen, acts
 * as a user would, and checks both the widgets and what the fake backend received or now stores.
 * storePage sets the section and sectionScreen fields that later helpers and tests reuse, so it
 * must run before tapTile on section, before storeManage's screen start and before any recreate of
 * sectionScreen. shownDialog and waitUntil carry every asynchronous step, and snapshot records
 * screens at landmark states under the fixed landscape zh-rCN configuration.
 */
package com.belvazo.merchant.machine

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.belnevan.ihk.core.weidget.dialog.CommonEditDialogFragment
import com.belnevan.ihk.core.weidget.dialog.ConfirmInformationDialogFragment
import com.belnevan.ihk.core.weidget.dialog.LightMealDialog
import com.belnevan.ihk.core.weidget.dialog.TipInformationDialogFragment
import com.belnevan.ihk.core.weidget.dialog.hourAndMinute.BottomHourAndMinuteDialog
import com.belnevan.ihk.ihkbusiness.machine.R
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.LoginActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.MainActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.UniteFragmentTwoActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.light.LightPlaceOrderActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.MealSignsNumberInfoDialog
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.MealSignsNumberSettingsActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.PackingFeeDialog
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.ServiceChargeDialog
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.StoreInfoActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.StoreManageActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.StoreWorkStatusActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.TakeOutManageActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.dialog.ToolsDialogFragment
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.dialog.WechatQrcodeDialogFragment
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.takeout.NewEditDeliveryFeeActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.fragment.FunctionEntryAdapter
import com.belnevan.ihk.ihkbusiness.machine.ui.fragment.StoreFragment
import com.belnevan.mercer.core.ui.WebViewActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The store section (menu 303) and the settings screens it opens (issue "Store settings"). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w1024dp-h640dp-land-mdpi")
class StoreSettingsTest : AppTest() {
    /**
     * Set anew by every storePage call; tests start later screens from it, and
     * storeToolsShowTheirHowToDialogs reassigns it after a recreate so that later lookups use the
     * rebuilt instance.
     */
    private lateinit var section: UniteFragmentTwoActivity
    /**
     * Kept beside section so that a test can drive the lifecycle of that same screen, as recreate
     * does to mimic a rotation.
     */
    private lateinit var sectionScreen: org.robolectric.android.controller.ActivityController<UniteFragmentTwoActivity>

    /** Main screen (or the lite counter screen), then its "门店" tab, as the user goes. */
    private fun storePage(lite: Boolean = false, phone: String = "13800000000"): StoreFragment {
        // The lite branch ignores phone and always logs in with its own fixed account. Its tab row
        // is a TabLayout whose tab is selected directly, while the main screen's row is a
        // RecyclerView whose child must be tapped. Both branches wait for 4 tabs first, so index 2
        // exists before it is used.
        val home: android.app.Activity = if (lite) {
            logInTo(LightPlaceOrderActivity::class.java, "13900000000").also {
                val tabs = it.viewBinding().commonTopBar.tbLayout
                waitUntil("the tab row") { tabs.tabCount == 4 }
                tabs.getTabAt(2)!!.select()
            }
        } else {
            logInTo(MainActivity::class.java, phone).also {
                val tabs = it.viewBinding().topBar.tabRv
                waitUntil("the tab row") { tabs.childCount == 4 }
                tap(tabs.getChildAt(2))
            }
        }
        // The section screen is built from the intent the home screen issued after the tab tap, so
        // it starts with whatever extras that tap put in the intent.
        sectionScreen = startScreen(UniteFragmentTwoActivity::class.java, nextScreen(home))
        section = sectionScreen.get()
        // A fragment is listed before its view is inflated; waiting for a non-null view keeps
        // callers' viewBinding calls from running against a fragment with no view.
        waitUntil("the store page") { section.supportFragmentManager.fragments.any { it is StoreFragment && it.view != null } }
        return section.supportFragmentManager.fragments.first { it is StoreFragment } as StoreFragment
    }

    /** Taps the tile of [code] in [list]. */
    private fun tapTile(list: RecyclerView, code: Int) {
        // The tile is found by its code in the adapter's data rather than by a fixed position.
        // That adapter position is then used as a child index, which holds only while the list
        // lays out its items from the first one without scrolling. An absent code gives -1, and
        // ViewGroup.getChildAt returns null for it.
        val index = (list.adapter as FunctionEntryAdapter).data.indexOfFirst { it.code == code }
        tap(list.getChildAt(index))
    }

    /** The store page's "店铺管理" tile, once the store detail is shown. */
    private fun storeManage(lite: Boolean = false): StoreManageActivity {
        // Always opens a fresh store page first, so section and sectionScreen are replaced on each
        // call.
        tapTile(storePage(lite).viewBinding().rvWorkSetting, 1)
        val manage = startScreen(StoreManageActivity::class.java, nextScreen(section)).get()
        // Waits both for the detail request to reach the backend and for the view model to hold a
        // detail, so callers can tap rows that depend on the loaded store.
        waitUntil("the detail") { backend.received().any { it.path() == "/account/acc/business/detail" } && manage.viewModel().storeDetail.value != null }
        return manage
    }

    /**
     * Reads the fake backend's stored record, by default for business 1001, the id the default
     * login's URLs also carry; assertions on it check what was persisted, not what the screen
     * shows.
     */
    private fun business(id: Long = 1001) = backend.state().business(id)

    /**
     * Reified so that the is-T checks inside the lambdas work at run time. It waits for a dialog
     * of type T with an inflated view, then returns the last one added, so after a close and
     * reopen the newest instance is used.
     */
    private inline fun <reified T : DialogFragment> shownDialog(host: androidx.fragment.app.FragmentActivity): T {
        waitUntil("the dialog") { host.supportFragmentManager.fragments.any { it is T && it.view != null } }
        return host.supportFragmentManager.fragments.last { it is T } as T
    }

    /**
     * The store page is snapshotted before it is left; the info screen must show the seeded
     * store's name, region and address line, category and contact number.
     */
    @Test
    fun storeInfoShowsTheBusinessAndItsAppletCode() {
        val store = storePage()
        snapshot(store.requireView(), "store_page")
        tap(store.viewBinding().clShopInfo)
        val info = startScreen(StoreInfoActivity::class.java, nextScreen(section)).get()
        waitUntil("the detail") { visibleTexts(info.viewBinding().root).contains("体育西店") }
        val texts = visibleTexts(info.viewBinding().root)
        assertTrue(texts.containsAll(listOf("广东省-广州市-天河区-广州市天河区体育西路1号", "中餐", "13800000000")))
        // The applet code request must reach the backend before its image can be checked.
        waitUntil("the applet code") { backend.received().any { it.path() == "/account/shop/promote/wx/applets/code/V2" } }
        // The code is the image the link serves, not the 24-pixel placeholder.
        waitUntil("the applet code shown") { ((info.viewBinding().ivAppletCode.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap?.width ?: 0) > 24 }
        snapshot(info.viewBinding().root, "store_info")
    }

    /**
     * The starting states come from the seeded detail: sharing on, wipe-zero off. The first wait
     * is on sharing because that switch turns active only once the detail has arrived.
     */
    @Test
    fun storeOptionsAreSentAndStick() {
        val store = storePage()
        tapTile(store.viewBinding().rvWorkSetting, 1)
        val manage = startScreen(StoreManageActivity::class.java, nextScreen(section)).get()
        val b = manage.viewBinding()
        waitUntil("the detail") { b.tcvTableSharing.obtainCheckImageView()!!.isActivated }
        assertEquals(false, b.tcvAutoWipeZero.obtainCheckImageView()!!.isActivated)
        snapshot(b.root, "store_manage")

        // Each switch is tapped and then awaited on its own, so the second tap happens after the
        // first change shows; the stored values 1 and 0 then confirm both writes.
        tap(b.tcvAutoWipeZero.obtainCheckImageView()!!)
        waitUntil("wipe-zero on") { b.tcvAutoWipeZero.obtainCheckImageView()!!.isActivated }
        tap(b.tcvTableSharing.obtainCheckImageView()!!)
        waitUntil("sharing off") { !b.tcvTableSharing.obtainCheckImageView()!!.isActivated }
        assertEquals(1, business().get("isWipeZero").asInt)
        assertEquals(0, business().get("groupDesk").asInt)
        // Only the switch tapped is sent.
        assertEquals("groupDesk=0", backend.received().last { it.path() == "/account/acc/business/setting" }.query())

        // A new visit shows them as stored.
        val again = startScreen(StoreManageActivity::class.java, android.content.Intent(section, StoreManageActivity::class.java)).get()
        // The second instance is started from a plain intent, so its switch states can only come
        // from a fresh detail load, not from the earlier screen.
        waitUntil("the detail again") { again.viewBinding().tcvAutoWipeZero.obtainCheckImageView()!!.isActivated }
        assertEquals(false, again.viewBinding().tcvTableSharing.obtainCheckImageView()!!.isActivated)
    }

    /**
     * Lite mode must be chosen after a recreate with the mode dialog open, then confirmed. The
     * user lands on login with isLiteMode stored as 1, and the next login opens the lite counter
     * screen.
     */
    @Test
    fun switchingToLiteModeLogsOutAndTheNextLoginOpensTheLiteScreen() {
        val store = storePage()
        tapTile(store.viewBinding().rvWorkSetting, 1)
        // The controller is kept so that this same screen can be recreated below.
        val manageScreen = startScreen(StoreManageActivity::class.java, nextScreen(section))
        var manage = manageScreen.get()
        waitUntil("the detail") { manage.viewBinding().tcvTableSharing.obtainCheckImageView()!!.isActivated }
        tap(manage.viewBinding().dtvBusinessModel)
        // Only the dialog's presence matters here; it is left open so the recreate below meets it.
        shownDialog<LightMealDialog>(manage)
        // Rebuilt with the dialog open (as on a rotation), the screen closes it and goes on.
        manage = manageScreen.recreate().get()
        waitUntil("the detail again") { manage.viewBinding().tcvTableSharing.obtainCheckImageView()!!.isActivated }
        assertTrue(manage.supportFragmentManager.fragments.none { it is LightMealDialog })
        tap(manage.viewBinding().dtvBusinessModel)
        val modes = shownDialog<LightMealDialog>(manage).viewBinding()
        snapshot(modes.root, "light_meal_dialog")
        // Choosing lite mode asks for confirmation, and its right button accepts.
        tap(modes.clLightMeal)
        tap(shownDialog<ConfirmInformationDialogFragment>(manage).viewBinding().tvRight)

        // The manage screen's next started intent must target the login screen, and the business
        // record must now carry isLiteMode 1.
        assertEquals(LoginActivity::class.java.name, nextScreen(manage).component?.className)
        assertEquals(1, business().get("isLiteMode").asInt)
        // The main screen behind went to the login screen too; the next login starts afresh.
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // Drains every intent Robolectric recorded as started, so the intent logIn returns below
        // comes from that login and not from a leftover of the logout.
        while (org.robolectric.Shadows.shadowOf(app).nextStartedActivity != null) Unit
        assertEquals(LightPlaceOrderActivity::class.java.name, logIn().component?.className)
    }

    /**
     * No native screen opens: the intent must target the web view with a URL built from the
     * backend base plus the business id.
     */
    @Test
    fun thirdPartyDeliveryOpensItsPortalInTheWebView() {
        val store = storePage()
        tapTile(store.viewBinding().rvWorkSetting, 8)
        val web = nextScreen(section)
        assertEquals(WebViewActivity::class.java.name, web.component?.className)
        assertEquals(backend.url() + "h5/delivery/1001", web.getStringExtra("url"))
    }

    /**
     * Logs in with another account whose store id, as the expected URL shows, is 1003. The tiles'
     * visible texts must include the count 1 before the tile is tapped.
     */
    @Test
    fun eInvoicingShowsThePendingBadgeAndOpensTheInvoicingPage() {
        // The 北京路店 has the invoice service open and a paid order waiting for its invoice.
        val store = storePage(phone = "13500000000")
        val tiles = store.viewBinding().rvWorkSetting
        waitUntil("the badge") { visibleTexts(tiles).contains("1") }
        tapTile(tiles, 4)
        val page = nextScreen(section)
        assertEquals(WebViewActivity::class.java.name, page.component?.className)
        assertEquals(backend.url() + "h5/invoice/1003", page.getStringExtra("url"))
    }

    /**
     * With the default store the same tile opens nothing, and a toast gives the reason.
     */
    @Test
    fun eInvoicingGivesTheReasonWhileNotOpened() {
        val store = storePage()
        tapTile(store.viewBinding().rvWorkSetting, 4)
        waitUntil("the reason") { toastShown("未开通发票服务") }
    }

    /**
     * Each how-to dialog's tag is asserted exactly, and the close check then looks the first
     * dialog up by that tag.
     */
    @Test
    fun storeToolsShowTheirHowToDialogs() {
        val store = storePage()
        tapTile(store.viewBinding().rvWorkSetting, 6)
        val goods = shownDialog<ToolsDialogFragment>(section)
        assertNotNull(goods.requireView().findViewById<View>(R.id.iv_close))
        assertEquals("ToolsDialog-1", goods.tag)
        assertEquals("商品管理", goods.requireView().findViewById<TextView>(R.id.tv_title).text.toString())
        snapshot(goods.requireView(), "tools_goods")
        tap(goods.requireView().findViewById(R.id.iv_close))
        // Closing must remove the fragment, not just hide it, because findFragmentByTag is
        // expected to return null.
        waitUntil("closed") { section.supportFragmentManager.findFragmentByTag("ToolsDialog-1") == null }

        tapTile(store.viewBinding().rvOthersTools, 22)
        val coupons = shownDialog<ToolsDialogFragment>(section)
        assertEquals("ToolsDialog-3", coupons.tag)
        assertEquals("优惠券管理", coupons.requireView().findViewById<TextView>(R.id.tv_title).text.toString())
        // Rebuilt with the dialog open (as on a rotation), the screen shows the same how-to again.
        section = sectionScreen.recreate().get()
        val rebuilt = shownDialog<ToolsDialogFragment>(section)
        assertEquals("优惠券管理", rebuilt.requireView().findViewById<TextView>(R.id.tv_title).text.toString())
        snapshot(rebuilt.requireView(), "tools_coupons_rebuilt")
    }

    /**
     * The title must equal the app's customer-service string and the QR view must hold a drawable.
     * The service URL request must also have reached the backend.
     */
    @Test
    fun onlineServiceShowsTheServiceQrCode() {
        val store = storePage()
        tapTile(store.viewBinding().rvMoreTools, 30)
        val dialog = shownDialog<WechatQrcodeDialogFragment>(section)
        assertEquals(section.getString(com.belnevan.ihk.resource.R.string.desc_contact_customer_service),
            dialog.viewBinding().tvTitle.text.toString())
        assertNotNull(dialog.viewBinding().ivQrCode.drawable)
        assertTrue(backend.received().any { it.path() == "/account/shop/promote/wx/applets/url/2" })
    }

    /**
     * Reads the seeded hours, 09:00 to 22:00, and keeps them through a recreate with the picker
     * open. It then closes the store, sets hours that start in the next hour so that opening is
     * refused, and finally sets hours that start this hour so that opening succeeds.
     */
    @Test
    fun storeClosesOnConfirmAndOpensOnlyWithinItsNewHours() {
        val manage = storeManage()
        tap(manage.viewBinding().llWorkState)
        // The controller is kept for the recreate below.
        val statusScreen = startScreen(StoreWorkStatusActivity::class.java, nextScreen(manage))
        var status = statusScreen.get()
        waitUntil("the hours") { status.viewBinding().tvRunTime.text.toString() == "09:00" }
        // Rebuilt with the picker open (as on a rotation), the screen closes it and shows the hours.
        tap(status.viewBinding().layerTime)
        shownDialog<BottomHourAndMinuteDialog>(status)
        status = statusScreen.recreate().get()
        val b = status.viewBinding()
        waitUntil("the hours again") { b.tvRunTime.text.toString() == "09:00" }
        assertTrue(status.supportFragmentManager.fragments.none { it is BottomHourAndMinuteDialog })
        assertEquals("22:00", b.tvStopTime.text.toString())
        tap(b.tvChangeWorkStatus)
        // Closing needs confirmation; the wait is on the stored workStatus reaching 0.
        tap(shownDialog<ConfirmInformationDialogFragment>(status).viewBinding().tvRight)
        waitUntil("closed") { business().get("workStatus").asInt == 0 }

        // Hours that begin in an hour: opening now is refused with the backend's reason.
        val hour = java.time.LocalTime.now().hour
        val later = "%02d:15".format((hour + 1) % 24)
        // quarter = 1 sets both minute wheels to their second item, which the check below expects
        // to read as :15.
        setHours(status, (hour + 1) % 24, (hour + 2) % 24, quarter = 1)
        waitUntil("the later hours") { b.tvRunTime.text.toString() == later }
        // The picker opens on the hours kept: confirmed unchanged, it sends them again.
        val edits = backend.received().count { it.path() == "/account/acc/business/workTime" }
        tap(b.layerTime)
        val picker = shownDialog<BottomHourAndMinuteDialog>(status).viewBinding()
        snapshot(picker.root, "hours_dialog")
        tap(picker.tvConfirm)
        waitUntil("the hours sent again") { backend.received().count { it.path() == "/account/acc/business/workTime" } > edits }
        assertEquals(listOf(later, "%02d:15".format((hour + 2) % 24)), listOf(business().get("openTime").asString, business().get("closeTime").asString))
        tap(b.tvChangeWorkStatus)
        // Opening outside the hours shows a tip dialog with the backend's message instead of a
        // confirm dialog, and its action leaves the stored status at 0.
        val tip = shownDialog<TipInformationDialogFragment>(status).viewBinding()
        assertEquals("不在营业时间内，无法营业", tip.tvTitle.text.toString())
        snapshot(tip.root, "tip_dialog")
        tap(tip.tvAction)
        assertEquals(0, business().get("workStatus").asInt)

        // Starts at the current hour with minute item 0, so the range begins at hh:00, at or
        // before now; the end wraps as above near midnight.
        setHours(status, hour, (hour + 2) % 24)
        waitUntil("the hours from now") { b.tvRunTime.text.toString() == "%02d:00".format(hour) }
        tap(b.tvChangeWorkStatus)
        waitUntil("open") { business().get("workStatus").asInt == 1 }
    }

    /** Picks [start] and [end] hours, each at its [quarter] of the hour. */
    private fun setHours(screen: StoreWorkStatusActivity, start: Int, end: Int, quarter: Int = 0) {
        tap(screen.viewBinding().layerTime)
        val wheels = shownDialog<BottomHourAndMinuteDialog>(screen).viewBinding()
        wheels.wheelRunHour.currentItem = start
        wheels.wheelRunMin.currentItem = quarter
        wheels.wheelStopHour.currentItem = end
        wheels.wheelStopMin.currentItem = quarter
        tap(wheels.tvConfirm)
    }

    /**
     * The storeIsWork count is taken before the dialog opens, and the switches are tapped only
     * once another such request has arrived, so the loaded fees are in place before the edits.
     */
    @Test
    fun serviceChargeAndTeaFeeAreSavedAndShown() {
        val manage = storeManage()
        // Lets pending work finish before the baseline is counted, so the baseline includes the
        // requests the manage screen sends on its own.
        idleFor(500)
        val asked = backend.received().count { it.path() == "/account/acc/business/storeIsWork" }
        tap(manage.viewBinding().dtvServicesFee)
        val dialog = shownDialog<ServiceChargeDialog>(manage).viewBinding()
        idleFor(300)
        snapshot(dialog.root, "service_charge")
        waitUntil("the fees") { backend.received().count { it.path() == "/account/acc/business/storeIsWork" } > asked }
        idleFor(300)
        // The service-charge switch is turned on before the ratio is typed.
        tap(dialog.ivServiceChargeScale)
        dialog.etServiceChargeScale.setText("10")
        // The ratio just typed stays while the other fee is switched on.
        tap(dialog.ivTeaCharge)
        assertEquals("10", dialog.etServiceChargeScale.text.toString())
        dialog.etTeaCharge.setText("5")
        tap(dialog.tvSave)

        waitUntil("the fees shown") { visibleTexts(manage.viewBinding().dtvServicesFee).any { it.contains("10%") } }
        // Expected order: service switch and ratio, then tea switch and amount, matching the 10
        // and 5 typed.
        val b = business()
        assertEquals(listOf(1, 10, 1, 5), listOf(b.get("chargeRatioSwitch").asInt, b.get("chargeRatio").asInt,
            b.get("teaPositionSwitch").asInt, b.get("teaPositionAmount").asInt))
        // The take-out fee type the dialog does not show stays as it was (not set).
        assertEquals(null, b.get("takeoutType"))
    }

    /**
     * Whole-bill plus fixed charge with no amount must be refused by a toast before anything is
     * saved. An amount of 2.5 is then accepted, shown in the row, and stored with packingFeeType
     * 1.
     */
    @Test
    fun packingFeeOnTheWholeBillAsksForItsAmount() {
        val manage = storeManage()
        tap(manage.viewBinding().dtvPackingFee)
        val dialog = shownDialog<PackingFeeDialog>(manage).viewBinding()
        tap(dialog.ivSwitchWholeBillCalculation)
        tap(dialog.ivSwitchFixedCharge)
        tap(dialog.tvSave)
        assertEquals(manage.getString(com.belnevan.ihk.resource.R.string.please_enter_the_amount_to_be_charged), lastToast())

        dialog.etAmountUnit.setText("2.5")
        tap(dialog.tvSave)
        waitUntil("the fee shown") { visibleTexts(manage.viewBinding().dtvPackingFee).contains("整单收取HKD2.5") }
        assertEquals(1, business().get("packingFeeType").asInt)
    }

    /**
     * Uses the lite store, whose seeded numbers are A01 to A03. It covers an empty entry, a
     * duplicate, adding B01, editing the third row to A09, and two deletes, one of them refused.
     */
    @Test
    fun mealSignNumbersAreListedAddedEditedAndDeleted() {
        val manage = storeManage(lite = true)
        // The row shows the count before it is opened: 3 for the seeded numbers.
        waitUntil("the count") { visibleTexts(manage.viewBinding().dtvMealSignsNumber).any { it.contains("3") } }
        tap(manage.viewBinding().dtvMealSignsNumber)
        val signs = startScreen(MealSignsNumberSettingsActivity::class.java, nextScreen(manage)).get()
        val list = signs.viewBinding().rvList
        waitUntil("the list") { visibleTexts(list) == listOf("A01", "A02", "A03") }

        tap(signs.viewBinding().tvAdd)
        val add = shownDialog<MealSignsNumberInfoDialog>(signs).viewBinding()
        tap(add.tvConfirm)
        assertEquals(signs.getString(com.belnevan.ihk.resource.R.string.please_enter_the_menu_number), lastToast())
        add.etMealSignsNumber.setText("A01")
        tap(add.tvConfirm)
        waitUntil("the duplicate refused") { toastShown("餐牌号已存在") }
        add.etMealSignsNumber.setText("B01")
        tap(add.tvConfirm)
        waitUntil("the added number") { visibleTexts(list) == listOf("A01", "A02", "A03", "B01") }

        // Child 2 is A03, the third number, as the edit dialog's prefilled text confirms.
        tap(list.getChildAt(2).findViewById(R.id.iv_edit))
        val edit = shownDialog<MealSignsNumberInfoDialog>(signs).viewBinding()
        assertEquals("A03", edit.etMealSignsNumber.text.toString())
        edit.etMealSignsNumber.setText("A09")
        tap(edit.tvConfirm)
        waitUntil("the edited number") { visibleTexts(list) == listOf("A01", "A02", "A09", "B01") }

        // A01 is on an order: it stays.
        tap(list.getChildAt(0).findViewById(R.id.iv_delete))
        tap(shownDialog<ConfirmInformationDialogFragment>(signs).viewBinding().tvRight)
        waitUntil("the refusal") { toastShown("餐牌号使用中，无法删除") }
        // After the refusal, child 1 is still A02; deleting it leaves A01, A09, B01.
        tap(list.getChildAt(1).findViewById(R.id.iv_delete))
        tap(shownDialog<ConfirmInformationDialogFragment>(signs).viewBinding().tvRight)
        waitUntil("the deleted number") { visibleTexts(list) == listOf("A01", "A09", "B01") }
    }

    /**
     * Covers the take-out auto-accept switch, the discount entry with its range check, then the
     * delivery fee tiers screen.
     */
    @Test
    fun takeOutSwitchesAndDeliveryFeeTiersAreSaved() {
        // Tile code 0 opens the take-out management screen.
        tapTile(storePage().viewBinding().rvWorkSetting, 0)
        val takeOutScreen = startScreen(TakeOutManageActivity::class.java, nextScreen(section))
        val takeOut = takeOutScreen.get()
        // The same ImageView is read throughout; its activated state follows the stored autoOrder
        // flag.
        val autoOrder = takeOut.viewBinding().tcvAutoOrder.obtainCheckImageView()!!
        waitUntil("the settings") { autoOrder.isActivated }
        snapshot(autoOrder, "take_out_manage")
        tap(autoOrder)
        waitUntil("auto-accept off") { !autoOrder.isActivated }
        assertEquals(0, business().getAsJsonObject("businessDeliveryVO").get("autoOrder").asInt)

        // The take-out discount is entered in 折, 0 to 10: 12 is refused, 8.5 is kept.
        waitUntil("the store's discount") { takeOut.viewBinding().tvTakeawayDiscount.text.isNotEmpty() }
        // Both values go through a freshly opened dialog: 12 must raise the range toast, and 8.5
        // must be accepted.
        for (entered in listOf("12", "8.5")) {
            tap(takeOut.viewBinding().ivTakeawayDiscountStatus)
            val ask = shownDialog<CommonEditDialogFragment>(takeOut).requireView()
            ask.findViewById<EditText>(com.belnevan.mercer.core.R.id.et_content).setText(entered)
            // Away from the app and back: what was typed stays.
            takeOutScreen.pause().stop().restart().resume()
            snapshot(ask, "discount_dialog")
            tap(ask.findViewById(com.belnevan.mercer.core.R.id.tv_right))
            if (entered == "12") waitUntil("the refusal") { toastShown("折扣须在0到10之间") }
        }
        waitUntil("the discount") { takeOut.viewBinding().tvTakeawayDiscount.text.toString() == "8.5折" }
        // 8.5 is stored as discountRatio 85, ten times the entered value, with discount set to 1.
        assertEquals(listOf(1, 85), listOf("discount", "discountRatio").map { business().get(it).asInt })
        snapshot(takeOut.viewBinding().root, "take_out_discount")

        tap(takeOut.viewBinding().tvShippingSettings)
        val fees = startScreen(NewEditDeliveryFeeActivity::class.java, nextScreen(takeOut)).get()
        val rows = fees.viewBinding().rvList
        val save = fees.viewBinding().widgetTopNavigation.findViewById<View>(R.id.tv_right)
        // Saving with the first row still empty must show the abnormal-fee toast.
        tap(save)
        assertEquals(fees.getString(com.belnevan.ihk.resource.R.string.delivery_fee_abnormal_tips), lastToast())

        // First row: quota 20 and offset 5, stored as orderMoney 20 and shippingFeeWaiver 5.
        rows.getChildAt(0).findViewById<EditText>(R.id.et_consumption_quota).setText("20")
        rows.getChildAt(0).findViewById<EditText>(R.id.et_offset).setText("5")
        tap(fees.viewBinding().tvAddRule)
        snapshot(fees.viewBinding().root, "delivery_fee")
        // The added second row gets quota 100 and is switched to free shipping, which asks for
        // confirmation; it is stored with isFreeShipping 1.
        rows.getChildAt(1).findViewById<EditText>(R.id.et_consumption_quota).setText("100")
        tap(rows.getChildAt(1).findViewById(R.id.tv_free_shipping))
        tap(shownDialog<ConfirmInformationDialogFragment>(fees).viewBinding().tvRight)
        tap(save)
        // The test takes the screen's finishing as the sign that the save went through before it
        // reads the stored tiers.
        waitUntil("saved") { fees.isFinishing }
        val tiers = business().getAsJsonObject("businessDeliveryVO").getAsJsonArray("freightsVO").map { it.asJsonObject }
        assertEquals(listOf(20, 100), tiers.map { it.get("orderMoney").asInt })
        assertEquals(listOf(5, 1), listOf(tiers[0].get("shippingFeeWaiver").asInt, tiers[1].get("isFreeShipping").asInt))
    }
}
