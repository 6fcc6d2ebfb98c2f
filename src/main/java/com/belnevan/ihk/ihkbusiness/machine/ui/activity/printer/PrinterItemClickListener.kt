/*
 * Forwards a tapped row's PrinterFieldBean and position to the activity's itemClick, dropping taps
 * within duration milliseconds of the last one.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.printer

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.belnevan.ihk.common.model.print.PrinterFieldBean
import com.belnevan.mercer.core.extension.lastClickTime

class PrinterItemClickListener(private val duration: Int, private val targetAdapter: BaseQuickAdapter<*, *>, private val activity: NewPrinterActivity) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val now = System.currentTimeMillis()
        // Time is kept on each row view, so every row has its own window.
        if (now - view.lastClickTime <= duration) return
        view.lastClickTime = now
        // Out-of-range positions are skipped; items must be PrinterFieldBean, or the cast throws.
        targetAdapter.data.getOrNull(position)?.run {
            activity.itemClick(this as PrinterFieldBean, position)
        }
    }
}
