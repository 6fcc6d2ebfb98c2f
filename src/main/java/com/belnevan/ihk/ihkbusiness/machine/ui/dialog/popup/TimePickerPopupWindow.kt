/*
 * Shows a popup with a 24-hour TimePicker next to a view and reports the chosen hour and minute
 * through a callback. show stores the callback, fills the content via initView, sizes the popup to
 * the content's natural size and keeps it in popupWindow before showing it; the button listeners
 * read popupWindow and onTimeSelected only when clicked.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.dialog.popup

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.widget.AppCompatTextView
import com.belnevan.ihk.common.util.drawable
import com.belnevan.ihk.common.util.string
import com.belnevan.ihk.resource.R
import java.util.Calendar
import com.belnevan.ihk.ihkbusiness.machine.R as MachineR

class TimePickerPopupWindow(private val selectedHour: Int? = null, private val selectedMinute: Int? = null, private val addMinute: Int = 30) {

    companion object {
        /**
         * Values for show's showLocation: DROP puts the popup below the anchor, TOP at the top of
         * the anchor's window; any other value shows nothing.
         */
        const val DROP = 0
        const val TOP = 1
    }

    private var popupWindow: PopupWindow? = null
    private var onDismiss: (() -> Unit)? = null
    private var onTimeSelected: ((hour: Int, minute: Int) -> Unit)? = null

    @SuppressLint("RestrictedApi")
    fun show(targetView: View, title: String = string(R.string.yudingshijian), showLocation: Int = DROP, xOff: (popupWindowWidth: Int) -> Int = { 0 }, yOff: (popupWindowHeight: Int) -> Int = { 0 }, onTimeSelected: ((hour: Int, minute: Int) -> Unit)? = null) {
        this.onTimeSelected = onTimeSelected
        val contentView = View.inflate(targetView.context, MachineR.layout.popup_window_time_picker, null)
        initView(contentView, title)
        // UNSPECIFIED as both specs lets the content take its natural size, which becomes the
        // popup's fixed width and height.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

        val popupWindow = PopupWindow(contentView, contentView.measuredWidth, contentView.measuredHeight)
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true
        popupWindow.update()

        popupWindow.setBackgroundDrawable(drawable(R.drawable.bg_popup_window))
        popupWindow.setOnDismissListener(onDismiss?.let { PopupWindow.OnDismissListener { it() } })

        this.popupWindow = popupWindow

        // The offset lambdas receive the popup's size so callers can place it relative to itself,
        // e.g. xOff = { -it / 2 } on a popup 300 px wide gives -150.
        when (showLocation) {
            TOP -> popupWindow.showAtLocation(targetView, Gravity.TOP, xOff(this.popupWindow!!.width), yOff(this.popupWindow!!.height))
            DROP -> popupWindow.showAsDropDown(targetView, xOff(popupWindowWidth()), yOff(popupWindowHeight()))
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView(contentView: View, title: String) {
        val tvCancel = contentView.findViewById<TextView>(MachineR.id.tv_cancel)
        val tvConfirm = contentView.findViewById<TextView>(MachineR.id.tv_confirm)
        val timePicker = contentView.findViewById<TimePicker>(MachineR.id.time_picker)
        val tvTitle = contentView.findViewById<AppCompatTextView>(MachineR.id.tv_title)

        tvTitle.text = title

        timePicker.setIs24HourView(true)

        tvCancel.setOnClickListener {
            popupWindow?.dismiss()
        }

        // Dismisses before reporting, so the callback runs with the popup already closing.
        tvConfirm.setOnClickListener {
            popupWindow?.dismiss()
            onTimeSelected?.invoke(timePicker.hour, timePicker.minute)
        }

        // Hour and minute fall back separately: at 23:45 with addMinute 30 the calendar reads
        // 00:15 of the next day, so a null selectedHour gives 0 and a null selectedMinute gives
        // 15.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MINUTE, addMinute)

        timePicker.hour = selectedHour ?: calendar[Calendar.HOUR_OF_DAY]
        timePicker.minute = selectedMinute ?: calendar[Calendar.MINUTE]

        // 阻止内部的数字选择器获取焦点
        timePicker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
    }


    /**
     * Return 0 until show has stored a popup.
     */
    private fun popupWindowWidth() = this.popupWindow?.width ?: 0
    private fun popupWindowHeight() = this.popupWindow?.height ?: 0

}
