/*
 * Shows a date picker and a 24-hour time picker in a drop-down popup under an anchor view and
 * reports the confirmed minute as a formatted string plus a millisecond timestamp. isEndTime
 * decides which bound seeds both pickers and whether the result is pushed to the last millisecond
 * of its minute. show wires the view through initView and then opens the window. Confirm runs
 * callbackTime, which checks the result against the opposite bound before calling back.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.dialog.popup

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.TimePicker

import com.blankj.utilcode.util.TimeUtils
import com.belnevan.ihk.common.tool.DEFAULT_DATE_TIME_FORMAT
import com.belnevan.ihk.common.util.color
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
class DateTimePickerPopupWindow(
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
        val contentView = View.inflate(targetView.context, R.layout.popup_window_date_time_picker, null)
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
        val timePicker = contentView.findViewById<TimePicker>(R.id.time_picker)

        // 24 小时制
        timePicker.setIs24HourView(true)
        // 修改时间选择的冒号颜色
        val timeSpacer = timePicker.findViewById<TextView>(Resources.getSystem().getIdentifier("divider", "id", "android"))
        timeSpacer.setTextColor(color(R.color.white))

        // 点击事件
        tvCancel.setOnClickListener {
            popupWindow?.dismiss()
        }

        tvConfirm.setOnClickListener {
            popupWindow?.dismiss()
            // The popup closes before validation, so a rejected value shows the toast after the
            // window is already gone.
            callbackTime(datePicker, timePicker)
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
        // The upper limit comes from getThisYearEndMillis, and no lower limit is set, so earlier
        // dates stay selectable.
        datePicker.maxDate = getThisYearEndMillis()
        datePicker.descendantFocusability = DatePicker.FOCUS_BLOCK_DESCENDANTS

        // 时间选择器
        timePicker.hour = calendar.get(Calendar.HOUR_OF_DAY)
        timePicker.minute = calendar.get(Calendar.MINUTE)
        timePicker.descendantFocusability = TimePicker.FOCUS_BLOCK_DESCENDANTS
    }

    private fun callbackTime(datePicker: DatePicker, timePicker: TimePicker) {
        // The parts are not zero-padded, for example 9:5, which the HH:mm pattern still parses as
        // 09:05; the parsed value is at second 0 in local time.
        val time = "${datePicker.year}-${datePicker.month + 1}-${datePicker.dayOfMonth} ${timePicker.hour}:${timePicker.minute}"
        var timestamp = TimeUtils.string2Millis(time, "yyyy-MM-dd HH:mm")
        val timeString = DEFAULT_DATE_TIME_FORMAT.format(timestamp)
        // 结束时间往后加一分钟减 1 毫秒
        if (isEndTime) {
            // The offset is added to the picked time: picking 10:30 gives 10:30:59.999 on the
            // same day.
            timestamp += (60 * 1000 - 1)
        }

        // The check is inclusive. With startTime at 10:30:00.000 on the same day, an end picked at
        // 10:30 becomes 10:30:59.999 and passes, while 10:29 becomes 10:29:59.999 and is rejected.
        if (isEndTime) {
            // 结束时间，应该大于等于开始时间
            if (startTime != null && timestamp < startTime) {
                showToast(com.belnevan.ihk.resource.R.string.date_picker_error_tips)
                return
            }
        } else {
            // 开始时间，应该小于等于结束时间
            if (endTime != null && timestamp > endTime) {
                // A start is not shifted, so picking the same minute as an endTime of 10:30:59.999
                // gives 10:30:00.000, and that passes.
                showToast(com.belnevan.ihk.resource.R.string.date_picker_error_tips)
                return
            }
        }

        // This is reached only after the bound check passes; timeString never includes the
        // end-of-minute offset.
        onDateSelected?.invoke(timeString, timestamp)
    }

    /**
     * 调整其中各 NumberPicker 的边距
     */
    private fun resizePicker(tp: FrameLayout) {
        val list = findNumberPicker(tp)
        for (np in list) {
            resizeNumberPicker(np)
        }
    }

    private fun findNumberPicker(viewGroup: ViewGroup?): List<NumberPicker> {
        val npList = mutableListOf<NumberPicker>()
        viewGroup?.let {
            for (i in 0 until it.childCount) {
                val child = it.getChildAt(i)
                if (child is NumberPicker) {
                    npList.add(child)
                } else if (child is LinearLayout) {
                    val result = findNumberPicker(child)
                    if (result.isNotEmpty()) {
                        return result
                    }
                }
            }
        }
        return npList
    }

    private fun resizeNumberPicker(np: NumberPicker) {
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.setMargins(0, 0, 10, 0)
        np.layoutParams = params
    }
}
