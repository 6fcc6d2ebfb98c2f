/*
 * Shows a plain `Dialog` with one hour wheel and one minute wheel, and reports the chosen hour,
 * the minute and a millis value to an optional callback. `init` inflates the layout and wires the
 * cancel and confirm buttons. The `show` override stretches the window to full width at the
 * bottom. Each `onShow` overload first positions the wheels, then calls `show`, and `setTitle`
 * returns the dialog so calls can be chained.
 */
package com.belnevan.ihk.core.weidget.dialog.hourAndMinute

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

import com.belnevan.mercer.core.R
import com.belnevan.mercer.core.databinding.CoreDialogCommonHoursMinuteBinding

import java.util.Date

class CommonHourAndMinuteDialog constructor(
    context: Context,
    private var confirmOnClickListener: ((dialog: Dialog,
                                          hour: Int,
                                          min: Int,
                                          value: Long) -> Unit)? = null,
) : Dialog(context, R.style.commom_dialog) {

    /**
     * Although lazy, this is first read in `init`, so the layout is inflated when the dialog is
     * constructed.
     */
    private val binding by lazy { CoreDialogCommonHoursMinuteBinding.inflate(LayoutInflater.from(context)) }

    init {
        setContentView(binding.root)

        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            // Example: hour 9 and minute 30 give 9.5 h − 8 h = 5,400,000 ms; hours below 8 give a
            // negative value.
            val hour = binding.wheelHour.currentItem
            val mis = binding.wheelMin.currentItem
            // The picked time minus a fixed eight-hour offset
            confirmOnClickListener?.invoke(
                this,
                hour,
                mis, (hour * HOUR + mis * MIN - 8 * HOUR)
            )
        }

        binding.wheelHour.apply {
            setTextSize(18f)
            itemsVisibleCount = 7
            adapter = BottomHourAndMinuteAdapter(0)
        }
        binding.wheelMin.apply {
            setTextSize(18f)
            itemsVisibleCount = 7
            adapter = BottomHourAndMinuteAdapter(1)
        }
    }

    override fun show() {
        super.show()
        // The window is adjusted only after `super.show()`, and these settings are applied again
        // on every show.
        window!!.setGravity(Gravity.BOTTOM)
        window!!.decorView.setPadding(0, 0, 0, 0)
        val attributes = window!!.attributes
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.horizontalMargin = 0f
        window!!.setAttributes(attributes)
        window!!.decorView.minimumWidth = context.resources.displayMetrics.widthPixels
        window!!.decorView.setBackgroundColor(Color.TRANSPARENT)
    }

    fun onShow(time: Long, block: ((dialog: Dialog,
                                    hour: Int,
                                    min: Int,
                                    value: Long) -> Unit)? = null) {
        block?.let {
            this.confirmOnClickListener = it
        }
        val toDate = Date(time)
        binding.wheelHour.currentItem = toDate.hours
        // Here the minute item is the raw minute, unlike the quarter-hour steps in
        // `BottomHourAndMinuteDialog`; the confirm click reads it back as minutes.
        binding.wheelMin.currentItem = toDate.minutes
        show()
    }

    fun onShow(
        time: Pair<Int, Int>,
        block: ((dialog: Dialog, hour: Int, min: Int, value: Long) -> Unit)? = null,
    ) {
        block?.let {
            this.confirmOnClickListener = it
        }
        // The pair's first value is the hour and its second the minute, and both are used directly
        // as wheel positions.
        binding.wheelHour.currentItem = time.first
        binding.wheelMin.currentItem = time.second
        show()
    }

    fun setTitle(title: String): CommonHourAndMinuteDialog {
        binding.tvTitle.text = title
        return this
    }

    companion object {
        private const val MIN = 1000 * 60L
        private const val HOUR = MIN * 60L
    }
}
