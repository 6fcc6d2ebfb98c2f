/*
 * Print button listener that calls activity.print only when more than duration milliseconds have
 * passed since the last accepted click on clickedView.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity

import android.view.View
import com.belnevan.mercer.core.extension.getLastClickTime
import com.belnevan.mercer.core.extension.setLastClickTime

//打印单据
class BillPrintClickListener(
    private val clickedView: View,
    private val duration: Long,
    private val activity: BillActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - getLastClickTime(clickedView) > duration) {
            setLastClickTime(clickedView, currentTimeMillis)
            activity.print()
        }
    }
}
