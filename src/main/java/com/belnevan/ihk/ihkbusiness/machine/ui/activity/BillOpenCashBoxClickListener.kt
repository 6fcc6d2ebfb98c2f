/*
 * Cash-drawer button listener. It calls activity.openCashBox only once more than duration
 * milliseconds have passed since the last accepted click on clickedView, which stops a double tap
 * from opening the drawer twice.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity

import android.view.View
import com.belnevan.mercer.core.extension.getLastClickTime
import com.belnevan.mercer.core.extension.setLastClickTime

class BillOpenCashBoxClickListener(
    private val clickedView: View,
    private val duration: Long,
    private val activity: BillActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - getLastClickTime(clickedView) > duration) {
            setLastClickTime(clickedView, currentTimeMillis)
            activity.openCashBox()
        }
    }
}
