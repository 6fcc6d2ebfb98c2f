/*
 * Only records the click time on singleClickView, and only when more than duration ms have passed.
 * For example, with duration 500 and a last stamp of 1000, a click at 1500 is ignored and one at
 * 1501 is stamped.
 */
package com.belnevan.ihk.ihkbusiness.machine.support.impl

import android.view.View
import com.belnevan.mercer.core.extension.lastClickTime

internal class LiteOrderSingleClickListener(private val singleClickView: View, private val duration: Long) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        if (now - singleClickView.lastClickTime > duration) {
            singleClickView.lastClickTime = now
        }
    }
}
