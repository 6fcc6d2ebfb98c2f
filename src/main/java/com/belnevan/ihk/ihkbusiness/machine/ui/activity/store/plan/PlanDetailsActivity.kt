/*
 * Shows a plan's details above a paged list of its usage records. A two-tab header (point orders,
 * per-day billing) has a twin hover header that appears once the scrolling header reaches the tips
 * text. Both headers share the tab titles and one time-picker listener, and a tab choice in either
 * is mirrored to the other. A new tab or date range updates the view model's record search, resets
 * to the first page and reloads the records. Paging comes from the delegated RefreshLoadMore, and
 * reaching page 1 also reloads the details. Observers render the details and each page of records.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.plan

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.StringUtils
import com.google.android.material.tabs.TabLayout
import com.belnevan.ihk.common.tool.AFTER
import com.belnevan.ihk.common.tool.day
import com.belnevan.ihk.common.tool.extra.intExtras
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.common.util.ext.compatHeight
import com.belnevan.ihk.common.util.ext.gone
import com.belnevan.ihk.core.weidget.dialog.dateSection.DateSectionFragment
import com.belnevan.ihk.ihkbusiness.machine.databinding.StoreActivityPlanDetailsBinding
import com.belnevan.ihk.ihkbusiness.machine.proxy.IMenusTabActivity
import com.belnevan.ihk.ihkbusiness.machine.proxy.IRefreshLoadMore
import com.belnevan.ihk.ihkbusiness.machine.proxy.MenusTabActivity
import com.belnevan.ihk.ihkbusiness.machine.proxy.RefreshLoadMore
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.HistoryOrderActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.dialog.PlanUseRuleDialog
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.core.extension.create
import com.belnevan.mercer.core.tool.observeNotNull
import com.belnevan.mercer.core.ui.CommonActivity

/**
 * Paging and refresh state (page number, reset, list handling) and the top-bar menu binding come
 * from the two delegates, not from this class.
 */
class PlanDetailsActivity : CommonActivity<StoreActivityPlanDetailsBinding, PlanDetailsViewModel>(),
    IRefreshLoadMore by RefreshLoadMore(), IMenusTabActivity by MenusTabActivity() {

    /**
     * Tab order is meaningful: a tab's position is passed to setDeductMethod, so index 0 is the
     * point-order tab and index 1 is the per-day tab.
     */
    private val tabItems by lazy {
        arrayOf(
            getString(R.string.title_point_order),
            getString(R.string.title_orders_billed_per_day)
        )
    }

    private val adapter by lazy { OrderBillingDeductionDetailsAdapter() }
    private val dateSectionFragment by lazy { DateSectionFragment(day(0, AFTER)) }

    /**
     * 由 plv_header 的 TabLayout 同步选中 plv_header_hover 时置为 true，
     * 避免 hover 的监听再反向选中 plv_header
     */
    private var selectFromHeaderView = false

    /**
     * Read from the launching intent and defaults to 0; only the value 1 changes where back()
     * goes.
     */
    private val backType by lazy { intExtras("back_type", 0) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both headers are emptied and given the same tabs in the same order, because the sync
        // listeners match tabs by position alone.
        viewBinding().plvHeader.obtainTabLayout()?.apply {
            compatHeight()
            removeAllTabs()
            tabItems.forEach {
                val tab = newTab()
                tab.create(it)
                addTab(tab)
            }
        }

        // This is the hover copy. Its tabs must line up one-to-one with plvHeader's.
        viewBinding().plvHeaderHover.obtainTabLayout()?.apply {
            compatHeight()
            removeAllTabs()
            tabItems.forEach {
                val tab = newTab()
                tab.create(it)
                addTab(tab)
            }
        }
    }

    override suspend fun StoreActivityPlanDetailsBinding.initializeView() {

        bindMenusActivityAndTabLayout(this@PlanDetailsActivity, incTopBar.tbLayout)

        ivBack.setOnClickListener { back() }

        bindSmartRefreshLayout(srlContent)
        // A change to page 1 (refresh or reset) reloads the plan details as well. Every page
        // change requests the records for the current page number.
        setPageNumberChangeListener {
            if (it == 1) {
                viewModel().requestDetails()
            }
            viewModel().requestRecords(currentPageNumber())
        }

        adapter.setOnItemClickListener { _, _, position ->
            val e = adapter.getItem(position)
            // Only orders of type 0, 1 or 2 open HistoryOrderActivity. A click on any other type
            // does nothing.
            val orderTypeArray = intArrayOf(0, 1, 2)
            if (e.orderType in orderTypeArray) {
                startActivity(Intent(this@PlanDetailsActivity, HistoryOrderActivity::class.java).apply {
                    putExtra("order_id", e.orderId)
                    putExtra("order_type", e.orderType)
                })
            }
        }

        rvList.adapter = adapter

        tvUseRule.setOnClickListener {
            // ruleDesc is null until the details have loaded, so a click before then opens the
            // dialog with null.
            PlanUseRuleDialog(viewModel().details.value?.ruleDesc)
                .show(supportFragmentManager, "PlanUseRuleDialog")
        }

        initHeaderView()
    }

    private fun StoreActivityPlanDetailsBinding.initHeaderView() {
        // The two nested posts wait until layout has run, so the screen positions and heights read
        // below are real.
        plvHeader.post {
            tvTips.post {
                val location = IntArray(2)
                val location1 = IntArray(2)
                tvTips.getLocationOnScreen(location)
                //游标提示文字的底部坐标(在全面屏手机中，坐标起始点都是屏幕顶端，不是内容区顶端）
                val textBottom = location[1] + tvTips.height

                // This keeps the list tall enough for plvHeader to scroll up to the tips line even
                // when there are few records. Example: bottom 2000, textBottom 400, header 300
                // gives a minimum height of 1300.
                rvList.minimumHeight = srlContent.bottom - textBottom - plvHeader.height

                nsvContent.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
                    plvHeader.getLocationOnScreen(location1)
                    // textBottom is measured once. On each scroll the hover header shows while
                    // plvHeader's top is at or above that line.
                    val hover = location1[1] <= textBottom
                    plvHeaderHover.isVisible = hover
                    // The hover no-data text mirrors tvNoData, but only while the hover header is
                    // shown.
                    tvNoDataHover.isVisible = hover && tvNoData.isVisible
                })
            }
        }

        // Both headers share this listener. The picked range is saved, both labels are updated,
        // and the list restarts at the first page. Only the records are reloaded, not the details.
        val timePickerClick = View.OnClickListener {
            dateSectionFragment.onShow(
                requireSupportFragmentManager(),
                viewModel().obtainTimePair()
            ) { startTime, endTime ->
                viewModel().saveTimePair(startTime, endTime)
                plvHeader.updateTime(startTime, endTime)
                plvHeaderHover.updateTime(startTime, endTime)
                resetPageNumber()
                viewModel().requestRecords(currentPageNumber())
            }
        }
        plvHeaderHover.setOnTimeClickListener(timePickerClick)
        plvHeaderHover.obtainTabLayout()?.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                //plv_header_hover.TabLayout 选中 plv_header.tabLayout.select
                tab ?: return
                // A select made by plvHeader's own listener is skipped here, so the two headers
                // don't keep selecting each other in a loop.
                if (selectFromHeaderView) {
                    return
                }
                //同步选择器到 plv_header.TabLayout
                plvHeader.obtainTabLayout()?.let { tabLayout ->
                    tabLayout.selectTab(tabLayout.getTabAt(tab.position))
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

        })
        plvHeader.setOnTimeClickListener(timePickerClick)
        plvHeader.obtainTabLayout()?.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                //plv_header.TabLayout 选中 plv_header_hover.tabLayout.select
                tab ?: return
                //同步选择器到 plv_header_hover.TabLayout
                val position = tab.position

                // selectTab runs the listeners synchronously, so the flag is set only for the
                // duration of the mirrored select and is cleared right after it.
                selectFromHeaderView = true
                plvHeaderHover.obtainTabLayout()?.let { tabLayout ->
                    tabLayout.selectTab(tabLayout.getTabAt(position))
                }
                selectFromHeaderView = false

                // Only plvHeader's listener changes the search. A hover tap reaches this point
                // through the mirrored select, so each tab change requests once.
                viewModel().editRecordSearch {
                    setDeductMethod(position)
                }
                resetPageNumber()
                viewModel().requestRecords(currentPageNumber())
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }
        })
    }

    override suspend fun StoreActivityPlanDetailsBinding.initializeEvent() {

        observeNotNull(viewModel().details) {
            tvShopName.text = it.merchantName

            val isTrial = it.trialFlag == 1
            val isLifelong = it.lifelongFlag == 1
            // Point deduction applies when deductMethod is not 1 and the plan is not lifelong. For
            // example, deductMethod 0 with lifelongFlag 1 shows the per-day label and hides the
            // rule group.
            val isDeductByPoint = it.deductMethod != 1 && !isLifelong
            tvDeductType.setText(
                if (isDeductByPoint) R.string.deduction_by_point else R.string.deduction_by_day
            )

            tvDeductPointsTakeaway.text = it.deductRule?.takeout
            tvDeductPointsTakeout.text = it.deductRule?.takeoutDelivery
            groupDeductRule.isVisible = isDeductByPoint

            tvRemainingPoints.text = it.allRemainingPoints
            tvRemainingDuration.text = it.remainingDays

            // A null trialPoints counts as 0, so a trial without points leaves the description
            // hidden.
            if (isTrial && (it.trialPoints ?: 0) > 0) {
                tvRemainingPointsDesc.text = StringUtils.getString(
                    R.string.free_s_points_during_the_trial_period,
                    it.trialPoints?.toString()
                )
                tvRemainingPointsDesc.isVisible = true
            } else {
                // isInvisible keeps the view's space so the two description columns stay aligned.
                tvRemainingPointsDesc.isInvisible = true
            }

            if (isLifelong) {
                tvRemainingDurationDesc.isVisible = true
                tvRemainingDurationDesc.text =
                    string(R.string.take_out_lifetime_membership)
            } else {
                // For a plan that is not lifelong, the expiry text shows only when it is
                // non-blank.
                tvRemainingDurationDesc.isInvisible = it.expireDateDesc.isNullOrBlank()
                tvRemainingDurationDesc.text = it.expireDateDesc
            }

            //两个都是 isInvisible 同时隐藏
            if (tvRemainingPointsDesc.isInvisible && tvRemainingDurationDesc.isInvisible) {
                // When neither description has text, both are switched to gone so the row
                // collapses instead of leaving empty space.
                tvRemainingPointsDesc.gone()
                tvRemainingDurationDesc.gone()
            }
        }

        // Each emitted page goes to handlerListData, along with whether it is the first page, the
        // refresh layout and the no-data view.
        observeNotNull(viewModel().recordList) { list ->
            handlerListData(
                list,
                currentPageNumber() == 1,
                adapter,
                srlContent,
                tvNoData,
                30
            )

            //两个都是 gone 同时隐藏
            if (tvNoData.isGone) {
                // This only hides the hover no-data view. Showing it again is left to the scroll
                // listener.
                tvNoDataHover.isGone = true
            }
        }
    }

    /**
     * On first load the details and the records for the current page are requested one after the
     * other.
     */
    override suspend fun PlanDetailsViewModel.initializeData() {
        //套餐详情
        requestDetails()

        //使用记录
        requestRecords(currentPageNumber())
    }

    override fun handleThrowableEvent(throwable: Throwable) {
        super.handleThrowableEvent(throwable)
        // After an error, the refresh and load-more indicators are stopped so they do not keep
        // spinning.
        viewBinding().srlContent.finishLoadMore().finishRefresh()
    }

    /**
     * The system back action takes the same route as the toolbar back icon.
     */
    override fun onBackPressed() {
        back()
    }

    private fun back() {
        // With back_type 1, the screen goes to the lite place-order route in lite mode, or to the
        // main route otherwise, and then finishes. Any other value just finishes.
        if (backType == 1) {
            if (UserDataManager.isLiteMode()) {
                ARouter.getInstance().build("/order/LitePlaceOrderActivity").navigation()
                finish()
            } else {
                ARouter.getInstance().build("/main/MainActivity").navigation()
                finish()
            }
        } else {
            finish()
        }
    }

}
