/*
 * Test helpers written as AppTest extensions, plus Robolectric tests of the member centre opened
 * from the store section. row() forces a RecyclerView to lay out until the requested row is bound.
 * pickInPopup() taps a row in the latest popup list. openStoreTile() logs in, opens the store tab,
 * taps a tile and starts the screen that tile requests. The tests browse levels, change one
 * member's level and reset it, batch-adjust selected members, and filter a member's consumption
 * history. Level changes are checked against the members array in the backend state, and screens
 * started from captured intents receive their results by hand.
 */
package com.belvazo.merchant.machine

import android.app.Activity
import android.view.View
import android.widget.DatePicker
import androidx.recyclerview.widget.RecyclerView
import com.belnevan.ihk.ihkbusiness.machine.R
import com.belnevan.ihk.ihkbusiness.machine.databinding.AppFragmentStoreBinding
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.HistoryOrderActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.MainActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.UniteFragmentTwoActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.member.MemberCenterActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.member.MemberConsumptionDetailsActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.member.MemberLevelAdjustActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.fragment.StoreFragment
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Row [index] of [list], laid out first (rows of lists in popups are laid out on demand). */
internal fun AppTest.row(list: RecyclerView, index: Int): View {
    // Each check lays the list out again whenever it has no child at [index]. It is measured 800
    // wide exactly and at most 2000 tall, which binds rows that popups would otherwise not lay
    // out; for example, index 2 with two children triggers a layout.
    waitUntil("row $index") {
        if (list.childCount <= index) {
            list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, list.measuredWidth, list.measuredHeight)
        }
        list.findViewHolderForAdapterPosition(index) != null
    }
    return list.findViewHolderForAdapterPosition(index)!!.itemView
}

/** Picks [index] in the list popup the app shows last (CommonListPopupWindow). */
internal fun AppTest.pickInPopup(index: Int) {
    // Robolectric's application shadow gives the most recently shown popup window, and its list is
    // found by a shared id.
    val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
    tap(row(popup.findViewById(R.id.recycler_view_list), index))
}

/**
 * Logs in as the boss, opens the store section from the main screen's tab row and taps the tile
 * [tile] of the list [list] picks; returns the screen the tile opens, started.
 */
internal fun <T : Activity> AppTest.openStoreTile(screen: Class<T>, list: (AppFragmentStoreBinding) -> RecyclerView, tile: Int): T {
    val main = logInTo(MainActivity::class.java)
    val tabs = main.viewBinding().topBar.tabRv
    waitUntil("the tab row") { tabs.childCount == 4 }
    // Index 2 is the third tab, which opens the section holding the store fragment.
    tap(tabs.getChildAt(2))
    val section = startScreen(UniteFragmentTwoActivity::class.java, nextScreen(main)).get()
    // The store fragment's view is created after the section starts, so the wait comes before its
    // binding is read.
    waitUntil("the store section") { section.supportFragmentManager.fragments.any { it is StoreFragment && it.view != null } }
    val store = (section.supportFragmentManager.fragments.first { it is StoreFragment } as StoreFragment).viewBinding()
    tap(row(list(store), tile))
    val next = nextScreen(section)
    // The intent must name the requested screen before that screen is started with it, so a wrong
    // tile fails here.
    assertEquals(screen.name, next.component?.className)
    return startScreen(screen, next).get()
}

/** The member centre: levels and their members, level changes, a member's orders. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w1024dp-h640dp-land-mdpi")
class MemberCenterTest : AppTest() {

    private fun openCentre(): MemberCenterActivity {
        // Tile 1 of the other-tools list opens the member centre.
        val centre = openStoreTile(MemberCenterActivity::class.java, { it.rvOthersTools }, 1)
        // The centre is ready only once the first level's three members are listed.
        waitUntil("the first level's members") { names(centre) == listOf("张三", "王五", "赵六") }
        return centre
    }

    /**
     * Only attached children are read, so this shows just the rows the list has laid out.
     */
    private fun names(centre: MemberCenterActivity) =
        (0 until centre.viewBinding().rvMember.childCount).map {
            centre.viewBinding().rvMember.getChildAt(it).findViewById<android.widget.TextView>(R.id.tv_member_name).text.toString()
        }

    /**
     * first() throws if the backend state has no member with this userId.
     */
    private fun member(userId: Long) = backend.state().data().getAsJsonArray("members")
        .map { it.asJsonObject }.first { it.get("userId").asLong == userId }

    /** Confirms the app's "change the level?" dialog (a loading dialog may show beside it). */
    private fun confirmDialog() {
        val id = com.belnevan.ihk.ihkbusiness.machine.common.R.id.confirm_button
        // The lambda searches again on each call and takes the last showing dialog that has the
        // confirm button, which skips a loading dialog shown beside it.
        val dialog = { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null } }
        waitUntil("the confirm dialog") { dialog() != null }
        snapshot(dialog()!!.window!!.decorView, "member_level_confirm")
        tap(dialog()!!.findViewById(id))
    }

    @Test
    fun browseMembersByLevel() {
        val centre = openCentre()
        val binding = centre.viewBinding()
        // The first level is selected on opening, so its condition and rights are shown.
        assertEquals(listOf("银卡会员", "金卡会员", "钻石会员"), visibleTexts(binding.rvMemberList))
        assertEquals("累计消费金额达500", binding.tvLevelCondition.text.toString())
        assertEquals("会员价9.5折", binding.tvMemberRights.text.toString())

        tap(row(binding.rvMemberList, 1))
        waitUntil("the second level's members") { names(centre) == listOf("李四", "孙七") }
        assertEquals("会员价9折\n生日赠菜", binding.tvMemberRights.text.toString())
        // Selecting a level requests its members by that level's id, first page, 50 per page.
        assertTrue(backend.received().any { it.path() == "/ms-food-pos/member/front/page/user/list" && it.query() == "memberId=602&pageNo=1&pageSize=50" })
    }

    @Test
    fun changeOneMembersLevelThenResetItToItsStatistics() {
        val centre = openCentre()
        // The intent is kept so the adjust screen's result can be delivered to this centre later.
        tap(row(centre.viewBinding().rvMember, 0).findViewById(R.id.tv_level_adjust))
        val request = nextScreen(centre)
        val adjust = startScreen(MemberLevelAdjustActivity::class.java, request).get()
        val binding = adjust.viewBinding()
        assertEquals("张三", binding.tvNikeName.text.toString())
        assertEquals("金卡会员", binding.tvTargetLevel.text.toString())
        snapshot(binding.root, "member_level_adjust")
        tap(binding.tvTargetLevel)
        // Popup row 1 is the level above the preset one.
        pickInPopup(1)
        assertEquals("钻石会员", binding.tvTargetLevel.text.toString())
        tap(binding.tvChange)
        // The store is open: the app asks before it changes the level.
        confirmDialog()
        waitUntil("the screen to close") { adjust.isFinishing }
        // Once confirmed, the backend stores level number 3 for the changed member.
        assertEquals(3, member(9001).get("memberLevelNumber").asInt)

        // The adjust screen was started by hand, so its result code is passed to the centre
        // through Robolectric's receiveResult, and the centre reloads the level without that
        // member.
        shadowOf(centre).receiveResult(request, shadowOf(adjust).resultCode, null)
        waitUntil("the list without 张三") { names(centre) == listOf("王五", "赵六") }

        // Reset from the level held by hand to the one 560 spent earns (银卡, from 500).
        tap(row(centre.viewBinding().rvMemberList, 2))
        // The moved member now appears alone under the third level.
        waitUntil("the third level") { names(centre) == listOf("张三") }
        tap(row(centre.viewBinding().rvMember, 0).findViewById(R.id.tv_level_adjust))
        val reset = startScreen(MemberLevelAdjustActivity::class.java, nextScreen(centre)).get()
        tap(reset.viewBinding().tvResetToStatistics)
        confirmDialog()
        waitUntil("the screen to close") { reset.isFinishing }
        // A reset also finishes with RESULT_OK, and it puts the member back at level number 1.
        assertEquals(Activity.RESULT_OK, shadowOf(reset).resultCode)
        assertEquals(1, member(9001).get("memberLevelNumber").asInt)
    }

    @Test
    fun batchAdjustTheSelectedMembers() {
        val centre = openCentre()
        val binding = centre.viewBinding()
        // This enters batch mode, where tapping a row selects it.
        tap(binding.tvBatchAdjustLevel)
        // Nothing selected yet: the app's prompt.
        tap(binding.tvNextToBatchAdjust)
        assertEquals("请选择会员", lastToast())
        // Rows 0 and 2 are selected, and the panel lists them together under their current level.
        tap(row(binding.rvMember, 0))
        tap(row(binding.rvMember, 2))
        tap(binding.tvNextToBatchAdjust)
        // The panel fragment is matched by its simple class name.
        waitUntil("the batch panel") { centre.supportFragmentManager.fragments.any { it.view != null && it.javaClass.simpleName == "MemberLevelBatchAdjustFragment" } }
        assertTrue(visibleTexts(binding.flAdjustLevelContent).containsAll(listOf("银卡会员", "张三、赵六", "金卡会员")))
        snapshot(binding.root, "member_batch_adjust")
        // Levels can't be switched while adjusting.
        tap(row(binding.rvMemberList, 1))
        assertEquals("请先退出等级调整", lastToast())

        // In batch mode the same button submits the change, after the confirm dialog.
        tap(binding.tvNextToBatchAdjust)
        confirmDialog()
        waitUntil("the level's members without them") { names(centre) == listOf("王五") }
        // The two selected members move to level 2 and the unselected one stays at 1.
        assertEquals(listOf(2, 1, 2), listOf(9001L, 100011L, 100012L).map { member(it).get("memberLevelNumber").asInt })
    }

    @Test
    fun consumptionHistoryFilteredByDateAndTypeOpensAnOrder() {
        val centre = openCentre()
        tap(row(centre.viewBinding().rvMember, 0).findViewById(R.id.tv_spent_details))
        val details = startScreen(MemberConsumptionDetailsActivity::class.java, nextScreen(centre)).get()
        val binding = details.viewBinding()
        // Only texts starting with NO are order numbers, listed from the newest number down.
        waitUntil("the member's orders") { visibleTexts(binding.rvList).filter { it.startsWith("NO") } == listOf("NO100103", "NO100102", "NO100101") }
        assertEquals("会员张三（13600000001），累计消费384.00，共3单", binding.tvInfo.text.toString())

        tap(binding.tvSearch)
        // The filter dialog is the fragment most recently added to the details screen.
        val dialog = details.supportFragmentManager.fragments.last().view!!
        // From the day the seed's NO100102 was ordered to today, dine-in only.
        val from = Instant.ofEpochMilli(backend.state().orders().first { it["orderNo"].asString == "NO100102" }["orderTime"].asLong)
            .atZone(ZoneId.systemDefault()).toLocalDate()
        tap(dialog.findViewById(R.id.tv_order_time_start))
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        // DatePicker counts months from zero, so a monthValue of 3 is passed as 2.
        popup.findViewById<DatePicker>(R.id.date_picker).updateDate(from.year, from.monthValue - 1, from.dayOfMonth)
        tap(popup.findViewById(R.id.tv_confirm))
        tap(dialog.findViewById(R.id.tv_order_type))
        // Popup row 1 is the dine-in order type.
        pickInPopup(1)
        tap(dialog.findViewById(R.id.tv_confirm))

        // Only the one dine-in order from that day on remains, and the summary line shrinks to its
        // total.
        waitUntil("the filtered orders") { visibleTexts(binding.rvList).filter { it.startsWith("NO") } == listOf("NO100103") }
        assertEquals("会员张三（13600000001），累计消费210.00，共1单", binding.tvInfo.text.toString())

        tap(binding.rvList.getChildAt(0))
        val order = nextScreen(details)
        assertEquals(HistoryOrderActivity::class.java.name, order.component?.className)
        // The order is opened by its id, which is the number without the NO prefix.
        assertEquals("100103", order.getStringExtra("order_id"))
        // The member's order lists its dishes.
        val history = startScreen(HistoryOrderActivity::class.java, order).get()
        waitUntil("the order's dishes") { visibleTexts(history.viewBinding().rvGoods).containsAll(listOf("水煮牛肉", "鱼香肉丝")) }
        snapshot(history.viewBinding().root, "member_order")
    }

    @Test
    fun anEndDateBeforeTheStartIsRefused() {
        val centre = openCentre()
        tap(row(centre.viewBinding().rvMember, 0).findViewById(R.id.tv_spent_details))
        val details = startScreen(MemberConsumptionDetailsActivity::class.java, nextScreen(centre)).get()
        tap(details.viewBinding().tvSearch)
        val dialog = details.supportFragmentManager.fragments.last().view!!
        tap(dialog.findViewById(R.id.tv_order_time_end))
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        // Yesterday is chosen as the end date while the dialog's start date is left as it is, and
        // the confirm on the date popup is refused with the toast.
        val yesterday = LocalDate.now().minusDays(1)
        popup.findViewById<DatePicker>(R.id.date_picker).updateDate(yesterday.year, yesterday.monthValue - 1, yesterday.dayOfMonth)
        tap(popup.findViewById(R.id.tv_confirm))
        assertEquals("结束时间不能早于开始时间", lastToast())
    }
}
