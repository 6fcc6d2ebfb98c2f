/*
 * Dialog for editing order search criteria, which hands the result to a confirm callback. Each of
 * the three lookup lists pairs a code with a label resource, and the first entry of each has a
 * null code. initializeView fills the fields and the time range from the passed condition, or from
 * today's bounds when there is none. initializeEvent then wires the buttons and pickers. Every
 * picker writes its choice straight into searchOrderCondition, so that one instance holds the
 * current state. Confirm dismisses the dialog, reads the order number and passes that instance to
 * the callback set through setOnConfirm.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.dialog

import com.belvazo.merchant.machine.R
import com.belnevan.ihk.resource.R as ResourceR
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.belnevan.ihk.common.tool.YYYY_MM_DD_5
import com.belnevan.ihk.common.util.ext.getTodayEndMillis
import com.belnevan.ihk.common.util.ext.getTodayStartMillis
import com.belnevan.ihk.ihkbusiness.machine.databinding.DialogSearchOrderConditionBinding
import com.belnevan.ihk.ihkbusiness.machine.ui.dialog.popup.CommonListPopupWindow
import com.belnevan.ihk.ihkbusiness.machine.ui.dialog.popup.DatePickerPopupWindow
import com.belnevan.mercer.core.extension.lastClickTime
import com.belnevan.mercer.core.extension.string
import com.belnevan.mercer.core.ui.ViewBindingDialogFragment

/**
 * List position matters: a popup reports only an index, and payWayList[index].first turns it back
 * into a code. Picking the first entry sets payWay to null.
 */
internal val payWayList by lazy {
    listOf(
        null to ResourceR.string.quanbu,
        3 to R.string.xianjin,
        2 to R.string.weixin,
        1 to R.string.zhifubao,
        19 to R.string.order_collect_money,
        4 to R.string.yinhangka,
        18 to R.string.qita,
        6 to ResourceR.string.pay_way_online_pay,
        32 to R.string.pay_type_member_code,
        33 to R.string.order_accounting,
    )
}

internal val orderTypeList by lazy {
    listOf(
        null to ResourceR.string.quanbu,
        0 to R.string.tangshi,
        1 to R.string.waimaiziqu,
        2 to R.string.waidai
    )
}

internal val orderStatusList by lazy {
    listOf(
        null to ResourceR.string.quanbu,
        1 to ResourceR.string.progress,
        2 to R.string.yiwancheng,
        3 to R.string.yituikuan
    )
}


class SearchOrderConditionDialog(private val condition: SearchOrderCondition? = null, private val isMemberUserOrder: Boolean = false) : ViewBindingDialogFragment<DialogSearchOrderConditionBinding>() {
    /**
     * A new instance built from the caller's condition, so edits here never change that object.
     * With no condition, both times start at 0 until initializeView replaces them with today's
     * bounds.
     */
    internal val searchOrderCondition: SearchOrderCondition by lazy {
        SearchOrderCondition(
            condition?.orderNo,
            condition?.startTime ?: 0,
            condition?.endTime ?: 0,
            condition?.orderType,
            condition?.orderStatus,
            condition?.payWay,
        )
    }
    /**
     * Stays null until setOnConfirm is called. In that case confirm only dismisses the dialog.
     */
    private var onConfirm: ((SearchOrderCondition) -> Unit)? = null
    private var startDateMillis: Long? = null
    private var endDateMillis: Long? = null

    /**
     * Returns the dialog so a call can be chained onto the constructor before the dialog is shown.
     */
    fun setOnConfirm(onConfirm: (SearchOrderCondition) -> Unit): SearchOrderConditionDialog {
        this.onConfirm = onConfirm
        return this
    }

    override suspend fun DialogSearchOrderConditionBinding.initializeView() {
        // Hiding the group does not clear orderStatus. A status copied from the condition is still
        // passed on at confirm.
        groupOrderStatus.visibility = if (isMemberUserOrder) View.GONE else View.VISIBLE
        // fall back to the first entry when no option matches
        val indexOrderType = orderTypeList.indexOfLast { condition?.orderType == it.first }.coerceAtLeast(0)
        // Example: with no condition, payWay is null and matches the null entry at index 0. A code
        // of 99 matches nothing, so indexOfLast gives -1, which becomes 0.
        val indexPayWay = payWayList.indexOfLast { condition?.payWay == it.first }.coerceAtLeast(0)
        val indexOrderStatus = orderStatusList.indexOfLast { condition?.orderStatus == it.first }.coerceAtLeast(0)
        etOrderNo.setText(condition?.orderNo ?: "")
        tvOrderType.text = StringUtils.getString(orderTypeList[indexOrderType].second)
        tvPayWay.text = StringUtils.getString(payWayList[indexPayWay].second)
        tvOrderStatus.text = StringUtils.getString(orderStatusList[indexOrderStatus].second)

        // startTime is a non-null Long, so today's bounds are used only when no condition was
        // passed. A condition holding 0 keeps 0.
        val startTime = condition?.startTime ?: getTodayStartMillis()
        val endTime = condition?.endTime ?: getTodayEndMillis()
        searchOrderCondition.startTime = startTime
        searchOrderCondition.endTime = endTime
        // These copies of the range are passed to every DatePickerPopupWindow, so each picker is
        // built from the latest start and end.
        startDateMillis = startTime
        endDateMillis = endTime
        tvOrderTimeStart.text = YYYY_MM_DD_5.format(startTime)
        tvOrderTimeEnd.text = YYYY_MM_DD_5.format(endTime)
    }

    override suspend fun DialogSearchOrderConditionBinding.initializeEvent() {
        tvCancel.setOnClickListener { dismiss() }

        // The order number is read only here, so text typed in the field has no effect unless the
        // user confirms. The callback receives the dialog's own instance, not a copy.
        tvConfirm.setOnClickListener {
            dismiss()
            searchOrderCondition.orderNo = etOrderNo.string()
            onConfirm?.invoke(searchOrderCondition)
        }

        // clicks within 500 ms of the previous one are ignored
        tvOrderTimeStart.setOnClickListener {
            if (System.currentTimeMillis() - tvOrderTimeStart.lastClickTime > 500) {
                tvOrderTimeStart.lastClickTime = System.currentTimeMillis()
                // The picker returns display text and millis, and both the state and the label are
                // updated together.
                DatePickerPopupWindow(startDateMillis, endDateMillis, false).show(it) { text, time ->
                    startDateMillis = time;
                    searchOrderCondition.startTime = time
                    tvOrderTimeStart.text = text
                }
            }
        }

        tvOrderTimeEnd.setOnClickListener {
            if (System.currentTimeMillis() - tvOrderTimeEnd.lastClickTime > 500) {
                tvOrderTimeEnd.lastClickTime = System.currentTimeMillis()
                // Same as the start picker, with the third argument true. Only the end of the
                // range is updated here.
                DatePickerPopupWindow(startDateMillis, endDateMillis, true).show(it) { text, time ->
                    endDateMillis = time
                    searchOrderCondition.endTime = time
                    tvOrderTimeEnd.text = text
                }
            }
        }

        tvOrderType.setOnClickListener {
            if (System.currentTimeMillis() - tvOrderType.lastClickTime > 500) {
                tvOrderType.lastClickTime = System.currentTimeMillis()
                // The labels are mapped from orderTypeList in the same order, so the selected
                // index lines up with its code.
                CommonListPopupWindow<String>()
                    .setDataList(orderTypeList.map { StringUtils.getString(it.second) })
                    .setTargetView(it)
                    .setOnSelectedCallback { index, data ->
                        searchOrderCondition.orderType = orderTypeList[index].first
                        // data is the label at that index, shown as is.
                        tvOrderType.text = data
                    }.show()
            }
        }

        tvPayWay.setOnClickListener {
            if (System.currentTimeMillis() - tvPayWay.lastClickTime > 500) {
                tvPayWay.lastClickTime = System.currentTimeMillis()
                CommonListPopupWindow<String>()
                    .setDataList(payWayList.map { StringUtils.getString(it.second) })
                    .setTargetView(it)
                    .setOnSelectedCallback { index, data ->
                        searchOrderCondition.payWay = payWayList[index].first
                        // Updates the shown label to match the payWay code just stored.
                        tvPayWay.text = data
                    }.show()
            }
        }

        tvOrderStatus.setOnClickListener {
            if (System.currentTimeMillis() - tvOrderStatus.lastClickTime > 500) {
                tvOrderStatus.lastClickTime = System.currentTimeMillis()
                CommonListPopupWindow<String>()
                    .setDataList(orderStatusList.map { StringUtils.getString(it.second) })
                    .setTargetView(it)
                    .setOnSelectedCallback { index, data ->
                        searchOrderCondition.orderStatus = orderStatusList[index].first
                        // The stored status changes even while the status group is hidden, but it
                        // can only be picked when the group is shown.
                        tvOrderStatus.text = data
                    }.show()
            }
        }
    }

}
