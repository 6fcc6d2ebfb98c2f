/*
 * Shows a bottom dialog where the user picks a start and an end time of day on four wheels, an
 * hour wheel and a quarter-hour wheel for each, and reports them as epoch millis counted from
 * today's midnight. The secondary constructors wrap plain lambdas in `OnCompleteListener` or
 * `OnCompleteSelectListener`. `initializeView` builds the wheels from the `Style`,
 * `initializeData` turns `times` into wheel positions, and the confirm click turns the positions
 * back into millis. In `SELL` style the end hour can be 24: the end minute is then held at zero
 * and an overlay covers its wheel. `onShow` replaces `times`, and optionally the listener, before
 * it shows the dialog.
 */
package com.belnevan.ihk.core.weidget.dialog.hourAndMinute

import android.view.Gravity

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager

import com.belnevan.ihk.common.util.ext.getTodayStartMillis
import com.belnevan.mercer.core.databinding.CoreDialogHoursMinuteBinding
import com.belnevan.mercer.core.ui.ViewBindingDialogFragment

import java.util.Date

/**
 * `times` holds the start and end millis; the wheels read only the local hour and minute of each.
 */
class BottomHourAndMinuteDialog internal constructor(
    private var times: Pair<Long, Long>,
    private val style: Style = Style.COMMON,
    private var onClickListener: OnCompleteListener,
) : ViewBindingDialogFragment<CoreDialogHoursMinuteBinding>(Gravity.BOTTOM) {
    // For the system, which rebuilds the dialog with its activity.
    constructor() : this(0L to 0L, Style.COMMON, { _, _, _ -> })

    /**
     * Wraps a three-argument lambda so that it receives only the final start and end millis.
     */
    constructor(
        times: Pair<Long, Long>,
        style: Style = Style.COMMON,
        onClickListener: (
            dialog: BottomHourAndMinuteDialog, start: Long, end: Long,
        ) -> Unit,
    ) : this(times, style, object : OnCompleteListener {

        override fun onComplete(dialog: BottomHourAndMinuteDialog, start: Long, end: Long) {
            onClickListener(dialog, start, end)
        }
    })

    constructor(
        runTime: Long,
        stopTime: Long,
        style: Style,
        onClickListener: (
            dialog: BottomHourAndMinuteDialog, start: Long, end: Long,
        ) -> Unit,
    ) : this(runTime to stopTime, style, onClickListener)

    /**
     * Wraps the detailed lambda in an `OnCompleteSelectListener`. That listener's three-argument
     * `onComplete` is empty, so on confirm only this lambda does any work.
     */
    constructor(
        times: Pair<Long, Long>,
        style: Style = Style.COMMON,
        onSelected: (
            dialog: BottomHourAndMinuteDialog,
            startHour: Int,
            startMinute: Int,
            endHour: Int,
            endMinute: Int,
            start: Long,
            end: Long,
        ) -> Unit,
    ) : this(times, style, object : OnCompleteSelectListener {

        override fun onComplete(
            dialog: BottomHourAndMinuteDialog,
            startHour: Int,
            startMinute: Int,
            endHour: Int,
            endMinute: Int,
            start: Long,
            end: Long,
        ) {
            onSelected(dialog, startHour, startMinute, endHour, endMinute, start, end)
        }
    })

    /**
     * Computed on first access and then kept, so a dialog still open after midnight keeps the
     * earlier day's anchor.
     */
    val todayZero: Long by lazy {
        getTodayStartMillis()
    }

    val MIN = 1000 * 60L
    val HOUR = MIN * 60L

    sealed class Style(
        val startHour: Int,
        val startMinute: Int,
        val endHour: Int,
        val endMinute: Int,
    ) {
        /**
         * The four numbers go, in order, to the adapters of the start hour, start minute, end hour
         * and end minute wheels; `SELL` differs only in the end-hour value.
         */
        object COMMON : Style(0, 2, 0, 2)
        object SELL : Style(0, 2, 3, 2)
    }

    override suspend fun CoreDialogHoursMinuteBinding.initializeView() {
        wheelRunHour.apply {
            setTextSize(18f)
            itemsVisibleCount = 7
            adapter = BottomHourAndMinuteAdapter(style.startHour)
        }
        wheelRunMin.apply {
            setTextSize(18f)
            itemsVisibleCount = 7
            adapter = BottomHourAndMinuteAdapter(style.startMinute)
        }
        wheelStopHour.apply {
            setTextSize(18f)
            itemsVisibleCount = 7
            adapter = BottomHourAndMinuteAdapter(style.endHour)
        }
        wheelStopMin.apply {
            setTextSize(18f)
            itemsVisibleCount = 7
            adapter = BottomHourAndMinuteAdapter(style.endMinute)
        }

        // The overlay consumes every touch, so while it is visible the end minute wheel cannot be
        // scrolled.
        shapeStopMin.setOnTouchListener { _, _ -> true }
        wheelStopHour.setOnItemSelectedListener {
            if (style == Style.SELL) {
                // End hour 24 is the end of the day, so the minute is reset to zero and 24:00 is
                // the latest end.
                if (it == 24)
                    wheelStopMin.currentItem = 0
            }
            renderShapeVisible()
        }
        wheelStopMin.setOnItemSelectedListener {
            if (style == Style.SELL) {
                // Catches a minute change made while the hour is already 24 and forces it back to
                // zero.
                if (wheelStopHour.currentItem == 24 && it != 0) {
                    wheelStopMin.currentItem = 0
                }

            }
        }
    }

    override suspend fun CoreDialogHoursMinuteBinding.initializeEvent() {
        tvCancel.setOnClickListener {
            dismiss()
        }
        tvConfirm.setOnClickListener {
            val startHour = wheelRunHour.currentItem
            val startMin = wheelRunMin.currentItem
            val endHour = wheelStopHour.currentItem
            val endMin = wheelStopMin.currentItem

            // Each minute wheel step is a quarter of an hour
            val startTime = startHour * HOUR + startMin * (MIN * 15L) + todayZero
            // Example: start items 22 and 2 give 22:30, end items 1 and 0 give 01:00. Since the
            // end is not after the start, 24 hours are added and the end becomes 01:00 the next
            // day.
            var endTime = endHour * HOUR + endMin * (MIN * 15L) + todayZero

            // Equal start and end times also count as a full 24-hour span.
            if (endTime <= startTime) {
                endTime += 24 * HOUR
            }
            // Every listener gets this call; for a select listener it is empty, and the cast below
            // then delivers the detailed values.
            onClickListener.onComplete(this@BottomHourAndMinuteDialog, startTime, endTime)
            (onClickListener as? OnCompleteSelectListener)?.onComplete(
                this@BottomHourAndMinuteDialog,
                startHour,
                startMin,
                endHour,
                endMin,
                startTime,
                endTime
            )
        }
    }

    override fun initializeData() {
        // Uses `Date`'s local hour; `minutes / 15` maps 45 to item 3 and rounds other minutes down
        // to a quarter.
        viewBinding().wheelRunHour.currentItem = Date(times.first).hours
        viewBinding().wheelRunMin.currentItem = Date(times.first).minutes / 15
        val hours = Date(times.second).hours.run {
            if (style == Style.SELL) {
                // In `SELL` an end time at midnight is shown as hour 24, so a period that ends at
                // midnight reads 24:00.
                if (this == 0) 24 else this
            } else this
        }
        viewBinding().wheelStopHour.currentItem = hours
        viewBinding().wheelStopMin.currentItem = Date(times.second).minutes / 15
        viewBinding().renderShapeVisible()
    }

    private fun CoreDialogHoursMinuteBinding.renderShapeVisible() {
        // The overlay is shown only in `SELL` while the end hour is 24.
        shapeStopMin.isVisible = style == Style.SELL && wheelStopHour.currentItem >= 24
    }

    fun onShow(
        manager: FragmentManager,
        runTime: Long,
        stopTime: Long,
        clickListener: ((dialog: BottomHourAndMinuteDialog,
                         start: Long,
                         end: Long,
        ) -> Unit)? = null,
    ) {
        times = runTime to stopTime
        // With no new listener, the one set before stays in place.
        clickListener?.let {
            this.onClickListener = object : OnCompleteListener {
                override fun onComplete(dialog: BottomHourAndMinuteDialog, start: Long, end: Long) {
                    it(dialog, start, end)
                }
            }
        }
        // Uses the class's canonical name as the fragment tag.
        show(manager, javaClass.canonicalName)
    }
    fun onShow(
        manager: FragmentManager,
        pair: Pair<Long, Long>,
        clickListener: ((dialog: BottomHourAndMinuteDialog, start: Long, end: Long) -> Unit)? = null,
    ) {
        onShow(manager, pair.first, pair.second, clickListener)
    }

    interface OnCompleteListener {
        fun onComplete(dialog: BottomHourAndMinuteDialog, start: Long, end: Long)
    }

    interface OnCompleteSelectListener : OnCompleteListener {
        fun onComplete(
            dialog: BottomHourAndMinuteDialog,
            startHour: Int,
            startMinute: Int,
            endHour: Int,
            endMinute: Int,
            start: Long,
            end: Long,
        )

        override fun onComplete(dialog: BottomHourAndMinuteDialog, start: Long, end: Long) {}
    }
}
