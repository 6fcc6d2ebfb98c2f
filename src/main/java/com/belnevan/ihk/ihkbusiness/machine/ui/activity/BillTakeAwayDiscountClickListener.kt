/*
 * Takeaway discount button listener. It calls activity.takeAwayDiscountClick only when more than
 * duration milliseconds have elapsed since the last accepted click on clickedView.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity

import android.view.View
import com.belnevan.mercer.core.extension.getLastClickTime
import com.belnevan.mercer.core.extension.setLastClickTime

class BillTakeAwayDiscountClickListener(
    private val clickedView: View,
    private val duration: Long,
    private val activity: BillActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - getLastClickTime(clickedView) > duration) {
            setLastClickTime(clickedView, currentTimeMillis)
            activity.takeAwayDiscountClick()
        }
    }
}
