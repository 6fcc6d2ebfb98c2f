/*
 * Throttled click listeners that call refund on a cart fragment, one for the take-away fragment
 * and one for the take-out fragment.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import android.view.View
import com.belnevan.mercer.core.extension.lastClickTime

internal class RefundClickListener(
    private val target: View,
    private val duration: Long,
    private val fragment: TakeAwayShoppingCartFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentClickTime = System.currentTimeMillis()
        val lastClickTime = target.lastClickTime
        // The comparison is strict, so with a duration of 300 and a last accepted click at 1000, a
        // click at 1300 is ignored and one at 1301 triggers a refund.
        if (currentClickTime - lastClickTime > duration) {
            target.lastClickTime = currentClickTime
            fragment.refund()
        }
    }

}


/**
 * Take-out version: it reads and writes singleClickView's stored time, while the clicked view v is
 * not used.
 */
class TakeOutRefundClickListener(
    private val singleClickView: View,
    private val duration: Long,
    private val fragment: TakeOutShoppingCartFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - singleClickView.lastClickTime > duration) {
            singleClickView.lastClickTime = currentTime
            fragment.refund()
        }
    }
}
