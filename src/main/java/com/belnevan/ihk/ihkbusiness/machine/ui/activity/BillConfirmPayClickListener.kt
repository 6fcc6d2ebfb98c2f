/*
 * Click listener for payment confirmation. It calls activity.confirmPayClick only when more than
 * duration milliseconds have passed since the last accepted click on clickedView. The time is
 * recorded before the call, so a tap that arrives during confirmation is already throttled.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity

import android.view.View
import com.belnevan.mercer.core.extension.getLastClickTime
import com.belnevan.mercer.core.extension.setLastClickTime

//确认付款
class BillConfirmPayClickListener(
    private val clickedView: View,
    private val duration: Long,
    private val activity: BillActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - getLastClickTime(clickedView) > duration) {
            setLastClickTime(clickedView, currentTimeMillis)
            activity.confirmPayClick()
        }
    }
}
