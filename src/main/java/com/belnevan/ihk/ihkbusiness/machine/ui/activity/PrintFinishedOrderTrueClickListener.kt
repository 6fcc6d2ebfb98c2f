/*
 * Throttled click listener that prints the finished order, passing true to printFinishedOrder. The
 * timestamp is stored on clickedView, not on v.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity

import android.view.View

import com.belnevan.mercer.core.extension.lastClickTime

class PrintFinishedOrderTrueClickListener(
    private val clickedView: View,
    private val duration: Long,
    private val activity: HistoryOrderActivity,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // Example: with duration 500 and a stored time of 0, a click at 600 ms prints and stores
        // 600.
        if (currentTimeMillis.minus(clickedView.lastClickTime) > duration) {
            clickedView.lastClickTime = currentTimeMillis
            activity.printFinishedOrder(true)
        }
    }
}
