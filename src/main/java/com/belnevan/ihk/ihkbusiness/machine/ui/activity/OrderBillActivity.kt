/*
 * Shows a sales report for a time range typed into two text fields, and can print that report.
 * initializeView attaches a separate adapter to each list in the start, center and end report
 * sections, then fills both fields with today's bounds. initializeData runs the first query. Each
 * non-null report from the view model is pushed into all three sections by the overloaded initView
 * methods. The search and print buttons parse the two fields again on every click, and tab and
 * menu binding is handed to a delegate.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity

import android.app.Activity
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.belvazo.merchant.machine.R
import com.belnevan.ihk.common.model.data.DailyReport
import com.belnevan.ihk.ihkbusiness.print.ext.listOf
import com.belnevan.ihk.ihkbusiness.print.ext.listOf2
import com.belnevan.ihk.ihkbusiness.print.ext.listOf3
import com.belnevan.ihk.common.tool.rmb2f
import com.belnevan.ihk.common.util.ext.gone
import com.belnevan.ihk.common.util.ext.timeStr
import com.belnevan.ihk.common.util.ext.todayEnd
import com.belnevan.ihk.common.util.ext.todayStart
import com.belnevan.ihk.common.util.ext.toTime
import com.belnevan.ihk.ihkbusiness.machine.adapter.data.DailyReportAdapter
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityOrderBillBinding
import com.belnevan.ihk.ihkbusiness.machine.databinding.CenterStatisticalReportLayoutBinding
import com.belnevan.ihk.ihkbusiness.machine.databinding.EndStatisticalReportLayoutBinding
import com.belnevan.ihk.ihkbusiness.machine.databinding.StartStatisticalReportLayoutBinding
import com.belnevan.ihk.ihkbusiness.machine.proxy.IMenusTabActivity
import com.belnevan.ihk.ihkbusiness.machine.proxy.MenusTabActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.dialog.popup.DateTimePickerPopupWindow
import com.belnevan.ihk.ihkbusiness.machine.vm.BillVM
import com.belnevan.mercer.core.extension.initVertical
import com.belnevan.mercer.core.extension.singleClick
import com.belnevan.mercer.core.extension.string
import com.belnevan.mercer.core.tool.observeNotNull
import com.belnevan.mercer.core.ui.CommonActivity
import java.math.BigDecimal
import com.belnevan.ihk.resource.R as ResR

class OrderBillActivity :
    CommonActivity<ActivityOrderBillBinding, BillVM>(),
    IMenusTabActivity {

    /**
     * Holds the tab and menu behaviour that bindMenusActivityAndTabLayout forwards to, so this
     * activity only has to pass itself and the top bar's TabLayout.
     */
    private val menusTabDelegate = MenusTabActivity()

    //开始统计
    private val finishFirstAdapter by lazy { DailyReportAdapter(mutableListOf()) }
    /**
     * Each adapter starts empty and is attached to exactly one RecyclerView in initializeView. Its
     * contents change only through setDiffNewData in initView, so it must not be shared between
     * two lists.
     */
    private val finishSecondAdapter by lazy { DailyReportAdapter(mutableListOf()) }
    private val finishThirdAdapter by lazy { DailyReportAdapter(mutableListOf()) }

    //中间统计
    private val dineFirstAdapter by lazy { DailyReportAdapter(mutableListOf()) }
    private val dineSecondAdapter by lazy { DailyReportAdapter(mutableListOf()) }
    private val dineThirdAdapter by lazy { DailyReportAdapter(mutableListOf()) }

    private val takeAwayFirstAdapter by lazy { DailyReportAdapter(mutableListOf()) }
    private val takeAwaySecondAdapter by lazy { DailyReportAdapter(mutableListOf()) }
    private val takeAwayThirdAdapter by lazy { DailyReportAdapter(mutableListOf()) }

    private val takeOutFirstAdapter by lazy { DailyReportAdapter(mutableListOf()) }
    private val takeOutSecondAdapter by lazy { DailyReportAdapter(mutableListOf()) }
    private val takeOutThirdAdapter by lazy { DailyReportAdapter(mutableListOf()) }

    //结束统计
    private val offlinePayAdapter by lazy { DailyReportAdapter(mutableListOf()) }
    /**
     * The payment section has one list per payment kind, with no subtotal or refund lists.
     */
    private val onlinePayAdapter by lazy { DailyReportAdapter(mutableListOf()) }

    /**
     * Runs on the generated view binding, so the layout fields are reached directly. Adapters are
     * attached here, before any report arrives, so the first setDiffNewData call has a visible
     * list to update.
     */
    override suspend fun ActivityOrderBillBinding.initializeView() {
        bindMenusActivityAndTabLayout(this@OrderBillActivity, topBar.tbLayout)
        startLayout.run {
            // The start section's third list is refundRv, while each center sub-layout's third
            // list is actualRv.
            finishRv.initVertical(requireContext(), finishFirstAdapter)
            subtotalRv.initVertical(requireContext(), finishSecondAdapter)
            refundRv.initVertical(requireContext(), finishThirdAdapter)
        }
        centerLayout.run {
            dineLayout.run {
                finishRv.initVertical(requireContext(), dineFirstAdapter)
                subtotalRv.initVertical(requireContext(), dineSecondAdapter)
                actualRv.initVertical(requireContext(), dineThirdAdapter)
            }
            takeAwayLayout.run {
                finishRv.initVertical(requireContext(), takeAwayFirstAdapter)
                subtotalRv.initVertical(requireContext(), takeAwaySecondAdapter)
                actualRv.initVertical(requireContext(), takeAwayThirdAdapter)
            }
            takeOutLayout.run {
                finishRv.initVertical(requireContext(), takeOutFirstAdapter)
                subtotalRv.initVertical(requireContext(), takeOutSecondAdapter)
                actualRv.initVertical(requireContext(), takeOutThirdAdapter)
            }
        }
        endLayout.run {
            offlinePaymentLayout.finishRv.initVertical(requireContext(), offlinePayAdapter)
            onlinePaymentLayout.finishRv.initVertical(requireContext(), onlinePayAdapter)
        }
        // The same "yyyy-MM-dd HH:mm" pattern is used to parse these fields in startTime, endTime
        // and showDateTimeSelectDialog. Changing it here alone would make those parses fail or
        // give wrong times.
        startingTimeEdit.setText(todayStart().timeStr("yyyy-MM-dd HH:mm"))
        endTimeEdit.setText(todayEnd().timeStr("yyyy-MM-dd HH:mm"))


    }

    override suspend fun ActivityOrderBillBinding.initializeEvent() {
        // Null reports are skipped, and every non-null report redraws all three sections, so a new
        // search fully replaces the old figures.
        observeNotNull(viewModel().dailyReport()) {
            initView(startLayout, it)
            initView(centerLayout, it)
            initView(endLayout, it)
        }
        backIv.singleClick {
            finish()
        }
        startingTimeEdit.singleClick{
            // The picker's timestamp is ignored and only the formatted text is stored. Times are
            // always re-read from the field text, with minute precision.
            showDateTimeSelectDialog(it,false){startDate,startTimeStamp->
                startingTimeEdit.setText(startDate)
            }
        }
        endTimeEdit.singleClick{
            showDateTimeSelectDialog(it,true){endDate,endTimeStamp->
                endTimeEdit.setText(endDate)
            }
        }
        searchTv.singleClick{
            // Nothing is returned here; the result reaches the screen through the dailyReport
            // observer above.
            viewModel().queryDailyReport(startTime(),endTime())
        }
        printTv.singleClick{
            // Printing uses whatever the fields hold when clicked, which may differ from the range
            // of the report currently shown if the fields were edited without searching.
            viewModel().printBill(startTime(),endTime())
        }
    }

    override suspend fun BillVM.initializeData() {
        // The first query passes todayStart() and todayEnd() unformatted. Later queries parse the
        // minute-precision field text instead, so any seconds in todayEnd() are dropped from them.
        viewModel().queryDailyReport(todayStart(), todayEnd())
    }

    /**
     * A null dailyReportFinishVO shows both amounts as zero; the three adapters still receive
     * whatever the listOf helpers build from the null value.
     */
    private fun initView(binding: StartStatisticalReportLayoutBinding, dailyReport: DailyReport) {
        binding.finishTv.text = string(R.string.yiwancheng)
        binding.subtotalTitleTv.text = string(ResR.string.xiaoji)
        binding.refundTv.text = string(R.string.yituikuan)
        binding.subtotalTv.text = (dailyReport.dailyReportFinishVO?.totalPrice ?: BigDecimal.ZERO).rmb2f()
        binding.actualIncomeTv.text = (dailyReport.dailyReportFinishVO?.realPrice ?: BigDecimal.ZERO).rmb2f()
        finishFirstAdapter.setDiffNewData(listOf(dailyReport.dailyReportFinishVO))
        finishSecondAdapter.setDiffNewData(listOf2(dailyReport.dailyReportFinishVO))
        finishThirdAdapter.setDiffNewData(listOf3(dailyReport.dailyReportFinishVO))
    }

    /**
     * Fills the three order-type sub-layouts, each using the same label, subtotal and
     * actual-income fields with a different part of the report.
     */
    private fun initView(binding: CenterStatisticalReportLayoutBinding, dailyReport: DailyReport) {
        binding.dineLayout.run {
            finishTv.text = string(ResR.string.yongcanleixing)
            subtotalTitleTv.text = string(ResR.string.xiaoji)
            subtotalTv.text = (dailyReport.dailyReportDineTypeVO?.totalPrice ?: BigDecimal.ZERO).rmb2f()
            actualIncomeTv.text = (dailyReport.dailyReportDineTypeVO?.realPrice ?: BigDecimal.ZERO).rmb2f()

            // Only the first and third lists of the dine sub-layout are filled here, unlike the
            // take-out sub-layout below, which fills all three.
            dineFirstAdapter.setDiffNewData(listOf(dailyReport.dailyReportDineTypeVO))
            dineThirdAdapter.setDiffNewData(listOf3(dailyReport.dailyReportDineTypeVO))
        }

        binding.takeAwayLayout.run {
            finishTv.text = string(ResR.string.order_takeaway_order)
            subtotalTitleTv.text = string(ResR.string.xiaoji)
            // A missing count shows as "0", and a missing amount is formatted from
            // BigDecimal.ZERO.
            countTv.text = (dailyReport.dailyReportTakeoutTypeVO?.orderTotalCount ?: 0 ).toString()
            amountTv.text = (dailyReport.dailyReportTakeoutTypeVO?.orderTotalMoney ?: BigDecimal.ZERO).rmb2f()
            subtotalTv.text = (dailyReport.dailyReportTakeoutTypeVO?.totalPrice ?: BigDecimal.ZERO).rmb2f()
            actualIncomeTv.text = (dailyReport.dailyReportTakeoutTypeVO?.realPrice ?: BigDecimal.ZERO).rmb2f()
            // This sub-layout reads dailyReportTakeoutTypeVO, and takeOutLayout below reads
            // dailyReportTakewayTypeVO.
            takeAwayFirstAdapter.setDiffNewData(listOf(dailyReport.dailyReportTakeoutTypeVO))
            takeAwayThirdAdapter.setDiffNewData(listOf3(dailyReport.dailyReportTakeoutTypeVO))
        }
        binding.takeOutLayout.run {
            finishTv.text = string(ResR.string.order_takeout_order)
            subtotalTitleTv.text = string(ResR.string.xiaoji)
            countTv.text = (dailyReport.dailyReportTakewayTypeVO?.orderTotalCount ?: 0 ).toString()
            amountTv.text = (dailyReport.dailyReportTakewayTypeVO?.orderTotalMoney ?: BigDecimal.ZERO).rmb2f()
            subtotalTv.text = (dailyReport.dailyReportTakewayTypeVO?.totalPrice ?: BigDecimal.ZERO).rmb2f()
            actualIncomeTv.text = (dailyReport.dailyReportTakewayTypeVO?.realPrice ?: BigDecimal.ZERO).rmb2f()
            // Only this last center sub-layout hides its bottomLine.
            bottomLine.gone()
            takeOutFirstAdapter.setDiffNewData(listOf(dailyReport.dailyReportTakewayTypeVO))
            takeOutSecondAdapter.setDiffNewData(listOf2(dailyReport.dailyReportTakewayTypeVO))
            takeOutThirdAdapter.setDiffNewData(listOf3(dailyReport.dailyReportTakewayTypeVO))
        }
    }

    /**
     * Each payment kind shows only a label, an actual-income amount and one list, with a zero
     * amount when its part of the report is null.
     */
    private fun initView(binding: EndStatisticalReportLayoutBinding, dailyReport: DailyReport) {
        binding.offlinePaymentLayout.run {
            finishTv.text = string(ResR.string.order_payment_method_offline)
            actualIncomeTv.text = (dailyReport.dailyReportOfflinePayVO?.realPrice ?: BigDecimal.ZERO).rmb2f()
            offlinePayAdapter.setDiffNewData(listOf(dailyReport.dailyReportOfflinePayVO))
        }
        binding.onlinePaymentLayout.run {
            finishTv.text = string(ResR.string.order_payment_method_online)
            // Only the online block hides actualIncomeLine; the offline block keeps it.
            actualIncomeLine.gone()
            actualIncomeTv.text = (dailyReport.dailyReportOnlinePayVO?.realPrice ?: BigDecimal.ZERO).rmb2f()
            onlinePayAdapter.setDiffNewData(listOf(dailyReport.dailyReportOnlinePayVO))
        }
    }

    /**
     * Both current bounds are parsed from the fields and passed with isEndTime, so the picker gets
     * the other bound along with the one being edited. The caller's callback receives the picked
     * text and timestamp.
     */
    internal fun showDateTimeSelectDialog(targetView:View,isEndTime:Boolean,selected:(dateTime:String,timeStamp:Long)->Unit){
        val start = viewBinding().startingTimeEdit.string().toTime("yyyy-MM-dd HH:mm")
        val end = viewBinding().endTimeEdit.string().toTime("yyyy-MM-dd HH:mm")
        DateTimePickerPopupWindow(start,end,isEndTime).show(targetView,selected)
    }

    /**
     * Parses the field on every call with no caching, so it always reflects the current text.
     */
    internal fun startTime():Long{
        return viewBinding().startingTimeEdit.string().toTime("yyyy-MM-dd HH:mm")
    }

    /**
     * Mirrors startTime for the end field and uses the same pattern as the seeding in
     * initializeView.
     */
    internal fun endTime():Long{
        return viewBinding().endTimeEdit.string().toTime("yyyy-MM-dd HH:mm")
    }

    /**
     * Satisfies IMenusTabActivity by forwarding unchanged to the delegate held in
     * menusTabDelegate.
     */
    override fun bindMenusActivityAndTabLayout(
        activity: Activity,
        tabLayout: TabLayout
    ) {
        menusTabDelegate.bindMenusActivityAndTabLayout(activity, tabLayout)
    }

}
