/*
 * Robolectric tests of the main screen in a landscape 1024×640 simplified-Chinese configuration,
 * run against seeded backend data. storeFront() waits until the table-map fragment has a view and
 * then returns its binding. requests() counts received backend requests by path, and the tests
 * compare counts taken before and after an action to show that a reload or query happened. The
 * tests cover the table map's counters, seats and queues with pull-to-refresh; a tab opening its
 * section and back returning; the home banner shown once; and the language popup, which recreates
 * the screen, so the helpers always read the activity through its controller.
 */
package com.belvazo.merchant.machine

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belnevan.ihk.ihkbusiness.machine.databinding.AppFragmentStoreFrontBinding
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.MainActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.UniteFragmentTwoActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.dialog.LogoutFragmentDialog
import com.belnevan.ihk.ihkbusiness.machine.ui.fragment.DataCenterFragment
import com.belnevan.ihk.ihkbusiness.machine.ui.fragment.StoreFrontFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w1024dp-h640dp-land-mdpi")
class MainActivityTest : AppTest() {

    /**
     * The fragment is attached and its view created asynchronously, so the wait guards the later
     * first{} against finding a fragment without a view.
     */
    private fun storeFront(activity: MainActivity): AppFragmentStoreFrontBinding {
        waitUntil("the table map") {
            activity.supportFragmentManager.fragments.any { it is StoreFrontFragment && it.view != null }
        }
        val fragment = activity.supportFragmentManager.fragments.first { it is StoreFrontFragment } as StoreFrontFragment
        return fragment.viewBinding()
    }

    /**
     * Only exact path matches count, so a request to a different endpoint never raises the number.
     */
    private fun requests(path: String) = backend.received().count { it.path() == path }

    @Test
    fun tableMapShowsSeatsCountersAndQueueAndPullReloads() {
        val activity = logInTo(MainActivity::class.java)
        val top = activity.viewBinding().topBar
        val map = storeFront(activity)
        // The seat list fills after the map appears, so the test waits for the full-table label
        // before reading any rows.
        waitUntil("the seats") { visibleTexts(map.tableSeatRv).contains("已坐满") }

        assertEquals("陈店长", top.userNameTv.text.toString())
        assertEquals(listOf("账单", "数据中心", "门店", "预订单"), visibleTexts(top.tabRv))
        // The counters are read from their last visible text: 2 empty tables, 3 tables during a
        // meal and 1 purchased.
        waitUntil("the counters") { visibleTexts(top.emptyTableView).lastOrNull() == "2" }
        assertEquals("3", visibleTexts(top.duringMealView).last())
        assertEquals("1", visibleTexts(top.purchasedView).last())
        val seats = visibleTexts(map.tableSeatRv)
        // A2 holds 2 of 4 with 76.00 ordered; V1 is full; A1 is empty.
        assertEquals(listOf("A2", "已入座2/4", "HKD76.00", "共1单"), seats.subList(seats.indexOf("A2"), seats.indexOf("A2") + 4))
        // containsAll checks only presence, so the order of the other seats and areas does not
        // matter here.
        assertTrue(seats.containsAll(listOf("大厅", "包间", "A1", "可容纳4人", "V1", "HKD320.00")))
        assertEquals(listOf("大厅", "包间"), visibleTexts(map.quickAreaRv))
        // The queue loads apart from the seats.
        waitUntil("the take-away queue") { visibleTexts(map.takeAwayRv) == listOf("001", "002", "003") }
        snapshot(map.root, "main")
        assertEquals(listOf("外带", "(3)"), visibleTexts(map.takeAwayTv))
        assertEquals(listOf("外卖配送", "(4)"), visibleTexts(map.takeAwayOutTv))

        // These counts are taken before the refresh so that larger counts afterwards prove the
        // refresh sent both requests.
        val shows = requests("/ms-food-pos/area-seat/show")
        val counts = requests("/ms-food-pos/order/getEachOrderCount")
        // The indicator is switched on by hand, then SwipeRefreshLayout's private mListener is
        // read by reflection and its onRefresh() called, which is the callback a pull gesture
        // triggers.
        map.refreshLayout.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(map.refreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The reload is complete only when a new seat request has arrived and the indicator has
        // been turned off again.
        waitUntil("the reload") { requests("/ms-food-pos/area-seat/show") > shows && !map.refreshLayout.isRefreshing }
        assertTrue(requests("/ms-food-pos/order/getEachOrderCount") > counts)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun tabOpensTheSectionAndBackReturns() {
        val activity = logInTo(MainActivity::class.java)
        val tabs = activity.viewBinding().topBar.tabRv
        // The tabs are bound asynchronously. Four children match the four labels the first test
        // checks.
        waitUntil("the tab row") { tabs.childCount == 4 }

        // Index 1 is the second tab, and the intent it sends carries the menu code 302.
        tap(tabs.getChildAt(1))

        val next = nextScreen(activity)
        assertEquals(UniteFragmentTwoActivity::class.java.name, next.component?.className)
        assertEquals(302, next.getIntExtra("main_menus_code", -1))
        // The section is started from the captured intent, so it receives the same extras the main
        // screen sent.
        val section = startScreen(UniteFragmentTwoActivity::class.java, next).get()
        idleFor(1000)
        val binding = section.viewBinding()
        // The pager opens on page 1 and only the second menu entry is selected, matching the
        // tapped tab.
        assertEquals(1, binding.viewPager.currentItem)
        assertEquals(listOf(false, true, false, false), section.mainActionAdapter.data.map { it.isSelected })
        assertTrue(section.supportFragmentManager.fragments.any { it is DataCenterFragment })
        snapshot(binding.root, "section")

        // Back finishes only the section, and the main screen underneath keeps running.
        section.onBackPressedDispatcher.onBackPressed()
        assertTrue(section.isFinishing)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun homeBannerShowsOnceAndCloses() {
        // The controller is kept so the test can pause and resume this same activity later.
        val screen = startScreen(MainActivity::class.java, logIn())
        val activity = screen.get()
        val binding = activity.viewBinding()
        // The banner appears only after its query returns, so the test waits for the layout to
        // become visible.
        waitUntil("the home banner") { binding.advertiseLayout.visibility == android.view.View.VISIBLE }
        assertEquals(1, binding.banner.itemCount)
        snapshot(binding.root, "home_banner")
        assertEquals("硬件商城", (binding.banner.getItemModel(0) as com.belnevan.ihk.common.model.main.AdvertiseBean).advertiseName)
        tap(binding.ivCancel)
        assertEquals(android.view.View.GONE, binding.advertiseLayout.visibility)

        // Shown today for this ad version: the next resume asks again but the 7-day interval keeps it hidden.
        val asked = requests("/food/global/headHdAdQuery")
        // Resuming sends the ad query again. After that request arrives, the idle gives its
        // response time to be handled before the banner is checked to still be hidden.
        screen.pause().resume()
        waitUntil("the second query") { requests("/food/global/headHdAdQuery") > asked }
        idleFor(1000)
        assertEquals(android.view.View.GONE, binding.advertiseLayout.visibility)
    }

    /** The texts of [main]'s second section and of its logout dialog, each rendered as [name]_…. */
    private fun sectionAndDialogTexts(main: MainActivity, name: String): List<String> {
        // The helper opens the second tab's section, collects its texts and backs out, so that the
        // main screen's user popup can be used next.
        tap(main.viewBinding().topBar.tabRv.getChildAt(1))
        val section = startScreen(UniteFragmentTwoActivity::class.java, nextScreen(main)).get()
        idleFor(1000)
        snapshot(section.viewBinding().root, name + "_section")
        val texts = visibleTexts(section.viewBinding().root)
        section.onBackPressedDispatcher.onBackPressed()
        tap(main.viewBinding().topBar.layerUserInfo)
        // The logout item is found by the localized resource string, so the same lookup works in
        // every language the test switches to.
        tap(find(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, main.getString(com.belnevan.ihk.resource.R.string.tuichudenglu)))
        // last() takes the most recently added logout dialog among the attached fragments.
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<LogoutFragmentDialog>().last().viewBinding()
        snapshot(dialog.root, name + "_dialog")
        // The section and dialog texts are joined first, and the dialog is then dismissed with
        // cancel so that the main screen can be used again.
        return (texts + visibleTexts(dialog.root)).also { tap(dialog.tvCancel) }
    }

    @Test
    fun languagePopupSwitchesTheScreenToEnglishTraditionalAndBack() {
        val screen = startScreen(MainActivity::class.java, logIn())
        // The home banner is closed before the first tap on the top bar.
        closeHomeBanner(screen.get())
        // Each pick recreates the screen: the controller then holds the new one.
        fun pick(language: String): Pair<MainActivity, AppFragmentStoreFrontBinding> {
            // The activity is always fetched from the controller, because a pick recreates it and
            // the earlier instance must not be used.
            tap(screen.get().viewBinding().topBar.languageTv)
            tap(find(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, language))
            val main = screen.get()
            val map = storeFront(main)
            waitUntil("the seats") { visibleTexts(map.tableSeatRv).isNotEmpty() }
            return main to map
        }

        // English labels for the top bar, the queues, the seats, the section and the logout
        // dialog.
        pick("English").let { (main, map) ->
            assertEquals("English", main.viewBinding().topBar.languageTv.text.toString())
            assertEquals(listOf("To go", "(3)"), visibleTexts(map.takeAwayTv))
            assertEquals(listOf("Delivery"), visibleTexts(map.takeAwayOutTv).take(1))
            assertTrue(visibleTexts(map.tableSeatRv).containsAll(listOf("Seats 4", "Seated 2/4", "Orders: 1")))
            snapshot(map.root, "main_en")
            assertTrue(sectionAndDialogTexts(main, "en").containsAll(listOf("Key figures", "Sales details", "Log out?", "Cancel")))
        }

        // The traditional-Chinese pick shows the shortened label in the top bar and traditional
        // characters on the map and in the dialog.
        pick("繁體中文").let { (main, map) ->
            assertEquals("繁體", main.viewBinding().topBar.languageTv.text.toString())
            assertEquals(listOf("外帶"), visibleTexts(map.takeAwayTv).take(1))
            assertTrue(visibleTexts(map.tableSeatRv).containsAll(listOf("可容納4人", "已入座2/4")))
            snapshot(map.root, "main_tw")
            assertTrue(sectionAndDialogTexts(main, "tw").containsAll(listOf("核心指標", "營業明細", "確定登出嗎？", "取消")))
        }

        // Switching back to simplified Chinese brings back the labels the table-map test reads.
        pick("简体中文").let { (main, map) ->
            assertEquals("简体", main.viewBinding().topBar.languageTv.text.toString())
            assertEquals(listOf("外带"), visibleTexts(map.takeAwayTv).take(1))
            assertTrue(visibleTexts(map.tableSeatRv).containsAll(listOf("可容纳4人", "已入座2/4")))
            assertTrue(sectionAndDialogTexts(main, "cn").containsAll(listOf("核心指标", "营业明细", "确定退出登录吗？", "取消")))
        }
    }
}
