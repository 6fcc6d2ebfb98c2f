/*
 * Shows a date picker in a drop-down popup under an anchor view and reports the confirmed day as a
 * formatted string plus a millisecond timestamp. isEndTime decides which bound is being edited: it
 * picks the seed value and whether the result is pushed to the day's last millisecond. show wires
 * the view through initView and then opens the window; confirm runs callbackTime, which checks the
 * result against the opposite bound before calling back.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.dialog.popup

import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.PopupWindow
import android.widget.TextView

import com.blankj.utilcode.util.TimeUtils
import com.belnevan.ihk.common.tool.YYYY_MM_DD_5
import com.belnevan.ihk.common.util.drawable
import com.belnevan.ihk.common.util.ext.getThisYearEndMillis
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.ihkbusiness.machine.R

import java.util.Calendar

/**
 * @param startTime   开始时间(时间戳)
 * @param endTime     结束时间(时间戳)
 * @param isEndTime   是否配置结束时间
 */
class DatePickerPopupWindow(
    private val startTime: Long? = null,
    private val endTime: Long? = null,
    private val isEndTime: Boolean = false,
) {

    private var popupWindow: PopupWindow? = null
    private var onDateSelected: ((String, Long) -> Unit)? = null
    private var onDismiss: (() -> Unit)? = null
    private val selectedTime = if (isEndTime) endTime else startTime

    fun show(
        targetView: View,
        onDateSelected: ((String, Long) -> Unit)? = null,
    ) {
        this.onDateSelected = onDateSelected
        val contentView = View.inflate(targetView.context, R.layout.popup_window_date_picker, null)
        initView(contentView)
        popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            isFocusable = true
            isOutsideTouchable = true
            update()
            setBackgroundDrawable(drawable(com.belnevan.ihk.resource.R.drawable.bg_popup_window))
            showAsDropDown(targetView, 0, 0)
            // 关闭弹窗监听
            setOnDismissListener(onDismiss?.let { PopupWindow.OnDismissListener(it) })
        }
    }

    private fun initView(contentView: View) {
        // 获取子View
        val tvCancel = contentView.findViewById<TextView>(R.id.tv_cancel)
        val tvConfirm = contentView.findViewById<TextView>(R.id.tv_confirm)
        val datePicker = contentView.findViewById<DatePicker>(R.id.date_picker)

        // 点击事件
        tvCancel.setOnClickListener {
            popupWindow?.dismiss()
        }

        tvConfirm.setOnClickListener {
            popupWindow?.dismiss()
            // The popup closes before validation, so a rejected date shows the toast after the
            // window is already gone.
            callbackTime(datePicker)
        }

        // 日期选择器
        val calendar = Calendar.getInstance().apply {
            timeInMillis = selectedTime ?: System.currentTimeMillis()
        }
        // Calendar months are zero-based like DatePicker's, so they pass through unchanged; with a
        // null listener, values are read only on confirm.
        datePicker.init(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH),
            null
        )
        datePicker.maxDate = getThisYearEndMillis()
        datePicker.descendantFocusability = DatePicker.FOCUS_BLOCK_DESCENDANTS

    }

    private fun callbackTime(datePicker: DatePicker) {
        // month + 1 undoes the zero-based month, and the parts are not zero-padded, which the
        // yyyy/MM/dd pattern still parses, giving local midnight.
        val time = "${datePicker.year}/${datePicker.month + 1}/${datePicker.dayOfMonth}"
        var timestamp = TimeUtils.string2Millis(time, "yyyy/MM/dd")
        val timeString = YYYY_MM_DD_5.format(timestamp)
        // 结束时间往后加一天减 1 毫秒
        if (isEndTime) {
            // 24*60*60*1000 - 1 = 86,399,999 ms, so midnight becomes 23:59:59.999 of the picked
            // day; timeString was built earlier and is unaffected.
            timestamp += (24 * 60 * 60 * 1000 - 1)
        }

        if (isEndTime) {
            // 结束时间，应该大于等于开始时间
            if (startTime != null && timestamp < startTime) {
                // The check is inclusive, so an end on the same day as any start within that day
                // is accepted.
                showToast(com.belnevan.ihk.resource.R.string.date_picker_error_tips)
                return
            }
        } else {
            // 开始时间，应该小于等于结束时间
            if (endTime != null && timestamp > endTime) {
                // An unshifted start at midnight passes whenever endTime is on or after that
                // midnight.
                showToast(com.belnevan.ihk.resource.R.string.date_picker_error_tips)
                return
            }
        }

        onDateSelected?.invoke(timeString, timestamp)
    }

}
