/*
 * Throttled click listener that prints the finished order through the default printFinishedOrder
 * call. The timestamp is stored on clickedView, not on v.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity

import android.view.View

import com.belnevan.mercer.core.extension.lastClickTime

class PrintFinishedOrderDefaultClickListener(
    private val clickedView: View,
    private val duration: Long,
    private val activity: HistoryOrderActivity,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // Example: with duration 500 and a stored time of 600 ms, a click at 1000 ms is ignored
        // and the stored time stays 600.
        if (currentTimeMillis.minus(clickedView.lastClickTime) > duration) {
            clickedView.lastClickTime = currentTimeMillis
            activity.printFinishedOrder()
        }
    }
}
